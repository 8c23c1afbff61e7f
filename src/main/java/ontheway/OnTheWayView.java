package ontheway;

import mapcallbacks.MapReadyCallback;

/** The screen of an order on its way: the route's map and the order's panel. */
public interface OnTheWayView {
    /** Runs the callback with the screen's map once the map is ready. */
    void doWithMap(MapReadyCallback callback);
}
