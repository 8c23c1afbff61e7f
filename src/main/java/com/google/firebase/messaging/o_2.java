package com.google.firebase.messaging;

import app.domain.usecase.PayoutStream;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import sources.SyncSource;

/**
 * Ends a request for the driver's status (a PayoutStream's) or for the sync's (a SyncSource's)
 * once the server has taken it.
 */
public final class o_2 implements Function<Object, MaybeSource<Object>> {
    public final boolean available;
    public final Object stream;

    public o_2(boolean available, Object stream) {
        this.available = available;
        this.stream = stream;
    }

    /** The server took the status: the stream (or the sync) shows it and passes the answer on. */
    @Override
    public MaybeSource<Object> apply(Object answer) {
        if (stream instanceof SyncSource) {
            ((SyncSource) stream).enabled.onNext(available);
            return Maybe.just(answer);
        }
        PayoutStream payouts = (PayoutStream) stream;
        payouts.started = available;
        ((BehaviorSubject) payouts.callback).onNext(Boolean.valueOf(available));
        return Maybe.just(answer);
    }
}
