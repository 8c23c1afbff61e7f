package communication;

import io.reactivex.rxjava3.core.Completable;

import java.util.List;
import java.util.function.Supplier;

/**
 * Kind 0: completes once every connection in the list has shut down.
 */
public final class ShutdownSupplier implements Supplier {
    public final int kind;
    public final List shutdowns;

    public ShutdownSupplier(int kind, List shutdowns) {
        this.kind = kind;
        this.shutdowns = shutdowns;
    }

    @Override
    public Object get() {
        return Completable.merge(shutdowns);
    }
}
