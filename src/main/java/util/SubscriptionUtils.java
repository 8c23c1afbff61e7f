package util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.widget.Toast;

import io.reactivex.rxjava3.disposables.Disposable;

/** Helpers of the on-the-way screen: releasing a subscription, starting another app's activity. */
public final class SubscriptionUtils {
    private SubscriptionUtils() {
    }

    /** Disposes the subscription when there is one. */
    public static void dispose(Disposable disposable) {
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /** Starts the activity; when no app takes the intent, tells the driver with the given text. */
    public static void startActivity(Activity activity, Intent intent, int noAppText) {
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, noAppText, Toast.LENGTH_SHORT).show();
        }
    }
}
