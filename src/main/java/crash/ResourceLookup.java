package crash;

import android.content.Context;

public final class ResourceLookup {

    private ResourceLookup() {
    }

    /**
     * The id of the app's resource with this name and type, or 0 when there is none.
     */
    public static int getResourceId(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
