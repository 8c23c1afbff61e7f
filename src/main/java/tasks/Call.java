package tasks;

import cache.CacheCleaner;

import io.reactivex.rxjava3.functions.Action;

import java.util.Collection;

/**
 * A deferred call on the target: kind 9 cleans a cache, kind 24 empties a queue's items.
 */
public final class Call implements Action {

    public final Object target;
    public final int kind;

    public Call(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 9:
                ((CacheCleaner) target).clean();
                return;
            default:
                ((Collection<?>) target).clear();
        }
    }
}
