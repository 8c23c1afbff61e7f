/*
 * Looks up the jobs history's title and empty-list message in the given resources anew on each
 * call, and caches neither.
 */
package jobstrings;

import android.content.res.Resources;

import com.lanviren.taxi.driver.R;

/**
 * The texts of the jobs history.
 */
public final class JobsStrings {
    public final Resources resources;

    public JobsStrings(Resources resources) {
        this.resources = resources;
    }

    public String title() {
        return resources.getString(R.string.jobs_history_title);
    }

    public String emptyMessage() {
        return resources.getString(R.string.jobs_history_empty);
    }
}
