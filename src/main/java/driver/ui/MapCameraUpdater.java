package driver.ui;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;

import com.lanviren.taxi.driver.view.DriverOnTheWayActivity;

/**
 * Repeating task. Each run zooms the map in (mode 0) or out (any other mode), then reposts itself on the
 * activity handler 250 ms later.
 */
public final class MapCameraUpdater implements Runnable {
    public final DriverOnTheWayActivity activity;
    public final int mode;

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                DriverOnTheWayActivity driverOnTheWayActivity = this.activity;
                GoogleMap map = driverOnTheWayActivity.mapFragment.googleMap;
                // A null map skips only the update. The loop keeps going, so updates start
                // once the map exists.
                if (map != null) {
                    map.animateCamera(CameraUpdateFactory.zoomIn());
                }
                // The repost is unconditional. Nothing inside run stops the loop.
                driverOnTheWayActivity.getMainHandler().postDelayed(this, 250);
                return;
            default:
                DriverOnTheWayActivity driverOnTheWayActivity2 = this.activity;
                GoogleMap map2 = driverOnTheWayActivity2.mapFragment.googleMap;
                if (map2 != null) {
                    map2.animateCamera(CameraUpdateFactory.zoomOut());
                }
                driverOnTheWayActivity2.getMainHandler().postDelayed(this, 250);
                return;
        }
    }

    public MapCameraUpdater(DriverOnTheWayActivity driverOnTheWayActivity, int mode) {
        this.mode = mode;
        this.activity = driverOnTheWayActivity;
    }
}
