/*
 * Asks the activity's system for fine and coarse location together, and checks whether fine
 * location is granted and whether GPS or network location is on.
 */
package permissions;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;

/**
 * Asks the system for the driver's location permission from the activity shown, and tells whether
 * location can be used.
 */
public final class PermissionLauncher {
    /**
     * Passed with the request so the activity's permission-result callback can tell this answer
     * apart.
     */
    public static final int REQUEST_CODE = 1001;
    public final Activity activity;

    public PermissionLauncher(Activity activity) {
        this.activity = activity;
    }

    public void request() {
        // Before API 23, permissions are granted at install, so nothing is asked and isGranted
        // reports true.
        if (Build.VERSION.SDK_INT >= 23) {
            activity.requestPermissions(new String[] {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_CODE);
        }
    }

    public boolean isGranted() {
        // Only fine location is checked, so coarse alone counts as not granted.
        return Build.VERSION.SDK_INT < 23
                || activity.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean isLocationEnabled() {
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // A missing manager counts as off; either provider being enabled is enough.
        return manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER) || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }
}
