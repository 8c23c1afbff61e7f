package com.google.firebase.installations;

import pricing.ServiceRegistry;

/**
 * Stand-in for Firebase Installations' registrar (no Firebase here): its component is a plain
 * holder of the registry it was made from, registering no installation with any server.
 */
public final class FirebaseInstallationsRegistrar {

    /** The installations component: the registry that made it. */
    public static final class InstallationsComponent {
        public final ServiceRegistry registry;

        InstallationsComponent(ServiceRegistry registry) {
            this.registry = registry;
        }
    }

    private FirebaseInstallationsRegistrar() {
    }

    public static Object a(ServiceRegistry registry) {
        return new InstallationsComponent(registry);
    }
}
