package com.google.firebase.messaging;

import io.reactivex.rxjava3.core.Single;

import java.util.Set;

/**
 * The top-up methods that this app supports.
 */
public final class q_2 {
    public final Set<Object> b;

    public q_2(Set<Object> supportedMethods) {
        this.b = supportedMethods;
    }

    /**
     * The supported methods, to be looked through when subscribed.
     */
    public Single<Set<Object>> n() {
        return Single.just(b);
    }
}
