package common;

import android.content.Context;
import android.content.SharedPreferences;

import app.captcha.BookingType;

/**
 * The data the app keeps on the device: when the driver's answer to an offer started to be awaited,
 * by booking type, until it is cancelled.
 */
public interface LocalStore {

    /** The store of the app that the context belongs to (its "local_store" preferences). */
    static LocalStore obtain(Context context) {
        SharedPreferences preferences = context.getApplicationContext().getSharedPreferences("local_store", Context.MODE_PRIVATE);
        return new LocalStore() {
            @Override
            public void start(BookingType bookingType) {
                preferences.edit().putLong(bookingType.name(), System.currentTimeMillis()).apply();
            }

            @Override
            public void cancel() {
                preferences.edit().clear().apply();
            }
        };
    }

    /** Starts awaiting the driver's answer to an offer booked this way (offer controllers' timeout). */
    void start(BookingType bookingType);

    /** Stops awaiting the answer. */
    void cancel();
}
