package main;

import mapcallbacks.MapReadyCallback;

import sidemenu.SideMenu;

import veltania.DriverScreenView;

/**
 * The driver's main screen, with its map: the view that DriverMain and its side menu attach to.
 */
public interface MainView extends SideMenu, DriverScreenView, mainview.DriverMainView {

    /**
     * Runs the callback with the screen's map once the map can be used.
     */
    void doWithMap(MapReadyCallback callback);
}
