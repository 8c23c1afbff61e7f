package com.google.firebase.concurrent;

import com.google.firebase.components.Lazy;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Stand-in for Firebase's executors registrar (Firebase's common library is not linked here): the
 * background (a), blocking (b) and lightweight (c) scheduled executors, each made on first use
 * from the JDK's own pools.
 */
public final class ExecutorsRegistrar {

    public static final Lazy<ScheduledExecutorService> a =
            new Lazy<>(() -> Executors.newScheduledThreadPool(Math.max(2, Runtime.getRuntime().availableProcessors())));

    public static final Lazy<ScheduledExecutorService> b =
            new Lazy<>(() -> Executors.newScheduledThreadPool(4));

    public static final Lazy<ScheduledExecutorService> c =
            new Lazy<>(() -> Executors.newSingleThreadScheduledExecutor());

    private ExecutorsRegistrar() {
    }
}
