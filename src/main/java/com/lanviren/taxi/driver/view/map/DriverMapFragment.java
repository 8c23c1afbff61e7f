package com.lanviren.taxi.driver.view.map;

import android.os.Bundle;
import android.view.View;

import base.BaseMapFragment;

import mapcallbacks.MapReadyCallback;

/**
 * The map of the driver's order screens. The map is the stand-in map of BaseMapFragment, ready
 * once the fragment's view exists. One callback can wait for it, in pendingReadyCallback; a later
 * one replaces it.
 */
public class DriverMapFragment extends BaseMapFragment {
    public View map;
    /** The map library's map when one is given; the stand-in frame has none, so it stays null. */
    public com.google.android.gms.maps.GoogleMap googleMap;
    public MapReadyCallback pendingReadyCallback;

    @Override
    public void onViewCreated(View view, Bundle state) {
        super.onViewCreated(view, state);
        map = view;
        MapReadyCallback callback = pendingReadyCallback;
        if (callback != null) {
            pendingReadyCallback = null;
            callback.accept(this);
        }
    }

    @Override
    public void onDestroyView() {
        map = null;
        super.onDestroyView();
    }
}
