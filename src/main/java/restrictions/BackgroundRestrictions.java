package restrictions;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.PowerManager;

import java.util.ArrayList;
import java.util.List;

/**
 * What the system does to the app in the background that can keep orders from coming: battery
 * optimisation, and the background restriction of the app.
 */
public final class BackgroundRestrictions {
    public static final String BATTERY_OPTIMIZATION = "BATTERY_OPTIMIZATION";
    public static final String BACKGROUND_RESTRICTED = "BACKGROUND_RESTRICTED";

    public final Context context;

    public BackgroundRestrictions(Context context) {
        this.context = context;
    }

    /** The restrictions in force now: the driver may lift one in the system's settings at any time. */
    public List<String> getItems() {
        List<String> items = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= 23) {
            PowerManager power = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            if (power != null && !power.isIgnoringBatteryOptimizations(context.getPackageName())) {
                items.add(BATTERY_OPTIMIZATION);
            }
        }
        if (Build.VERSION.SDK_INT >= 28) {
            ActivityManager activities = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (activities != null && activities.isBackgroundRestricted()) {
                items.add(BACKGROUND_RESTRICTED);
            }
        }
        return items;
    }
}
