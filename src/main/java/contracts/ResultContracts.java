package contracts;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * The contracts of the pages that the app starts for a result.
 */
public final class ResultContracts {
    /** The app's update flow, started from its intent sender. */
    public static final ActivityResultContract APP_UPDATE = new ActivityResultContracts.StartIntentSenderForResult();

    private ResultContracts() {
    }
}
