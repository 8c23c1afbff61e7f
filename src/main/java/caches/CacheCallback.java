/*
 * Stores each result it receives in the handler's result field, replacing the one before.
 */
package caches;

import handlers.ResultHandler;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Kind 15 keeps each result in the handler.
 */
public final class CacheCallback implements Consumer {
    public final ResultHandler handler;
    public final int kind;

    public CacheCallback(ResultHandler handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void accept(Object result) {
        // A null result also overwrites the previous value.
        handler.result = result;
    }
}
