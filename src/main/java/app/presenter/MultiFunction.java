/*
 * Packs many small reactive and component callbacks into one class, where the constructor's kind
 * picks the branch each interface method runs, and kinds without a case fall to that method's
 * trailing code. Several kinds feed one another: kind 6 maps a list of session events through kind
 * 7 to offer times and reduces them with kind 8 to the minimum, and the two-argument apply pairs
 * counts with kind 13 before kind 10 joins that pair with a summary. The three-argument apply and
 * the two-argument test ignore kind entirely.
 */
package app.presenter;

import model.ConfigSnapshot;
import model.RoutePoint;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Lazy;
import com.google.firebase.concurrent.ExecutorsRegistrar;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.BiPredicate;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Function3;
import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.internal.operators.observable.ObservableInterval;
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap;
import io.reactivex.rxjava3.internal.operators.observable.ObservableReduceMaybe;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import app.core2.ActionRouter;
import counters.CountSnapshot;
import model.PlaceRecord;
import domain.ProfileKey;
import entity.ItemsResponse;
import entity.OfferRequest;
import executors.MainThreadExecutor;
import filters.FilterPredicate;
import pricing.RideStatusSets;
import prices.PriceResolver;
import session.SessionEvent;
import session.SessionInfo;
import session.SessionSummary;
import state.PlaceInfo;
import util.DataPair;
import util.DataUtils;
import util.OfferEvent;

// Shared callback implementation; kind selects what each method does.
public final class MultiFunction
implements Function,
Predicate,
BiFunction,
Function3,
ComponentFactory,
BiPredicate {
    public final int kind;

    public MultiFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object place, Object first, Object second) {
        return new PlaceInfo((PlaceRecord) place, (Integer) ((Optional) first).orElse(null), (Integer) ((Optional) second).orElse(null));
    }

    @Override
    public Object apply(Object value) {
        switch (this.kind) {
            case 28: {
                // An event whose value is null gives an empty Maybe, so downstream sees nothing
                // instead of a null.
                return Maybe.fromOptional(Optional.ofNullable(((SessionEvent) value).getValue()));
            }
            case 25: {
                return (List) ((List) value).stream().filter(new FilterPredicate(8)).collect(Collectors.toList());
            }
            // Optional.of throws on a null input, so kinds 16, 17 and 18 expect a non-null value.
            case 18: {
                return Optional.of((String) value);
            }
            case 17: {
                return Optional.of((SessionInfo) value);
            }
            case 16: {
                return Optional.of((PlaceRecord) value);
            }
            case 15: {
                Collection collection = (Collection) value;
                Observable observable;
                if (collection.isEmpty()) {
                    // An empty collection is emitted once and the stream completes, with no timer
                    // started.
                    observable = Observable.just(collection);
                } else {
                    // emits the collection every minute, starting at once
                    TimeUnit unit = TimeUnit.MINUTES;
                    Scheduler scheduler = Schedulers.computation();
                    Objects.requireNonNull(unit, "unit is null");
                    Objects.requireNonNull(scheduler, "scheduler is null");
                    ObservableInterval interval = new ObservableInterval(Math.max(0L, 0L), Math.max(0L, 1L), unit,
                            scheduler);
                    // Each tick from the interval is mapped through an IdCollectionFilter that
                    // holds the collection.
                    IdCollectionFilter filter = new IdCollectionFilter(collection);
                    observable = new ObservableMap<>(interval, filter);
                }
                return observable;
            }
            case 12: {
                return ((Set) value).size();
            }
            case 11: {
                // Kinds 11 and 12 both return a size; kind 12 casts to Set, so it expects a set.
                return ((Collection) value).size();
            }
            case 9: {
                ArrayList items = ((ItemsResponse) value).items;
                // A response without items yields an empty list instead of null before wrapping.
                return DataUtils.wrap(items == null ? new ArrayList<>() : items);
            }
            case 7: {
                return ((OfferRequest) ((SessionEvent) value).payload).time;
            }
            case 6: {
                Observable observable = Observable.fromIterable((List) value);
                MultiFunction timeOfEvent = new MultiFunction(7);
                ObservableMap map = new ObservableMap<>(observable, timeOfEvent);
                MultiFunction minimum = new MultiFunction(8);
                // Emits the smallest time, for example times 7, 3 and 9 reduce to 3; an empty list
                // gives an empty Maybe.
                return new ObservableReduceMaybe<>(map, minimum);
            }
            case 0: {
                return Observable.fromIterable((Collection) value);
            }
        }
        // Every kind without its own case lands here and expects a PriceResolver, mapping its
        // source through an ActionRouter of kind 17.
        PriceResolver request = (PriceResolver) value;
        ActionRouter router = new ActionRouter(request, 17);
        return request.source.map(router);
    }

    @Override
    public boolean test(Object first, Object second) {
        OfferEvent firstEvent = (OfferEvent) first;
        OfferEvent secondEvent = (OfferEvent) second;
        ConfigSnapshot firstConfig = (ConfigSnapshot) firstEvent.first;
        ConfigSnapshot secondConfig = (ConfigSnapshot) secondEvent.first;
        boolean equal = false;
        if (DataUtils.sameSnapshot(firstConfig, secondConfig, false)) {
            RoutePoint firstPoint = (RoutePoint) firstEvent.second;
            RoutePoint secondPoint = (RoutePoint) secondEvent.second;
            if (DataUtils.sameValues(firstPoint.values, secondPoint.values) && Objects.equals(firstPoint.label, secondPoint.label)) {
                equal = true;
            }
        }
        return equal;
    }

    @Override
    public Object create(ComponentContainer registry) {
        switch (this.kind) {
            case 21: {
                // Kinds 21, 22 and 23 return the registrar's a, c and b executors in that order;
                // any other kind returns the main thread executor.
                return ExecutorsRegistrar.a.get();
            }
            case 22: {
                return ExecutorsRegistrar.c.get();
            }
            case 23: {
                return ExecutorsRegistrar.b.get();
            }
        }
        // reading the field initializes the registrar
        Lazy executor = ExecutorsRegistrar.a;
        return MainThreadExecutor.INSTANCE;
    }

    @Override
    public boolean test(Object value) {
        switch (this.kind) {
            case 1: {
                SessionEvent event = (SessionEvent) value;
                return event.getStatus() == ProfileKey.ARRIVED || event.getStatus() == ProfileKey.TRANSFERRING;
            }
            case 2: {
                return ((SessionEvent) value).getStatus() == ProfileKey.TRANSFERRING;
            }
            case 3: {
                ProfileKey status = ((SessionEvent) value).getStatus();
                return RideStatusSets.activeStates.contains(status);
            }
            case 4:
            case 5:
            case 20: {
                return (Boolean) value;
            }
        }
        OfferEvent event = (OfferEvent) value;
        return event.first != null && event.second != null;
    }

    @Override
    public Object apply(Object first, Object second) {
        switch (this.kind) {
            case 13: {
                Integer firstCount = (Integer) first;
                Integer secondCount = (Integer) second;
                // Pairs two counts so kind 10 can later unpack them alongside a summary.
                return new DataPair(firstCount, secondCount);
            }
            case 10: {
                DataPair pair = (DataPair) first;
                SessionSummary summary = (SessionSummary) second;
                Integer firstCount = (Integer) pair.first;
                Integer secondCount = (Integer) pair.second;
                return new CountSnapshot(firstCount, secondCount, summary);
            }
            case 8: {
                // Reducer for kind 6: keeps the smaller of two times.
                return Math.min(((Long) first).longValue(), ((Long) second).longValue());
            }
        }
        // keeps the first value, the second only signals
        SessionSummary summary = (SessionSummary) first;
        return summary;
    }
}
