// Stand-in for AppsFlyer's SDK (attribution, which has no host here): the device's AppsFlyer id,
// made on its first read and kept in the app's preferences for the installation.
package com.appsflyer;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public String getAppsFlyerUID(Context context) {
        SharedPreferences kept = context.getSharedPreferences("appsflyer", Context.MODE_PRIVATE);
        String uid = kept.getString("uid", null);
        if (uid == null) {
            uid = System.currentTimeMillis() + "-" + UUID.randomUUID().getLeastSignificantBits();
            kept.edit().putString("uid", uid).apply();
        }
        return uid;
    }
}
