package Wb;

import android.content.Context;

/**
 * The client of the app's API, made for the application context.
 */
public final class ApiClient {
    public final Context context;

    public ApiClient(Context context) {
        this.context = context;
    }
}
