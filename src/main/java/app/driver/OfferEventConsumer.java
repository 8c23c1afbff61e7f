/*
 * Handles the emissions of several RxJava streams for a DriverPresenter, with the constructor's
 * kind choosing which case accept runs. Cases 0 to 2 pass on an ETA value, draw pickup route
 * points, or log route errors other than cancellations. Case 3 takes each location fix. It moves
 * the overlay's location marker and camera, and pushes an OfferEvent of location and dropoff point
 * onto presenter.offerEvents once the fix has moved far enough. It also decides, once only,
 * whether the offer lies outside the working radius. Case 4 places the dropoff marker, and any
 * other kind applies a dropoff route result to the map and to the offer's ETA.
 */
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
 * One instance serves one subscription, because kind is fixed at construction and every call to
 * accept runs the same case; each case casts obj to the type that its stream emits.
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
                this.presenter.onEtaChanged(etaLimit);
                return;
            }
            case 1: {
                RouteResult routeResult = (RouteResult) obj;
                DriverPresenter presenter = this.presenter;
                // The result of getClass() is thrown away; the call only makes a null presenter
                // fail here with NullPointerException.
                presenter.getClass();
                ArrayList overlays = routeResult.getPoints();
                MapRoute routeOverlay = presenter.routeOverlay;
                // Pickup route points replace the contents of the overlay's pickupLayer.
                routeOverlay.setPoints(routeOverlay.pickupLayer, overlays);
                return;
            }
            case 2: {
                Throwable th = (Throwable) obj;
                DriverPresenter presenter = this.presenter;
                presenter.getClass();
                // Cancellation errors are dropped without logging; any other Throwable is logged
                // and never rethrown.
                if (!ErrorUtils.isCancellation(th)) {
                    presenter.log.error("Error on getEstimationTripRouteORx.", th);
                    return;
                }
                return;
            }
            case 3: {
                ConfigSnapshot location = (ConfigSnapshot) obj;
                DriverPresenter presenter = this.presenter;
                // lastLocation is stored even when the fix is null, which clears it.
                presenter.lastLocation = location;
                MapRoute routeOverlay = presenter.routeOverlay;
                if (location != null) {
                    routeOverlay.getClass();
                    // The overlay keeps the result of copy(), not the emitted instance itself.
                    routeOverlay.currentLocation = location.copy();
                } else {
                    routeOverlay.currentLocation = null;
                }
                // When the location marker is enabled, it follows currentLocation and is hidden
                // while that is null.
                if (routeOverlay.showLocationMarker) {
                    MarkerSource markerSource = routeOverlay.markerSource;
                    markerSource.setPosition(routeOverlay.currentLocation);
                    markerSource.setVisible(routeOverlay.currentLocation != null);
                }
                // The first non-null fix sets cameraInitialized and calls moveCamera(false, true)
                // once. Null fixes before that leave the camera alone, and every fix after it
                // calls moveCamera(true, true).
                if (!routeOverlay.cameraInitialized) {
                    if (routeOverlay.currentLocation != null) {
                        routeOverlay.cameraInitialized = true;
                        routeOverlay.moveCamera(false, true);
                    }
                } else {
                    routeOverlay.moveCamera(true, true);
                }
                ConfigSnapshot lastPosition = presenter.lastPosition;
                OrderInfo offer = presenter.orderInfo;
                // Only push a new route request after moving more than 250 units
                if (lastPosition == null || (location != null && GeoUtils.distanceMeters(lastPosition, location) > 250.0f)) {
                    presenter.lastPosition = location;
                    if (location != null) {
                        // orderInfo must be an Offer here; a dropoff of null still sends an event,
                        // with a null RoutePoint.
                        TripLocation dropoff = ((Offer) offer).getDropoff();
                        Logger logger = GeoUtils.log;
                        RoutePoint routePoint = null;
                        if (dropoff != null) {
                            ConfigSnapshot locationFix = dropoff.position;
                            GeocodeResult reverseResult = dropoff.geocode;
                            // The label stays null when the dropoff has no geocode result.
                            String label = reverseResult != null ? reverseResult.placeName : null;
                            GeoPoint geoPoint = GeoUtils.toGeoPoint(locationFix);
                            RoutePoint created = new RoutePoint();
                            created.location = geoPoint;
                            created.label = label;
                            routePoint = created;
                        }
                        // first holds the current location and second the dropoff RoutePoint, the
                        // order in which OfferMapper kind 0 reads them.
                        OfferEvent offerEvent = new OfferEvent(location, routePoint);
                        presenter.offerEvents.onNext(offerEvent);
                    }
                }
                // Evaluated only while outsideRadius is null, so later fixes do not re-check the
                // radius here. A distance exactly equal to mideVia counts as inside.
                if (presenter.outsideRadius == null && location != null) {
                    TripLocation dropoff = ((Offer) offer).getDropoff();
                    ConfigSnapshot endPosition = dropoff != null ? dropoff.position : null;
                    float distanceToEnd = GeoUtils.distanceMeters(endPosition, location);
                    // For example, with mideVia at 5000 and a fix 7200 from the dropoff, outside
                    // is true. The value is stored, so this block and its dialog command run only
                    // for the first non-null fix.
                    Boolean outside = Boolean.valueOf(distanceToEnd > presenter.mideVia);
                    presenter.outsideRadius = outside;
                    presenter.sendCommand(PresenterCommand.CUSTOM,
                            new EventPayload(DialogCommand.SET_OFFER_OUTSIDE_WORKING_RADIUS, outside));
                }
                return;
            }
            case 4: {
                TripLocation tripLocation = (TripLocation) obj;
                DriverPresenter presenter = this.presenter;
                presenter.getClass();
                Logger logger = GeoUtils.log;
                ConfigSnapshot position = tripLocation != null ? tripLocation.position : null;
                MarkerInfo markerInfo = new MarkerInfo("CURRENT_DROPOFF_LOCATION", position);
                presenter.routeOverlay.addMarker(markerInfo);
                return;
            }
            default: {
                // This case serves any kind other than 0 to 4. Its OfferEvent pairs a RouteResult
                // in first with a ConfigSnapshot in second, unlike the pairing built in case 3.
                OfferEvent offerEvent = (OfferEvent) obj;
                DriverPresenter presenter = this.presenter;
                presenter.getClass();
                RouteResult routeResult = (RouteResult) offerEvent.first;
                ArrayList overlays = routeResult.getPoints();
                MapRoute routeOverlay = presenter.routeOverlay;
                // Dropoff route points replace the contents of dropoffLayer.
                routeOverlay.setPoints(routeOverlay.dropoffLayer, overlays);
                Offer offer = (Offer) presenter.orderInfo;
                ConfigSnapshot lastPosition = (ConfigSnapshot) offerEvent.second;
                offer.getClass();
                Long endEta = routeResult.endEta;
                // The ETA changes only when endEta exists and either an ETA was already calculated
                // or startEta is present. startEta is written only while etaCalculated is false.
                // For example, with etaCalculated false, startEta 120 and endEta 900, both are
                // stored; once etaCalculated is true, only endEta and etaOrigin change.
                if (endEta != null) {
                    boolean wasEtaCalculated = offer.etaCalculated;
                    Long startEta = routeResult.startEta;
                    if (wasEtaCalculated || startEta != null) {
                        if (!wasEtaCalculated) {
                            offer.startEta = startEta;
                        }
                        offer.endEta = endEta;
                        offer.etaOrigin = lastPosition;
                        // Each listener's presenter is cleared and re-rendered in order:
                        // clearOfferViews, then renderOffer, then renderEta.
                        Iterator iterator = offer.listeners.iterator();
                        while (iterator.hasNext()) {
                            DriverPresenter orderCallback = ((SubscriberHolder) iterator.next()).presenter;
                            orderCallback.clearOfferViews();
                            orderCallback.renderOffer(offer);
                            orderCallback.renderEta();
                        }
                    }
                }
                // This presenter re-renders even when no ETA field was changed.
                presenter.renderOffer(offer);
                presenter.renderEta();
                return;
            }
        }
    }
}
