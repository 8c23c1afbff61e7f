package A8;

import io.reactivex.rxjava3.core.Observable;

/**
 * Adapts the shared event source for the module that asks for it.
 */
public final class Adapter {
    public final Observable<Object> source;

    public Adapter(Observable<Object> source) {
        this.source = source;
    }
}
