package main;

import mapcallbacks.MapReadyCallback;

import sidemenu.SideMenu;

import veltania.DriverScreenView;

/**
 * The driver's main screen, with its map: the screen that DriverMain's side menu is attached to.
 */
public interface MainView extends SideMenu, DriverScreenView {

    /**
     * Runs the callback with the screen's map once the map can be used.
     */
    void doWithMap(MapReadyCallback callback);
}
