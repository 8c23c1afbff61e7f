package com.google.firebase.analytics;

import android.os.Bundle;
import android.util.Log;

/**
 * Stand-in for Firebase Analytics, which has no host here: each event goes to the Android log under
 * the tag FirebaseAnalytics instead of to the analytics service.
 */
public final class FirebaseAnalytics {

    public void logEvent(String name, Bundle params) {
        Log.i("FirebaseAnalytics", params == null ? name : name + " " + params);
    }

    public void setUserId(String id) {
        Log.i("FirebaseAnalytics", "user id " + id);
    }
}
