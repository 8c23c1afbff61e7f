/*
 * Builds one screen controller per get() call, picking the kind from the index fixed at
 * construction and passing each one the context held by the shared ServiceContainer. Most cases
 * construct the object, may attach a handler, set its transition and return it. Cases 3, 15 and 20
 * set no transition and keep whatever the constructor set. Cases 1 and 18 also subscribe reactive
 * pipelines that feed the presenter's own state back into it, and store each resulting Disposable
 * in that presenter's subscriptions. Nothing is cached, so two calls with the same index give two
 * separate instances with separate subscriptions.
 */
package app.factory;

import app.actions.ActionFactory;
import app.bridge.CombinerFactory;
import app.data.action.ScreenTransition;
import app.dispatch.Lifecycle;
import app.flow.BasicFlowHandle;
import app.location.PlaceHolder;
import id.MixedRxAdapter;
import id.OptionalGroupLookup;
import app.mapping.OptionalMapper;
import app.presenter.ConfirmationScreen;
import app.presenter.DispatchConsumer;
import app.presenter.DocumentsPresenter;
import app.presenter.DualModePresenter;
import app.presenter.DriverMenuPresenter;
import app.presenter.ExitPresenter;
import app.presenter.HistoryPresenter;
import app.presenter.MultiFunction;
import app.presenter.OrdersPresenter;
import app.presenter.PaymentPresenter;
import app.presenter.PhoneSearchPresenter;
import app.presenter.RestrictionsScreen;
import app.presenter.StateActionFactory;
import app.presenter.StepHandler;
import app.presenter.TimePickerPresenter;
import app.presenter.TimeZoneCheckPresenter;
import app.presenter.TripScreen;
import app.presenter.UserProfileMapper;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Function3;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.jdk8.ObservableMapOptional;
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.Objects;
import java.util.Optional;

import wallet.topup.TopUpPresenter;

/**
 * Raw Supplier, so get() is typed Object and callers must cast the result to the class that
 * matches the index they chose.
 */
public final class ControllerFactory implements java.util.function.Supplier {
    // Selects which controller get() builds.
    public final int index;
    /**
     * Only its context field is read, once per get() call, and it is handed to every constructor
     * below.
     */
    public final ServiceContainer container;

    /**
     * Any int is accepted; values outside 0..22, negatives included, fall to the default branch
     * and yield a TopUpPresenter.
     */
    public ControllerFactory(ServiceContainer container, int index) {
        this.index = index;
        this.container = container;
    }

    @Override
    public final Object get() {
        // Both transitions are read up front because many cases share them: TO_BOTTOM is used by
        // cases 8, 10, 12, 16, 19 and the default, and LEFT_TO_RIGHT by every other case except 3,
        // 11, 15 and 20.
        ScreenTransition screenTransition = ScreenTransition.TO_BOTTOM;
        ScreenTransition screenTransition2 = ScreenTransition.LEFT_TO_RIGHT;
        ServiceContainer containerAgain = this.container;
        switch (this.index) {
            case 0:
                // Cases 0 and 3 build the same screen type with the flag false and true; only case
                // 0 assigns a transition.
                RestrictionsScreen restrictionsScreen = new RestrictionsScreen(containerAgain.context, false);
                restrictionsScreen.transition = screenTransition2;
                return restrictionsScreen;
            case 1:
                ExitPresenter exitPresenter = new ExitPresenter(containerAgain.context);
                exitPresenter.handler = new StateActionFactory(5);
                // The state source is a BehaviorSubject, so the combined subscription below gets
                // the latest state at once if one is already set, and otherwise waits for the
                // first.
                BehaviorSubject source1 = exitPresenter.viewState().stateSubject;
                // Two lookups over the same place and header streams, combined with the presenter state below.
                Lifecycle navigator2 = exitPresenter.navigator;
                PlaceHolder placeHolder = navigator2.places;
                // ObservableMapOptional forwards only the values for which the mapper returns a
                // present Optional, so places that map to empty are dropped instead of being
                // passed on.
                ObservableMapOptional placeOptional = new ObservableMapOptional<>(placeHolder.place, new OptionalMapper(29));
                // Variant 1 of the adapter maps each present place for the first lookup; the
                // second chain below has the same shape but uses variant 0.
                ObservableMap placeStatuses = new ObservableMap<>(placeOptional, new MixedRxAdapter(1));
                ObservableMapOptional headersObservable = new ObservableMapOptional<>(navigator2.headers.header, new OptionalMapper(29));
                // Functions.toFunction adapts the lookup to the Object[] combiner form of
                // combineLatestArray, which calls it with the latest value of each of the two
                // sources.
                Function combiner = Functions.toFunction(new OptionalGroupLookup(navigator2, 1));
                // RxJava's global default prefetch size, reused for all three combineLatestArray
                // calls in this case.
                int bufferSize = Flowable.bufferSize();
                // startWithItem(Optional.empty()) makes this stream emit as soon as it is
                // subscribed, before place or header has produced anything; without it the outer
                // combineLatest would stay silent until both inner sources had emitted, because
                // combineLatest waits for a first item from every source.
                Observable combinedShell = Observable.combineLatestArray(new ObservableSource[]{placeStatuses, headersObservable}, combiner, bufferSize)
                        .startWithItem(Optional.empty());
                Lifecycle navigatorAgain2 = exitPresenter.navigator;
                PlaceHolder placeHolder2 = navigatorAgain2.places;
                ObservableMapOptional placeOptional2 = new ObservableMapOptional<>(placeHolder2.place, new OptionalMapper(29));
                ObservableMap placeStatuses2 = new ObservableMap<>(placeOptional2, new MixedRxAdapter(0));
                ObservableMapOptional headersObservable2 = new ObservableMapOptional<>(navigatorAgain2.headers.header, new OptionalMapper(29));
                // Same shape as the stream above, with variant 0 for both the status mapping and
                // the lookup, and also seeded with Optional.empty() for the same reason.
                Observable action = Observable.combineLatestArray(new ObservableSource[]{placeStatuses2, headersObservable2}, Functions.toFunction(new OptionalGroupLookup(navigatorAgain2, 0)), bufferSize)
                        .startWithItem(Optional.empty());
                MultiFunction mapper = new MultiFunction(19);
                // These null checks match the ones Observable.combineLatest makes for three
                // sources; the messages name the source positions in the array below.
                Objects.requireNonNull(source1, "source1 is null");
                Objects.requireNonNull(combinedShell, "source2 is null");
                Objects.requireNonNull(action, "source3 is null");
                // The three-argument mapper receives the latest presenter state, the variant-1
                // lookup and the variant-0 lookup, in that order, and each result goes to
                // DispatchConsumer. Emissions begin once source1 has a value, because the other
                // two are pre-seeded. The Disposable is kept in the presenter's subscriptions
                // instead of being dropped.
                exitPresenter.subscriptions.add(Observable.combineLatestArray(new ObservableSource[]{source1, combinedShell, action}, Functions.toFunction((Function3) mapper), bufferSize)
                        .subscribe(new DispatchConsumer(exitPresenter, 6)));
                exitPresenter.transition = screenTransition2;
                return exitPresenter;
            case 2:
                TimePickerPresenter timePickerPresenter = new TimePickerPresenter(containerAgain.context);
                timePickerPresenter.handler = new StateActionFactory(7);
                timePickerPresenter.transition = screenTransition2;
                return timePickerPresenter;
            case 3:
                // Same screen type as case 0 with the flag set to true, returned with no
                // transition assigned.
                return new RestrictionsScreen(containerAgain.context, true);
            case 4:
                HistoryPresenter historyPresenter = new HistoryPresenter(containerAgain.context, 0);
                historyPresenter.transition = screenTransition2;
                return historyPresenter;
            case 5:
                // Cases 5 and 8 both build a DriverMenuPresenter, with constructor argument 2 and
                // 1. Only case 5 attaches a handler, and case 8 uses TO_BOTTOM instead of
                // LEFT_TO_RIGHT.
                DriverMenuPresenter driverMenuPresenter = new DriverMenuPresenter(containerAgain.context, 2);
                driverMenuPresenter.handler = new StateActionFactory(2);
                driverMenuPresenter.transition = screenTransition2;
                return driverMenuPresenter;
            case 6:
                // Only case 6 takes its handler from ActionFactory; the others use
                // StateActionFactory or CombinerFactory.
                BasicFlowHandle basicFlowHandle = new BasicFlowHandle(containerAgain.context);
                basicFlowHandle.handler = new ActionFactory(7);
                basicFlowHandle.transition = screenTransition2;
                return basicFlowHandle;
            case 7:
                OrdersPresenter ordersPresenter = new OrdersPresenter(containerAgain.context);
                ordersPresenter.transition = screenTransition2;
                return ordersPresenter;
            case 8:
                DriverMenuPresenter driverMenuPresenter2 = new DriverMenuPresenter(containerAgain.context, 1);
                driverMenuPresenter2.transition = screenTransition;
                return driverMenuPresenter2;
            case 9:
                // Cases 9, 16 and 19 all build a PaymentPresenter with a null second argument;
                // case 9 uses LEFT_TO_RIGHT, while 16 and 19 use TO_BOTTOM.
                PaymentPresenter paymentPresenter = new PaymentPresenter(containerAgain.context, null);
                paymentPresenter.transition = screenTransition2;
                return paymentPresenter;
            case 10:
                TimeZoneCheckPresenter timeZoneCheckPresenter = new TimeZoneCheckPresenter(containerAgain.context);
                timeZoneCheckPresenter.transition = screenTransition;
                return timeZoneCheckPresenter;
            case 11:
                TripScreen tripScreen = new TripScreen(containerAgain.context);
                // Only case 11 uses FADE, taken straight from the enum instead of from the locals
                // above.
                tripScreen.transition = ScreenTransition.FADE;
                return tripScreen;
            case 12:
                ConfirmationScreen confirmationScreen = new ConfirmationScreen(containerAgain.context, true);
                confirmationScreen.transition = screenTransition;
                return confirmationScreen;
            case 13:
                // Cases 13 and 18 build a DualModePresenter with argument 0 and 1; case 13 gets a
                // CombinerFactory handler, and case 18 gets a StateActionFactory handler plus a
                // profile subscription.
                DualModePresenter dualModePresenter = new DualModePresenter(containerAgain.context, 0);
                dualModePresenter.handler = new CombinerFactory(19);
                dualModePresenter.transition = screenTransition2;
                return dualModePresenter;
            case 14:
                StepHandler stepHandler = new StepHandler(containerAgain.context, 0);
                stepHandler.handler = new CombinerFactory(15);
                stepHandler.transition = screenTransition2;
                return stepHandler;
            case 15:
                // Returned bare, with no handler or transition, like the results of cases 3 and
                // 20.
                return new PhoneSearchPresenter(containerAgain.context);
            case 16:
                PaymentPresenter paymentPresenter2 = new PaymentPresenter(containerAgain.context, null);
                paymentPresenter2.transition = screenTransition;
                return paymentPresenter2;
            case 17:
                DocumentsPresenter documentsPresenter = new DocumentsPresenter(containerAgain.context);
                // editMode is set to false before the screen is returned.
                documentsPresenter.editMode = false;
                documentsPresenter.transition = screenTransition2;
                return documentsPresenter;
            case 18:
                DualModePresenter dualModePresenter2 = new DualModePresenter(containerAgain.context, 1);
                dualModePresenter2.handler = new StateActionFactory(4);
                // Each profile from the presenter's own BehaviorSubject is mapped through
                // UserProfileMapper and handed to DispatchConsumer; a profile already in the
                // subject is replayed on subscribe. The Disposable goes into the presenter's
                // subscriptions.
                BehaviorSubject profileSubject = dualModePresenter2.viewState().profileSubject;
                UserProfileMapper userProfileMapper = new UserProfileMapper(dualModePresenter2, 0);
                dualModePresenter2.subscriptions.add(new ObservableMap<>(profileSubject, userProfileMapper).subscribe(new DispatchConsumer(dualModePresenter2, 5)));
                dualModePresenter2.transition = screenTransition2;
                return dualModePresenter2;
            case 19:
                PaymentPresenter paymentPresenter3 = new PaymentPresenter(containerAgain.context, null);
                paymentPresenter3.transition = screenTransition;
                return paymentPresenter3;
            case 20:
                // Argument 1 and no transition, unlike case 4, which passes 0 and LEFT_TO_RIGHT.
                return new HistoryPresenter(containerAgain.context, 1);
            case 21:
                // StepHandler with argument 1 and no handler, unlike case 14, which passes 0 and
                // attaches a CombinerFactory.
                StepHandler stepHandler2 = new StepHandler(containerAgain.context, 1);
                stepHandler2.transition = screenTransition2;
                return stepHandler2;
            case 22:
                // Flag false with LEFT_TO_RIGHT, while case 12 passes true with TO_BOTTOM.
                ConfirmationScreen confirmationScreen2 = new ConfirmationScreen(containerAgain.context, false);
                confirmationScreen2.transition = screenTransition2;
                return confirmationScreen2;
            default:
                // Reached for every index outside 0..22.
                TopUpPresenter topUpPresenter = new TopUpPresenter(containerAgain.context);
                topUpPresenter.transition = screenTransition;
                return topUpPresenter;
        }
    }
}
