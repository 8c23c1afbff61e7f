package labels;

import android.content.res.Resources;

import com.lanviren.taxi.driver.R;

/**
 * The texts of the phone search screen, read from the string resources.
 */
public final class ScreenStrings {
    public final Resources resources;

    public ScreenStrings(Resources resources) {
        this.resources = resources;
    }

    public String phoneSearchTitle() {
        return resources.getString(R.string.phone_search_title);
    }

    public String addFromContacts() {
        return resources.getString(R.string.phone_search_add_from_contacts);
    }
}
