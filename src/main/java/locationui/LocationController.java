package locationui;

import android.view.LayoutInflater;
import android.view.View;

import com.lanviren.taxi.driver.R;

import screen.ScreenParams;

import strings.Strings;

import ui.ScreenController;

import widgets.LocationScreenView;

/**
 * The view side of the location screen (kind 0), built in its params' container.
 */
public final class LocationController extends ScreenController {
    public final int kind;

    public LocationController(ScreenParams params, int kind) {
        super(params);
        this.kind = kind;
        View root = LayoutInflater.from(params.container.getContext()).inflate(R.layout.screen_location, params.container, false);
        params.container.addView(root);
        view = new LocationScreenView(root);
    }

    /** The texts of the screen. */
    public Strings strings() {
        return screenParams.strings();
    }
}
