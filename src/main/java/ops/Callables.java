package ops;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Supplier;

/**
 * Supplies the value's source when asked. Kind 5 gives a Single of the value.
 */
public final class Callables implements Supplier<SingleSource<Object>> {

    public final Object value;
    public final int kind;

    public Callables(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public SingleSource<Object> get() {
        return Single.just(value);
    }
}
