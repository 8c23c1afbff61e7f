/*
 * Finds the location screen's icon and title under the given root once, when built, and wraps each
 * in a ViewSlot that the presenter sets.
 */
package widgets;

import android.view.View;

import com.lanviren.taxi.driver.R;

import location.LocationView;

/**
 * The location screen's views: its icon and title.
 */
public final class LocationScreenView implements LocationView {
    public final ViewSlot icon;
    public final ViewSlot title;

    public LocationScreenView(View root) {
        this.icon = new ViewSlot(root.findViewById(R.id.location_icon));
        this.title = new ViewSlot(root.findViewById(R.id.location_title));
    }
}
