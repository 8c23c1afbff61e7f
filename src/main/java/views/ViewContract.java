package views;

import mapcallbacks.MapReadyCallback;

/**
 * A screen whose map the presenter works on: the callback runs once the map is ready.
 */
public interface ViewContract {

    void registerCallback(MapReadyCallback callback);
}
