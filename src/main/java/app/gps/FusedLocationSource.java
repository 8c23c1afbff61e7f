// Stands for the device's fused location provider (Play services' location, which is not served
// here): the driver's locations come from Android's own location service (LocationManager's GPS
// provider) instead.
package app.gps;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import app.domain.usecase.RideSessionManager;
import app.presenter.DispatchConsumer;

import io.reactivex.rxjava3.core.Completable;

import logging.Logger;

import model.ConfigSnapshot;

/**
 * The device's fused location provider as a source of the driver's locations: once started, each
 * fix goes to the ride session (its location, which it posts to the server) and to its tracker.
 */
public final class FusedLocationSource implements LocationListener {
    public final Logger logger = Logger.forClass(FusedLocationSource.class);
    public final Context context;
    public final RideSessionManager session;

    public FusedLocationSource(Context context, RideSessionManager session) {
        this.context = context;
        this.session = session;
    }

    /** Asks the device for fixes, on the main thread; a device that may not be located is logged (DispatchConsumer 21). */
    public FusedLocationSource start() {
        Completable.fromAction(() -> ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE))
                .requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000L, 0f, this, Looper.getMainLooper()))
                .doOnError(new DispatchConsumer(this, 21)).onErrorComplete().subscribe();
        return this;
    }

    @Override
    public void onLocationChanged(Location location) {
        ConfigSnapshot fix = new ConfigSnapshot(location.getLatitude(), location.getLongitude(), location.getAccuracy(), location.getTime());
        session.onLocationChanged(fix);
        session.syncHelper.addItem(fix);
    }
}
