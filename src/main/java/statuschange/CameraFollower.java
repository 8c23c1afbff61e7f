package statuschange;

import app.domain.usecase.RideSessionManager;

import maps.MapLayer;

/**
 * Moves the order's map camera to the driver's location (kind 1: while the screen shows the
 * order on its way).
 */
public final class CameraFollower {
    public final Object owner;
    public final RideSessionManager locationSource;
    public final MapLayer mapLayer;
    public final int kind;

    public CameraFollower(Object owner, RideSessionManager locationSource, MapLayer mapLayer, int kind) {
        this.owner = owner;
        this.locationSource = locationSource;
        this.mapLayer = mapLayer;
        this.kind = kind;
    }

    /** Puts the camera on the driver's last location, when the session has one. */
    public void follow() {
        if (locationSource.location != null) {
            mapLayer.camera.onNext(locationSource.location);
        }
    }
}
