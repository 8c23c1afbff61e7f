/*
 * Reads the scheduled jobs screen's two titles from the string resources. Each call looks the text
 * up again, so it follows the resources' current configuration.
 */
package strings;

import android.content.res.Resources;

import com.lanviren.taxi.driver.R;

/**
 * Texts of the app in the user's language.
 */
public class LocalizedStrings {

    public final Resources resources;

    public LocalizedStrings(Resources resources) {
        this.resources = resources;
    }

    public String ordersTitle() {
        return resources.getString(R.string.scheduled_jobs_orders_title);
    }

    public String offersTitle() {
        return resources.getString(R.string.scheduled_jobs_offers_title);
    }
}
