package layout;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Gives a dimension in pixels that the screen fixed when it made this callback. Kind 6 is the
 * map's bottom padding.
 */
public final class DimensionCallback extends Lambda<Integer> implements Function0<Integer> {
    public final int value;
    public final int kind;

    public DimensionCallback(int value, int kind) {
        super(0);
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Integer invoke() {
        return value;
    }
}
