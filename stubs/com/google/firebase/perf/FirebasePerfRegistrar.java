package com.google.firebase.perf;

import com.google.firebase.components.ComponentContainer;

/**
 * Stand-in for Firebase Performance's component registrar (no Firebase here): its factory makes a
 * plain performance component that keeps the container it was made from and measures nothing.
 */
public final class FirebasePerfRegistrar {

    /** The performance component: only the container that built it. */
    public static final class PerfComponent {
        public final ComponentContainer container;

        PerfComponent(ComponentContainer container) {
            this.container = container;
        }
    }

    private FirebasePerfRegistrar() {
    }

    public static Object a(ComponentContainer container) {
        return new PerfComponent(container);
    }
}
