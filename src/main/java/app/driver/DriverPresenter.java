package app.driver;

import api.RouteService;

import app.driver.map.MapRoute;

import command.PresenterCommand;

import common.OfferEvent;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.function.Supplier;

import logging.Logger;

import model.ConfigSnapshot;

import entity.Offer;
import order.OrderInfo;

import presenter.Presenter;

/**
 * The presenter of the driver's offer screen; an offer keeps it among its listeners through a SubscriberHolder.
 * It follows the driver's location: the route of the offer on the map, the estimated arrival and
 * whether the offer ends outside the driver's working radius.
 */
public abstract class DriverPresenter extends Presenter {
    public final Logger log = Logger.forClass(getClass());
    /** The offer shown. */
    public OrderInfo orderInfo;
    public MapRoute routeOverlay;
    /** The driver's last known location, as a Maybe that is empty while none is known. */
    public Supplier<Maybe<ConfigSnapshot>> locationCache;
    public Dependencies dependencies;
    /** The last location fix, and the one that the route was last asked from. */
    public ConfigSnapshot lastLocation;
    public ConfigSnapshot lastPosition;
    /** Each location that the route is to be worked out from, with the offer's dropoff point. */
    public final PublishSubject<OfferEvent> offerEvents = PublishSubject.create();
    /** The driver's working radius in metres. */
    public float mideVia;
    /** Whether the dropoff lies outside the working radius; null until a location is known. */
    public Boolean outsideRadius;
    /** The longest arrival time that the driver may give. */
    public Long etaLimit;

    public void onEtaChanged(Long etaLimit) {
        this.etaLimit = etaLimit;
        renderEta();
    }

    public abstract void sendCommand(PresenterCommand command, Object value);

    public abstract void clearOfferViews();

    public abstract void renderOffer(Offer offer);

    public abstract void renderEta();

    /** The services that the offer's route is worked out with. */
    public static final class Dependencies {
        public final RouteService mapService;

        public Dependencies(RouteService mapService) {
            this.mapService = mapService;
        }
    }
}
