/*
 * Reads two shared texts from the held resources anew on each call, so they follow the resources'
 * current configuration.
 */
package app.strings;

import android.content.res.Resources;

import com.lanviren.taxi.driver.R;

/** The texts that many screens share. */
public final class CommonStrings {
    /**
     * Set once by the caller; both getters read through it.
     */
    public final Resources resources;

    public CommonStrings(Resources resources) {
        this.resources = resources;
    }

    public String retry() {
        return resources.getString(R.string.common_retry);
    }

    public String restrictionsMessage() {
        return resources.getString(R.string.restrictions_message);
    }
}
