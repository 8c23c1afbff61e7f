package futures;

import androidx.arch.core.util.Function;

public final class FutureHelpers {

    /**
     * Hands a value on unchanged, for a result that is passed on as it is.
     */
    public static final Function<Object, Object> identityFunction = value -> value;

    private FutureHelpers() {
    }
}
