// Stand-in for Firebase Remote Config (no Firebase here): the instance that the app asks the
// Firebase app for; it holds no values.
package com.google.firebase.remoteconfig;

public final class FirebaseRemoteConfig {
}
