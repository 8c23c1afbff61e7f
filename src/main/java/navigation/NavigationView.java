package navigation;

import mapcallbacks.MapReadyCallback;

/**
 * A screen with a map, on which the presenter leaves the work to do once the map is ready.
 */
public interface NavigationView {

    void setMapCallback(MapReadyCallback callback);
}
