package components;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/**
 * Shows a status message in a snackbar at the bottom of a screen, for as long as the message is
 * set and the screen is active: red for a failure, amber for a warning. update() applies the
 * current fields.
 */
public final class StatusSnackbar {

    public int negativeColor;
    public int warningColor;

    /**
     * The view the snackbar is shown in; null while the screen has none.
     */
    public View rootView;

    public boolean isActive;

    /**
     * The status to show, null when there is none.
     */
    public CharSequence message;

    /**
     * True when the status is a failure, false for a warning.
     */
    public boolean negative;

    public Snackbar snackbar;

    public void update() {
        if (isActive && rootView != null && message != null) {
            if (snackbar == null) {
                snackbar = Snackbar.make(rootView, message, Snackbar.LENGTH_INDEFINITE);
            } else {
                snackbar.setText(message);
            }
            snackbar.setBackgroundTint(negative ? negativeColor : warningColor);
            snackbar.show();
        } else if (snackbar != null) {
            snackbar.dismiss();
            snackbar = null;
        }
    }
}
