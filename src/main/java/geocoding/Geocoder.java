/*
 * Looks up addresses at a point inside an RxJava Single, so the blocking platform lookup runs only
 * on subscription, on the subscribing thread.
 */
package geocoding;

import android.content.Context;
import android.location.Address;

import entities.GeoPoint;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Finds the addresses at a point with the platform's geocoder: the first line of each, nearest
 * first.
 */
public final class Geocoder {
    public final android.location.Geocoder geocoder;

    public Geocoder(Context context) {
        this.geocoder = new android.location.Geocoder(context, Locale.getDefault());
    }

    @SuppressWarnings("deprecation")
    public Single<List<String>> geocode(GeoPoint point) {
        return Single.fromCallable(() -> {
            List<String> lines = new ArrayList<>();
            // Asks for at most five results; an IOException from the platform fails the Single.
            List<Address> found = geocoder.getFromLocation(point.latitude, point.longitude, 5);
            // A null answer from the platform gives an empty list.
            if (found != null) {
                for (Address address : found) {
                    // An address without lines reports -1 here and is skipped.
                    if (address.getMaxAddressLineIndex() >= 0) {
                        lines.add(address.getAddressLine(0));
                    }
                }
            }
            return lines;
        });
    }
}
