package com.google.firebase.sessions;

import com.google.firebase.components.ComponentContainer;

/**
 * Stand-in for Firebase Sessions' component registrar (no Firebase here): each factory makes one
 * sessions component, a plain holder that names its part and keeps the container it was made from.
 */
public final class FirebaseSessionsRegistrar {

    /** One sessions component: which part it is and the container that built it. */
    public static final class SessionsComponent {
        public final String part;
        public final ComponentContainer container;

        SessionsComponent(String part, ComponentContainer container) {
            this.part = part;
            this.container = container;
        }
    }

    private FirebaseSessionsRegistrar() {
    }

    public static Object a(ComponentContainer container) {
        return new SessionsComponent("sessions", container);
    }

    public static Object b(ComponentContainer container) {
        return new SessionsComponent("settings", container);
    }

    public static Object c(ComponentContainer container) {
        return new SessionsComponent("datastore", container);
    }

    public static Object d(ComponentContainer container) {
        return new SessionsComponent("publisher", container);
    }

    public static Object e(ComponentContainer container) {
        return new SessionsComponent("generator", container);
    }

    public static Object f(ComponentContainer container) {
        return new SessionsComponent("lifecycle", container);
    }
}
