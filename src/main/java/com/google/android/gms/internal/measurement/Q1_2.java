package com.google.android.gms.internal.measurement;

import routing.Handler2;

import transaction.Transaction;

/**
 * A handler around one route, c: each transaction it is given goes on to that route.
 */
public final class Q1_2 {
    public final Object c;
    /** The chat part of a user session (chat.ChatComponent) when this holds one; null otherwise. */
    public Object b;

    public Q1_2(Object route) {
        this.c = route;
    }

    public void a(Transaction transaction) {
        ((Handler2) c).handle(transaction);
    }
}
