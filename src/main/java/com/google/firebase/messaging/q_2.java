package com.google.firebase.messaging;

import java.util.Set;

/**
 * The top-up methods that this app supports.
 */
public final class q_2 {
    public final Set<Object> b;

    public q_2(Set<Object> supportedMethods) {
        this.b = supportedMethods;
    }
}
