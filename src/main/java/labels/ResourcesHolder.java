package labels;

import android.content.res.Resources;

/** The resources that a list's items take their titles from. */
public final class ResourcesHolder {
    public final Resources resources;

    public ResourcesHolder(Resources resources) {
        this.resources = resources;
    }
}
