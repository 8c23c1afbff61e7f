package wallet.topup;

import java.util.Optional;

/** The model of a top-up screen; empty until the screen has one. */
public final class ScreenModel {
    public Optional<Object> model = Optional.empty();
}
