package app.driver;

import api.RouteService;

import app.cache.CachedStore;
import app.di.AppComponent;
import app.driver.map.MapRoute;

import command.PresenterCommand;

import common.OfferEvent;

import entity.Offer;

import id.OfferActions;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.function.Supplier;

import logging.Logger;

import model.ConfigSnapshot;

import screen.ScreenContext;

/**
 * The presenter of an offer's screen (app.factory.ModelFactory: the orders list opens it with
 * index 0, which passes true for fromList); an offer keeps it among its listeners through a
 * SubscriberHolder. It shows the offer and the driver's ETA to its pickup, takes the driver's
 * answer to the server (OfferPresenter.requestOffer), and follows the driver's location: the route
 * of the offer on the map, the estimated arrival and whether the offer ends outside the driver's
 * working radius.
 */
public final class DriverPresenter extends OfferPresenter {
    public final Logger log = Logger.forClass(getClass());
    public final boolean fromList;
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

    public DriverPresenter(ScreenContext context, Offer offer, boolean fromList) {
        super(context, offer);
        this.fromList = fromList;
        // Working from its start as its offer allows (OrderPresenterBase.setWorking).
        setWorking(!offer.inProgress);
    }

    @Override
    public void injectDependencies(AppComponent component) {
        offerRepository = ((repository.OfferRepository) component.offerRepositoryProvider.get()).actions;
        etaSetupInteractor = ((CachedStore) component.holder).featureComponent();
        routeSubscription = component.userRepository();
    }

    public void onEtaChanged(Long etaLimit) {
        this.etaLimit = etaLimit;
        renderEta();
    }

    /** Whether the dropoff lies outside the working radius is worked out anew from the next fix. */
    @Override
    public void clearOfferViews() {
        outsideRadius = null;
    }

    @Override
    public void refreshViews() {
        renderOffer((Offer) orderInfo);
        renderEta();
    }

    public void renderOffer(Offer offer) {
        sendCommand(PresenterCommand.SHOW_OFFER, offer);
    }

    public void renderEta() {
        sendCommand(PresenterCommand.SHOW_ETA, ((Offer) orderInfo).getEta());
    }

    /** The services that the offer's route is worked out with. */
    public static final class Dependencies {
        public final RouteService mapService;

        public Dependencies(RouteService mapService) {
            this.mapService = mapService;
        }
    }
}
