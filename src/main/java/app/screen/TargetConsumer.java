/*
 * Moves a map's camera to a fixed target: accept casts the given map to a MapView and, once its
 * map is ready, animates the camera to the target's latitude and longitude.
 */
package app.screen;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;

import java.util.function.Consumer;

import map.MapTarget;

/**
 * Kind 6: the order screen's map (a MapView) moves its camera to the target.
 */
public final class TargetConsumer implements Consumer<Object> {
    public final MapTarget target;
    public final int kind;

    public TargetConsumer(MapTarget target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Object map) {
        // Built before the async call, so the camera goes to the target's coordinates as they were
        // when accept ran.
        LatLng position = new LatLng(target.latitude, target.longitude);
        ((MapView) map).getMapAsync(googleMap -> googleMap.animateCamera(CameraUpdateFactory.newLatLng(position)));
    }
}
