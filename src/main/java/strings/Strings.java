package strings;

import android.content.res.Resources;

import com.lanviren.taxi.driver.R;

/**
 * The texts of the booking screen, read from the string resources.
 */
public final class Strings {
    public final Resources resources;

    public Strings(Resources resources) {
        this.resources = resources;
    }

    public String bookingTitle() {
        return resources.getString(R.string.booking_title);
    }

    public String bookingSubtitle() {
        return resources.getString(R.string.booking_subtitle);
    }

    public String bookingAction() {
        return resources.getString(R.string.booking_action);
    }

    public String documentsTitle() {
        return resources.getString(R.string.documents_title);
    }

    public String documentsSubtitle() {
        return resources.getString(R.string.documents_subtitle);
    }

    public String locationTitle() {
        return resources.getString(R.string.location_title);
    }

    public String profileTitle() {
        return resources.getString(R.string.profile_title);
    }

    public String settingsTitle() {
        return resources.getString(R.string.settings_title);
    }
}
