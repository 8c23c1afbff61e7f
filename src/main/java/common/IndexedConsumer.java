package common;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import network.PrimaryEndpoints;
import network.SecondaryEndpoints;

/**
 * After an endpoint answered, moves it to the front of its list (mode 2 the primary endpoints, 3
 * the secondary ones), so the next walk starts with it.
 */
public final class IndexedConsumer implements Consumer<Object> {
    public final Object owner;
    public final List tried;
    public final AtomicInteger index;
    public final int mode;

    public IndexedConsumer(Object owner, List tried, AtomicInteger index, int mode) {
        this.owner = owner;
        this.tried = tried;
        this.index = index;
        this.mode = mode;
    }

    @Override
    public void accept(Object result) {
        List<Object> endpoints = mode == 2 ? PrimaryEndpoints.endpoints : SecondaryEndpoints.endpoints;
        Object answered = tried.get(index.get());
        synchronized (endpoints) {
            if (endpoints.remove(answered)) {
                endpoints.add(0, answered);
            }
        }
    }
}
