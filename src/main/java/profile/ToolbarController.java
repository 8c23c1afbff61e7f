package profile;

import android.view.LayoutInflater;
import android.view.View;

import com.lanviren.taxi.driver.R;

import rating.RatingView;

import screen.ScreenParams;

import strings.Strings;

import toolbar.ToolbarView;

import ui.ScreenController;

/**
 * The view side of a screen under a toolbar, built in its params' container; kind 6 is the rating
 * screen, every other kind a list under the toolbar (1 the profile menu, 10 the settings).
 */
public final class ToolbarController extends ScreenController {
    public final int kind;

    public ToolbarController(ScreenParams params, int kind) {
        super(params);
        this.kind = kind;
        View root = LayoutInflater.from(params.container.getContext()).inflate(R.layout.screen_toolbar, params.container, false);
        params.container.addView(root);
        switch (kind) {
            case 6:
                view = new RatingView(root);
                break;
            default:
                view = new ToolbarView(root, R.id.toolbar);
        }
    }

    /** The texts of the screen. */
    public Strings strings() {
        return screenParams.strings();
    }
}
