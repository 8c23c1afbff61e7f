/*
 * Finds the restrictions screen's five views under one root when built. Each single view is
 * wrapped in a view property, and the restrictions container in a list property, for the screen's
 * code to set.
 */
package xd;

import android.view.View;
import android.view.ViewGroup;

import com.lanviren.taxi.driver.R;

import q8.ListProperty;

import r8.ViewProperty;

/**
 * The restrictions screen's views: the navigation icon, the title, the message, the list of
 * restrictions and the button.
 */
public final class DriverState {
    public final ViewProperty navigationIcon;
    public final ViewProperty title;
    public final ViewProperty message;
    public final ListProperty restrictionList;
    public final ViewProperty button;

    public DriverState(View root) {
        this.navigationIcon = new ViewProperty(root.findViewById(R.id.restrictions_navigation));
        this.title = new ViewProperty(root.findViewById(R.id.restrictions_title));
        this.message = new ViewProperty(root.findViewById(R.id.restrictions_message));
        // The restrictions container has to be a ViewGroup because the list property takes one;
        // the cast fails on any other view.
        this.restrictionList = new ListProperty((ViewGroup) root.findViewById(R.id.restrictions_items));
        this.button = new ViewProperty(root.findViewById(R.id.restrictions_button));
    }
}
