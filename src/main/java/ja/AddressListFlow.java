package ja;

import java.util.Optional;

/** A flow over a list of addresses; empty until the list is known. */
public final class AddressListFlow {
    public Optional<Object> addresses = Optional.empty();
}
