package toggles;

import io.reactivex.rxjava3.functions.Supplier;

/**
 * Gives a toggle's value, chosen by kind.
 */
public final class ToggleFactory implements Supplier<Object> {
    public final int kind;
    public final Object target;
    public final boolean flag;

    public ToggleFactory(int kind, Object target, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    /** Kind 1: the flag the payout was asked with. */
    @Override
    public Object get() {
        return Boolean.valueOf(flag);
    }
}
