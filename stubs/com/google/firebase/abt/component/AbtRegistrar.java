package com.google.firebase.abt.component;

import pricing.ServiceRegistry;

/**
 * Stand-in for Firebase A/B Testing's registrar (no Firebase here): its component is a plain
 * holder of the registry it was made from, running no experiments.
 */
public final class AbtRegistrar {

    /** The A/B testing component: the registry that made it. */
    public static final class AbtComponent {
        public final ServiceRegistry registry;

        AbtComponent(ServiceRegistry registry) {
            this.registry = registry;
        }
    }

    private AbtRegistrar() {
    }

    public static Object a(ServiceRegistry registry) {
        return new AbtComponent(registry);
    }
}
