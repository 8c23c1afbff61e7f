package main;

import mapcallbacks.MapReadyCallback;

/**
 * The driver's main screen, with its map.
 */
public interface MainView {

    /**
     * Runs the callback with the screen's map once the map can be used.
     */
    void doWithMap(MapReadyCallback callback);
}
