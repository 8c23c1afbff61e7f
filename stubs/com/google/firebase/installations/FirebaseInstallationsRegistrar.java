package com.google.firebase.installations;

import com.google.firebase.components.ComponentContainer;

/**
 * Stand-in for Firebase Installations' registrar (no Firebase here): its component is a plain
 * holder of the container it was made from, registering no installation with any server.
 */
public final class FirebaseInstallationsRegistrar {

    /** The installations component: the registry that made it. */
    public static final class InstallationsComponent {
        public final ComponentContainer registry;

        InstallationsComponent(ComponentContainer registry) {
            this.registry = registry;
        }
    }

    private FirebaseInstallationsRegistrar() {
    }

    public static Object a(ComponentContainer registry) {
        return new InstallationsComponent(registry);
    }
}
