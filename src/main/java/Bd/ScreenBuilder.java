/*
 * Inflates one of four screen layouts, picked by variant, into the params' container and wraps its
 * root in that screen's view holder. The context, icon set and resources all come from the
 * container, so they share its context. The root is attached only after the holder is built, and
 * an unknown variant throws before anything is added.
 */
package Bd;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.lanviren.taxi.driver.R;

import Dd.InfoView;

import Rd.DialogsScreen;

import E8.ScreenBinding;

import od.ScreenModel;

import qd.IconSet;

import resources.AppResources;

import ui.ScreenParams;

import xd.DriverState;
import xd.GuideView;

/**
 * Builds a screen's views in its params' container. variant picks the layout and its view: 16 is
 * the guide (a GuideView), 2 the info screen (an InfoView), 9 the send-money screen (a
 * DialogsScreen) and 17 the restrictions screen (a DriverState).
 */
public final class ScreenBuilder implements ScreenBinding {
    public final ScreenParams params;
    public final int variant;
    public final Object view;
    public final IconSet icons;
    public final AppResources resources;

    public ScreenBuilder(ScreenParams params, int variant) {
        this.params = params;
        this.variant = variant;
        // The container's context is used for inflating the layout, for the icons and for the
        // resources.
        Context context = params.container.getContext();
        this.icons = new IconSet(context);
        this.resources = new AppResources(context.getResources());
        LayoutInflater inflater = LayoutInflater.from(context);
        View root;
        switch (variant) {
            case 16:
                // attachToRoot is false here and in the other cases, so each holder finds its
                // views in the detached root; the one addView after the switch then attaches it.
                root = inflater.inflate(R.layout.screen_guide, params.container, false);
                this.view = new GuideView(root);
                break;
            case 2:
                root = inflater.inflate(R.layout.screen_info, params.container, false);
                this.view = new InfoView(root);
                break;
            case 9:
                root = inflater.inflate(R.layout.screen_send_money, params.container, false);
                this.view = new DialogsScreen(root);
                break;
            case 17:
                root = inflater.inflate(R.layout.screen_restrictions, params.container, false);
                this.view = new DriverState(root);
                break;
            default:
                // For example, variant 3 throws here, so nothing is added to the container.
                throw new IllegalArgumentException("No screen of variant " + variant);
        }
        params.container.addView(root);
    }

    /**
     * Each call builds a new ScreenModel on the container's resources; nothing is cached.
     */
    public ScreenModel strings() {
        return new ScreenModel(params.container.getResources());
    }

    /**
     * Each call gives a new Shapes.
     */
    public Shapes shapes() {
        return new Shapes();
    }
}
