package base;

import android.os.Bundle;
import android.view.View;

import display.Visibility;

import mapcallbacks.MapReadyCallback;

/**
 * The map of the working-radius screen, on which the driver sets the radius. Its visibility is
 * kept until the map has a view to apply it to.
 */
public class SliderView extends BaseMapFragment {
    public Visibility visibility = Visibility.VISIBLE;

    @Override
    public void onViewCreated(View view, Bundle state) {
        view.setVisibility(visibility.viewVisibility);
        super.onViewCreated(view, state);
    }

    public void setVisibility(Visibility visibility) {
        this.visibility = visibility;
        if (mapView != null) {
            mapView.setVisibility(visibility.viewVisibility);
        }
    }

    /** The callback runs once the map is ready. */
    public void setCallback(MapReadyCallback callback) {
        doWhenReady(callback);
    }
}
