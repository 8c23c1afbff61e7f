/*
 * Maps values for the dropoff route pipeline of a DriverPresenter, with kind choosing the step.
 * Kind 0 turns an OfferEvent of location and dropoff point into an Observable. It reads the cached
 * current session as an Optional, which is empty when nothing is cached, and hands it to a
 * RouteLookup. The result goes through an OfferMapper of the other kind, is flattened into an
 * Observable by MultiFunction, and each item is mapped by a CoordinateMapper bound to the event's
 * location. Any other kind turns a list of remaining segments into a RouteBuilder, together with
 * the offer's own segments.
 */
package app.driver;

import model.ConfigSnapshot;
import model.RoutePoint;

import app.presenter.MultiFunction;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeMap;
import io.reactivex.rxjava3.internal.operators.mixed.SingleFlatMapObservable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap;
import io.reactivex.rxjava3.internal.operators.single.SingleMap;

import java.util.Optional;

import java.util.List;

import entity.Offer;

import common.OfferEvent;

import lookup.RouteLookup;

import mapping.CoordinateMapper;

import routing.RouteBuilder;

/**
 * kind 0 builds the outer stream and any other kind is the per-result step inside it; kind 0
 * creates its own instance of kind 1.
 */
public final class OfferMapper implements Function {

    public final int kind;
    public final DriverPresenter presenter;

    public OfferMapper(DriverPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final Object apply(Object obj) {
        switch (kind) {
            case 0: {
                OfferEvent offerEvent = (OfferEvent) obj;
                DriverPresenter driverInteractor = this.presenter;
                driverInteractor.getClass();
                // first and second follow the order used by OfferEventConsumer case 3: a
                // ConfigSnapshot, then a RoutePoint that may be null.
                ConfigSnapshot pickupPosition = (ConfigSnapshot) offerEvent.first;
                RoutePoint dropoffPoint = (RoutePoint) offerEvent.second;
                Maybe currentLocation = driverInteractor.locationCache.get();
                
                ResultMapper mapper0 = new ResultMapper(0);
                // ResultMapper kind 0 maps each SessionEvent to Optional.ofNullable(getOffer()),
                // and defaultIfEmpty makes sure the Single always emits exactly one Optional, even
                // when the cache is empty.
                MaybeMap currentLocationOrEmpty = new MaybeMap(currentLocation, mapper0);
                Optional emptyOptional = Optional.empty();
                Single singleLocation = currentLocationOrEmpty.defaultIfEmpty(emptyOptional);
                
                RouteLookup calcRouteFactory = new RouteLookup(driverInteractor, pickupPosition, dropoffPoint, 11);
                // RouteLookup kind 11 receives the Optional together with the location and dropoff
                // point. Its output must be a List, because mapper1 casts it to one.
                SingleMap singleRoutePoints = new SingleMap(singleLocation, calcRouteFactory);
                
                OfferMapper mapper1 = new OfferMapper(driverInteractor, 1);
                SingleMap singleRouteResult = new SingleMap((Single) singleRoutePoints, mapper1);
                
                MultiFunction flatMapFunc = new MultiFunction(29);
                // MultiFunction kind 29 turns the single mapped value into an Observable, so the
                // chain can emit more than one route result.
                SingleFlatMapObservable flowableRouteResult = new SingleFlatMapObservable((Single) singleRouteResult, flatMapFunc);
                
                CoordinateMapper optionalResultMapper = new CoordinateMapper(pickupPosition, 27);
                return new ObservableMap((Observable) flowableRouteResult, optionalResultMapper);
            }
            default: {
                // obj must be a List, as built by the RouteLookup step above.
                List remainingSegments = (List) obj;
                DriverPresenter driverInteractor2 = this.presenter;
                // orderInfo must be an Offer. Both segment sources are turned into Observables
                // with fromIterable before being given to RouteBuilder with the map service.
                return new RouteBuilder(driverInteractor2.dependencies.mapService, Observable.fromIterable(remainingSegments),
                        Observable.fromIterable(((Offer) driverInteractor2.orderInfo).getSegments()));
            }
        }
    }
}
