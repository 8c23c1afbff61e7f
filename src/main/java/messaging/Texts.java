package messaging;

import android.content.res.Resources;

import com.lanviren.taxi.driver.R;

/**
 * The app's texts, read from its string resources.
 */
public final class Texts {
    public final Resources resources;

    public Texts(Resources resources) {
        this.resources = resources;
    }

    public String title() {
        return resources.getString(R.string.texts_title);
    }

    public String subtitle() {
        return resources.getString(R.string.texts_subtitle);
    }

    public String hint() {
        return resources.getString(R.string.texts_hint);
    }

    public String message() {
        return resources.getString(R.string.texts_message);
    }

    public String footer() {
        return resources.getString(R.string.texts_footer);
    }

    public String address(String address) {
        return resources.getString(R.string.texts_address, address);
    }

    public String amount(String amount) {
        return resources.getString(R.string.texts_amount, amount);
    }

    public String time(String time) {
        return resources.getString(R.string.texts_time, time);
    }

    public String today() {
        return resources.getString(R.string.texts_today);
    }

    public String acceptOffer() {
        return resources.getString(R.string.texts_accept_offer);
    }

    public String rejectOffer() {
        return resources.getString(R.string.texts_reject_offer);
    }

    /** The count and the word for it, such as "+2 stops". */
    public String extraStopsText(String count, String stops) {
        return resources.getString(R.string.texts_extra_stops, count, stops);
    }

    /** The error of a license input that is not filled in. */
    public String licenseText() {
        return resources.getString(R.string.texts_license);
    }

    /** Why the license is needed. */
    public String licenseMessage() {
        return resources.getString(R.string.texts_license_message);
    }
}
