package com.google.firebase.messaging;

import app.domain.usecase.PayoutStream;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

/**
 * Ends a request for the driver's status once the server has taken it.
 */
public final class o_2 implements Function<Object, MaybeSource<Object>> {
    public final boolean available;
    public final PayoutStream stream;

    public o_2(boolean available, PayoutStream stream) {
        this.available = available;
        this.stream = stream;
    }

    /** The server took the status: the stream shows it and passes the answer on. */
    @Override
    public MaybeSource<Object> apply(Object answer) {
        stream.started = available;
        ((BehaviorSubject) stream.callback).onNext(Boolean.valueOf(available));
        return Maybe.just(answer);
    }
}
