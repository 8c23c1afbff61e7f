package V2;

import android.content.Context;

/**
 * The platform's implementation of the services that the app asks for, bound to the app's context.
 */
public final class PlatformClient {

    public final Context context;

    public PlatformClient(Context context) {
        this.context = context;
    }
}
