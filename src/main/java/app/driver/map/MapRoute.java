package app.driver.map;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import markers.MarkerInfo;
import markers.MarkerSource;

import model.ConfigSnapshot;

/**
 * The route of an offer on the map: the points of its way to the pickup and to the dropoff, the
 * markers, and the driver's own location, which the camera follows once it is known.
 */
public final class MapRoute {
    public final List<Object> pickupLayer = new ArrayList<>();
    public final List<Object> dropoffLayer = new ArrayList<>();
    public final List<MarkerInfo> markers = new ArrayList<>();
    public final MarkerSource markerSource = new MarkerSource();
    /** The map that the route is drawn on; null until the map is ready. */
    public GoogleMap map;
    public ConfigSnapshot currentLocation;
    public boolean showLocationMarker;
    public boolean cameraInitialized;
    /** Whether the camera keeps to the driver's location as it changes. */
    public boolean following;

    /** The layer shows the points from now on in place of its earlier ones. */
    public void setPoints(List<Object> layer, ArrayList points) {
        layer.clear();
        layer.addAll(points);
    }

    public void addMarker(MarkerInfo marker) {
        markers.add(marker);
    }

    /** Centres the map on the driver's location, gliding there when animated. */
    public void moveCamera(boolean animated, boolean follow) {
        following = follow;
        if (map == null || currentLocation == null) {
            return;
        }
        CameraUpdate update = CameraUpdateFactory.newLatLng(new LatLng(currentLocation.latitude, currentLocation.longitude));
        if (animated) {
            map.animateCamera(update);
        } else {
            map.moveCamera(update);
        }
    }
}
