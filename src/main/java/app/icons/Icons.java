package app.icons;

import android.content.Context;
import android.content.res.Resources;

import java.util.Locale;

/**
 * The app's icons by name: the name "PAYMENT_CASH" stands for the drawable ic_payment_cash.
 */
public final class Icons {
    public final Resources resources;
    public final String packageName;

    public Icons(Context context) {
        this.resources = context.getResources();
        this.packageName = context.getPackageName();
    }

    /**
     * The drawable resource of the named icon, or null when the app has no icon of that name.
     */
    public Integer icon(String name) {
        int id = resources.getIdentifier("ic_" + name.toLowerCase(Locale.ROOT), "drawable", packageName);
        return id == 0 ? null : id;
    }

    /** As icon. */
    public Integer get(String name) {
        return icon(name);
    }
}
