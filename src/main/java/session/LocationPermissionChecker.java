package session;

import app.domain.usecase.RideSessionManager;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.Collections;
import java.util.Set;

import permission.Feature;
import permission.LocationPermissionHost;
import permission.LocationPermissionState;

/**
 * Checks a screen's location features and tells its owner what is missing. locationSource's
 * providerState is whether the device's location providers are on, as the system reports it.
 */
public final class LocationPermissionChecker implements LocationPermissionState {

    /** Where the state of the device's location comes from. */
    public static final class LocationSource {
        public final BehaviorSubject<Boolean> providerState = BehaviorSubject.createDefault(Boolean.TRUE);
    }

    public final LocationPermissionHost owner;
    public final RideSessionManager session;
    public final boolean requestOnStart;
    public final CompositeDisposable subscriptions = new CompositeDisposable();
    public final LocationSource locationSource = new LocationSource();

    public LocationPermissionChecker(LocationPermissionHost owner, RideSessionManager session, boolean requestOnStart) {
        this.owner = owner;
        this.session = session;
        this.requestOnStart = requestOnStart;
    }

    @Override
    public void update(boolean requested) {
        Set<Feature> missing = Boolean.TRUE.equals(locationSource.providerState.getValue())
                ? Collections.emptySet() : Collections.singleton(Feature.LOCATION_PERMISSION);
        if (missing.isEmpty()) {
            owner.dismissDialog();
        } else {
            owner.onPermissionsChanged(missing, requested);
        }
    }
}
