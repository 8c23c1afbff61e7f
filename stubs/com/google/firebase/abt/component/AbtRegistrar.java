package com.google.firebase.abt.component;

import com.google.firebase.components.ComponentContainer;

/**
 * Stand-in for Firebase A/B Testing's registrar (no Firebase here): its component is a plain
 * holder of the container it was made from, running no experiments.
 */
public final class AbtRegistrar {

    /** The A/B testing component: the registry that made it. */
    public static final class AbtComponent {
        public final ComponentContainer registry;

        AbtComponent(ComponentContainer registry) {
            this.registry = registry;
        }
    }

    private AbtRegistrar() {
    }

    public static Object a(ComponentContainer registry) {
        return new AbtComponent(registry);
    }
}
