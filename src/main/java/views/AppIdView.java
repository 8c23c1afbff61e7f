/*
 * Holds the TextView where the app's id is shown, as an action target.
 */
package views;

import android.widget.TextView;

import binding.ActionTarget;

/**
 * Shows the app's id.
 */
public final class AppIdView implements ActionTarget {
    public final TextView appIdText;

    public AppIdView(TextView appIdText) {
        this.appIdText = appIdText;
    }
}
