// Stand-in for Firebase's app object (no Firebase here): the default app, which holds the
// stand-ins of the Firebase services that the app asks it for.
package com.google.firebase;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.HashMap;
import java.util.Map;

public final class FirebaseApp {
    private static FirebaseApp instance;

    private final Map<Class<?>, Object> components = new HashMap<>();

    private FirebaseApp() {
        components.put(FirebaseMessaging.class, new FirebaseMessaging());
        components.put(FirebaseRemoteConfig.class, new FirebaseRemoteConfig());
    }

    public static synchronized FirebaseApp getInstance() {
        if (instance == null) {
            instance = new FirebaseApp();
        }
        return instance;
    }

    public <T> T get(Class<T> type) {
        return type.cast(components.get(type));
    }
}
