/*
 * Hands an emergency number to the phone's dialer.
 */
package sos;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * The driver's emergency call: dials the number given.
 */
public final class SosController {
    public final Context context;

    public SosController(Context context) {
        this.context = context;
    }

    public void call(String number) {
        // ACTION_DIAL only opens the dialer with the number filled in and does not place the call.
        // The new-task flag lets a non-activity context start it.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
