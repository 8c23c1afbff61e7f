package com.google.firebase.analytics;

import android.os.Bundle;
import android.util.Log;

/**
 * Stand-in for Firebase Analytics, which has no host here: each event goes to the Android log under
 * the tag FirebaseAnalytics instead of to the analytics service, and the app instance's id is made
 * on the device.
 */
public final class FirebaseAnalytics {
    /** Where the app instance's id is kept; null for an instance made without the app. */
    private android.content.Context context;

    /** The app's instance. */
    public static FirebaseAnalytics getInstance(android.content.Context context) {
        FirebaseAnalytics analytics = new FirebaseAnalytics();
        analytics.context = context.getApplicationContext();
        return analytics;
    }

    /** The app instance's id: made once for the installation and kept in the app's preferences. */
    public com.google.android.gms.tasks.Task<String> getAppInstanceId() {
        android.content.SharedPreferences kept = context.getSharedPreferences("analytics", android.content.Context.MODE_PRIVATE);
        String id = kept.getString("app_instance_id", null);
        if (id == null) {
            id = java.util.UUID.randomUUID().toString().replace("-", "");
            kept.edit().putString("app_instance_id", id).apply();
        }
        return com.google.android.gms.tasks.Tasks.forResult(id);
    }

    public void logEvent(String name, Bundle params) {
        Log.i("FirebaseAnalytics", params == null ? name : name + " " + params);
    }

    public void setUserId(String id) {
        Log.i("FirebaseAnalytics", "user id " + id);
    }
}
