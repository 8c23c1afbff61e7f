package route;

import app.domain.usecase.RideSessionManager;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

import java.util.ArrayList;
import java.util.List;

import maps.Bounds;
import maps.MapLayer;

import model.ConfigSnapshot;

import session.SessionEvent;

/**
 * The route of an order on its map (the session's map layer): the driver's location, the order's
 * points that pointFilter lets through (pointLocation gives each index's location), the
 * destination and the linked order's points. Mode 0 follows the driver, 1 shows the whole route.
 */
public final class ScreenController {
    public final SessionEvent order;
    public final RideSessionManager locationSource;
    public final MapLayer mapLayer;
    /** The route updates that the session gets; each one draws the route again. */
    public final Observable routeSource;
    public final Traffic traffic;
    public final Object mapSettings;
    /** Asks for navigation to the current point. */
    public final Runnable navigationHandler;
    public final Function pointLocation;
    public Predicate pointFilter;
    public SessionEvent sessionOrder;
    public SessionEvent linkedOrder;
    public ConfigSnapshot destination;
    public Object view;
    public int mode;
    private final List<Object> points = new ArrayList<>();
    private Disposable routeUpdates;

    public ScreenController(SessionEvent order, RideSessionManager locationSource, Observable routeSource, Traffic traffic,
            Object mapSettings, Runnable navigationHandler, Function pointLocation) {
        this.order = order;
        this.locationSource = locationSource;
        this.mapLayer = locationSource.mapLayer;
        this.routeSource = routeSource;
        this.traffic = traffic;
        this.mapSettings = mapSettings;
        this.navigationHandler = navigationHandler;
        this.pointLocation = pointLocation;
    }

    /** Whether traffic is drawn on the map. */
    public static final class Traffic {
        public boolean enabled;
    }

    public void setDestination(ConfigSnapshot destination) {
        this.destination = destination;
        refresh();
    }

    public void setTraffic(boolean enabled) {
        traffic.enabled = enabled;
        mapLayer.traffic.onNext(enabled);
    }

    /** Binds the map to the view (null unbinds it); while bound, route updates redraw it. */
    public void attach(Object view) {
        this.view = view;
        stop();
        if (view != null) {
            routeUpdates = routeSource.subscribe(update -> redraw(false, false));
        }
    }

    public void stop() {
        if (routeUpdates != null) {
            routeUpdates.dispose();
            routeUpdates = null;
        }
    }

    public void setLinkedOrder(SessionEvent linkedOrder) {
        this.linkedOrder = linkedOrder;
        refresh();
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int defaultMode() {
        return 0;
    }

    /** Works the route's points out again. */
    public void refresh() {
        points.clear();
        collectPoints(points);
    }

    /**
     * Adds the driver's location, the order's points that pass pointFilter, the destination, then
     * the linked order's points.
     */
    public void collectPoints(List points) {
        if (locationSource.location != null) {
            points.add(locationSource.location);
        }
        try {
            for (int i = 0; i < order.pointCount(); i++) {
                if (pointFilter == null || pointFilter.test(i)) {
                    Object location = pointLocation.apply(i);
                    if (location instanceof ConfigSnapshot) {
                        points.add(location);
                    }
                }
            }
        } catch (Throwable e) {
            throw Exceptions.propagate(e);
        }
        if (destination != null) {
            points.add(destination);
        }
        SessionEvent.RoutePlan linkedRoute = linkedOrder == null ? null : linkedOrder.routePlan();
        if (linkedRoute != null) {
            for (Object point : linkedRoute.points) {
                ConfigSnapshot location = ((SessionEvent.Point) point).location;
                if (location != null) {
                    points.add(location);
                }
            }
        }
    }

    /** Fits the map's camera to the bounds (none for null). */
    public void showBounds(Bounds bounds, boolean animate, boolean withPadding) {
        if (bounds != null) {
            mapLayer.bounds.onNext(bounds);
        }
    }

    /** Draws the points; with force even when they did not change. */
    public void redraw(boolean animate, boolean force) {
        if (force || !points.equals(mapLayer.points.getValue())) {
            mapLayer.points.onNext(new ArrayList<>(points));
        }
        if (mode == 0 && locationSource.location != null) {
            mapLayer.camera.onNext(locationSource.location);
        }
    }
}
