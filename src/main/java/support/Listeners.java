package support;

import java.util.function.Consumer;

/**
 * Listeners of a screen's lists. Variant 8: the transactions list, whose items take no taps.
 */
public final class Listeners implements Consumer {
    public final int variant;

    public Listeners(int variant) {
        this.variant = variant;
    }

    @Override
    public void accept(Object item) {
        // A tapped transaction stays as it is.
    }
}
