package restrictions;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.lanviren.taxi.driver.R;

import java.util.AbstractList;
import java.util.List;

/**
 * One restriction in force that keeps the app from working in the background (a key of
 * BackgroundRestrictions): the battery optimisation, which only delays the app's work, so the
 * driver may skip it, or the restriction of the app's background work, which the driver may not;
 * asking to lift it opens the system's setting of it for the app.
 */
public final class RestrictionItem implements h8.PermissionItem {
    public final Context context;
    public final String key;

    public RestrictionItem(Context context, String key) {
        this.context = context;
        this.key = key;
    }

    /**
     * The restrictions in force, in the order that BackgroundRestrictions finds them each time the
     * list is read: the driver may have lifted one since.
     */
    public static List<RestrictionItem> of(Context context, BackgroundRestrictions restrictions) {
        return new AbstractList<RestrictionItem>() {
            @Override
            public RestrictionItem get(int index) {
                return new RestrictionItem(context, restrictions.getItems().get(index));
            }

            @Override
            public int size() {
                return restrictions.getItems().size();
            }
        };
    }

    @Override
    public String title() {
        return context.getString(isBlocking() ? R.string.restriction_background_restricted : R.string.restriction_battery_optimization);
    }

    @Override
    public boolean isBlocking() {
        return BackgroundRestrictions.BACKGROUND_RESTRICTED.equals(key);
    }

    @Override
    public void request() {
        Uri app = Uri.parse("package:" + context.getPackageName());
        String setting = isBlocking() ? Settings.ACTION_APPLICATION_DETAILS_SETTINGS : Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS;
        context.startActivity(new Intent(setting, app).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
