package location;

import java.util.Set;

/**
 * A screen that helps the driver turn on what location needs.
 */
public interface LocationFeatureHandler {

    /** Explains why the permission is asked; onCancel runs when the driver leaves the explanation. */
    void showPermissionInfo(Runnable onCancel);

    /**
     * The features still to turn on, and whether the driver may go on without them; true when the
     * screen took them.
     */
    boolean setFeatures(Set<?> features, boolean canSkip);
}
