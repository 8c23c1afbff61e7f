package messaging;

import android.content.res.Resources;

/**
 * A word whose form follows a number, read from a plurals resource.
 */
public final class Plurals {
    public final Resources resources;
    public final int id;

    public Plurals(Resources resources, int id) {
        this.resources = resources;
        this.id = id;
    }

    public String forCount(int count) {
        return resources.getQuantityString(id, count);
    }
}
