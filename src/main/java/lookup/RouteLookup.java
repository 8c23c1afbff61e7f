package lookup;

import app.driver.DriverPresenter;

import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import common.GeoUtils;

import model.ConfigSnapshot;
import model.RoutePoint;

/**
 * Kind 11: the points of an offer's route still ahead, from the driver's current location (when
 * known) through the pickup to the dropoff (when there is one).
 */
public final class RouteLookup implements Function<Object, Object> {
    public final DriverPresenter presenter;
    public final ConfigSnapshot pickup;
    public final RoutePoint dropoff;
    public final int kind;

    public RouteLookup(DriverPresenter presenter, ConfigSnapshot pickup, RoutePoint dropoff, int kind) {
        this.presenter = presenter;
        this.pickup = pickup;
        this.dropoff = dropoff;
        this.kind = kind;
    }

    @Override
    public Object apply(Object currentLocation) {
        List<RoutePoint> points = new ArrayList<>();
        Optional<?> location = (Optional<?>) currentLocation;
        if (location.isPresent()) {
            points.add(GeoUtils.toGeoPoint((ConfigSnapshot) location.get()).point);
        }
        points.add(GeoUtils.toGeoPoint(pickup).point);
        if (dropoff != null) {
            points.add(dropoff);
        }
        return points;
    }
}
