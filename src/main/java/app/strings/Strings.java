/*
 * Reads the titles, messages and button texts of the subscriptions, payout connect, time picker
 * and time check screens from the held resources. Every getter reads again on each call, so the
 * result follows the current locale; nothing is cached.
 */
package app.strings;

import android.content.res.Resources;

import com.lanviren.taxi.driver.R;

/**
 * The texts of the presenters' screens built by app.view.ScreenView.
 */
public final class Strings {
    public final Resources resources;

    public Strings(Resources resources) {
        this.resources = resources;
    }

    public String subscriptionsTitle() {
        return resources.getString(R.string.subscriptions_title);
    }

    public String stripeConnectTitle() {
        return resources.getString(R.string.stripe_connect_title);
    }

    public String stripeConnectMessage() {
        return resources.getString(R.string.stripe_connect_message);
    }

    public String stripeConnectButton() {
        return resources.getString(R.string.stripe_connect_button);
    }

    /**
     * Each picker text is its own resource; an id with no resource makes getString throw
     * Resources.NotFoundException.
     */
    public String timePickerTitle() {
        return resources.getString(R.string.time_picker_title);
    }

    public String timePickerHint() {
        return resources.getString(R.string.time_picker_hint);
    }

    public String timePickerButton() {
        return resources.getString(R.string.time_picker_button);
    }

    /** The time check screen's button that opens the system date and time settings. */
    public String timeCheckSettingsButton() {
        // Its key is sync_time_settings and does not match the method's name, so search by that
        // key when changing the text.
        return resources.getString(R.string.sync_time_settings);
    }
}
