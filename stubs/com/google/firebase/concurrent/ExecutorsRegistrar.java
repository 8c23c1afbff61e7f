package com.google.firebase.concurrent;

import components.LazyValue;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Stand-in for Firebase's executors registrar (no Firebase here): the background (a), blocking (b)
 * and lightweight (c) scheduled executors, each made on first use from the JDK's own pools.
 */
public final class ExecutorsRegistrar {

    public static final LazyValue<ScheduledExecutorService> a =
            new LazyValue<>(() -> Executors.newScheduledThreadPool(Math.max(2, Runtime.getRuntime().availableProcessors())));

    public static final LazyValue<ScheduledExecutorService> b =
            new LazyValue<>(() -> Executors.newScheduledThreadPool(4));

    public static final LazyValue<ScheduledExecutorService> c =
            new LazyValue<>(() -> Executors.newSingleThreadScheduledExecutor());

    private ExecutorsRegistrar() {
    }
}
