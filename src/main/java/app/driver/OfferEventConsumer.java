package app.driver;

import model.ConfigSnapshot;
import routing.GeocodeResult;
import model.RoutePoint;
import model.GeoPoint;
import model.TripLocation;

import support.ErrorUtils;

import command.DialogCommand;
import command.EventPayload;
import command.PresenterCommand;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.Iterator;

import common.GeoUtils;
import common.OfferEvent;

import app.driver.map.MapRoute;

import markers.MarkerInfo;
import markers.MarkerSource;

import route.RouteResult;

import entity.Offer;
import order.OrderInfo;

import logging.Logger;

/**
 * One consumer class for several streams; kind picks the expected input type. A mismatched object
 * fails with ClassCastException.
 */
public final class OfferEventConsumer implements Consumer {

    public final int kind;
    public final DriverPresenter presenter;

    public OfferEventConsumer(DriverPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0: {
                Long etaLimit = (Long) obj;
                DriverPresenter driverInteractor = this.presenter;
                driverInteractor.onEtaChanged(etaLimit);
                return;
            }
            case 1: {
                RouteResult routeResult = (RouteResult) obj;
                DriverPresenter driverInteractor2 = this.presenter;
                driverInteractor2.getClass();
                ArrayList overlays = routeResult.getPoints();
                MapRoute locationManager3 = driverInteractor2.routeOverlay;
                locationManager3.setPoints(locationManager3.pickupLayer, overlays);
                return;
            }
            case 2: {
                Throwable th = (Throwable) obj;
                DriverPresenter driverInteractor3 = this.presenter;
                driverInteractor3.getClass();
                // Cancellation errors are dropped silently. Only other failures are logged.
                if (!ErrorUtils.isCancellation(th)) {
                    driverInteractor3.log.error("Error on getEstimationTripRouteORx.", th);
                    return;
                }
                return;
            }
            case 3: {
                ConfigSnapshot location = (ConfigSnapshot) obj;
                DriverPresenter driverInteractor4 = this.presenter;
                driverInteractor4.lastLocation = location;
                MapRoute locationManager = driverInteractor4.routeOverlay;
                if (location != null) {
                    locationManager.getClass();
                    locationManager.currentLocation = location.copy();
                } else {
                    locationManager.currentLocation = null;
                }
                if (locationManager.showLocationMarker) {
                    MarkerSource markerSource = locationManager.markerSource;
                    markerSource.setPosition(locationManager.currentLocation);
                    markerSource.setVisible(locationManager.currentLocation != null);
                }
                // The camera is set up once, on the first non-null fix. A null fix before that
                // leaves cameraInitialized false. After setup every fix moves the camera again.
                if (!locationManager.cameraInitialized) {
                    if (locationManager.currentLocation != null) {
                        locationManager.cameraInitialized = true;
                        locationManager.moveCamera(false, true);
                    }
                } else {
                    locationManager.moveCamera(true, true);
                }
                ConfigSnapshot lastPosition = driverInteractor4.lastPosition;
                OrderInfo offer = driverInteractor4.orderInfo;
                // Only push a new route request after moving more than 250 units
                if (lastPosition == null || (location != null && GeoUtils.distanceMeters(lastPosition, location) > 250.0f)) {
                    driverInteractor4.lastPosition = location;
                    if (location != null) {
                        TripLocation dropoff = ((Offer) offer).getDropoff();
                        Logger logger = GeoUtils.log;
                        RoutePoint routePoint = null;
                        // Without a dropoff the event carries a null route point.
                        if (dropoff != null) {
                            ConfigSnapshot locationFix = dropoff.position;
                            GeocodeResult reverseResult = dropoff.geocode;
                            String str = reverseResult != null ? reverseResult.placeName : null;
                            GeoPoint geoPoint = GeoUtils.toGeoPoint(locationFix);
                            RoutePoint created = new RoutePoint();
                            created.location = geoPoint;
                            created.label = str;
                            routePoint = created;
                        }
                        OfferEvent offerEvent = new OfferEvent(location, routePoint);
                        driverInteractor4.offerEvents.onNext(offerEvent);
                    }
                }
                // Evaluated only while outsideRadius is null, so later fixes do not re-check the
                // radius here. A distance exactly equal to mideVia counts as inside.
                if (driverInteractor4.outsideRadius == null && location != null) {
                    TripLocation dropoff = ((Offer) offer).getDropoff();
                    ConfigSnapshot endPosition = dropoff != null ? dropoff.position : null;
                    float distanceToEnd = GeoUtils.distanceMeters(endPosition, location);
                    Boolean outside = Boolean.valueOf(distanceToEnd > driverInteractor4.mideVia);
                    driverInteractor4.outsideRadius = outside;
                    driverInteractor4.sendCommand(PresenterCommand.CUSTOM,
                            new EventPayload(DialogCommand.SET_OFFER_OUTSIDE_WORKING_RADIUS, outside));
                }
                return;
            }
            case 4: {
                TripLocation tripLocation = (TripLocation) obj;
                DriverPresenter driverInteractor5 = this.presenter;
                driverInteractor5.getClass();
                Logger logger2 = GeoUtils.log;
                // A missing trip location still adds the marker, with a null position.
                ConfigSnapshot locationFix2 = tripLocation != null ? tripLocation.position : null;
                MarkerInfo markerInfo = new MarkerInfo("CURRENT_DROPOFF_LOCATION", locationFix2);
                driverInteractor5.routeOverlay.addMarker(markerInfo);
                return;
            }
            default: {
                OfferEvent offerEvent2 = (OfferEvent) obj;
                DriverPresenter driverInteractor6 = this.presenter;
                driverInteractor6.getClass();
                RouteResult routeResult2 = (RouteResult) offerEvent2.first;
                ArrayList overlays2 = routeResult2.getPoints();
                MapRoute locationManager2 = driverInteractor6.routeOverlay;
                locationManager2.setPoints(locationManager2.dropoffLayer, overlays2);
                Offer offer2 = (Offer) driverInteractor6.orderInfo;
                ConfigSnapshot lastPosition = (ConfigSnapshot) offerEvent2.second;
                offer2.getClass();
                Long endEta = routeResult2.endEta;
                // The ETA is updated only when the route has an end ETA and either an earlier
                // calculation exists or a start ETA came back. Once etaCalculated is set, startEta
                // is kept and only endEta and etaOrigin change.
                if (endEta != null) {
                    boolean wasEtaCalculated = offer2.etaCalculated;
                    Long startEta = routeResult2.startEta;
                    if (wasEtaCalculated || startEta != null) {
                        if (!wasEtaCalculated) {
                            offer2.startEta = startEta;
                        }
                        offer2.endEta = endEta;
                        offer2.etaOrigin = lastPosition;
                        Iterator iterator = offer2.listeners.iterator();
                        while (iterator.hasNext()) {
                            DriverPresenter orderCallback = ((SubscriberHolder) iterator.next()).presenter;
                            orderCallback.clearOfferViews();
                            orderCallback.renderOffer(offer2);
                            orderCallback.renderEta();
                        }
                    }
                }
                // This presenter re-renders even when the ETA was left unchanged.
                driverInteractor6.renderOffer(offer2);
                driverInteractor6.renderEta();
                return;
            }
        }
    }
}
