/*
 * Drives the side menu. onStart joins six streams with combineLatest into one menu list that
 * MenuEventConsumer posts to the view: an order-state value, a setting flag, the session result,
 * readiness, route status and a refresh subject. It also wires repository events to the payout
 * stream menuState. handleEvent opens the screen for a clicked SideMenuItem, or for a Boolean
 * event advances a stored hint counter. createController fills driverRepository, orderRepository,
 * preferences and preferencesUseCase, which onStart and handleEvent dereference, so it has to run
 * before them or they hit null.
 */
package app.presenter;

import app.callbacks.PresenterCallback;
import app.config.mapping.ConfigMappers;
import ub.ScreenContext;
import app.data.AppRepository;
import app.di.AppComponent;
import app.di.Providers;
import app.domain.usecase.PayoutStream;
import app.domain.usecase.RideSessionManager;
import app.screenapi.ScreenEvent;
import ui.ScreenParams;
import app.factory.ActivityNavigator;
import app.factory.ControllerFactory;
import app.factory.FeatureComponent;
import app.factory.ScreenNavigationConsumer;
import app.holders.ServiceHolder;
import app.holders.StoreHolder;
import app.mapping.ValueMappers;
import app.orders.OrderRepository;
import app.orders.state.OrderState;
import app.prefs.PreferenceStore;
import app.rx.SubscribeCallbacks;
import app.screen.ScreenController;
import app.settings.Clock;
import app.settings.SettingFlag;
import app.sidemenu.SideMenuEvent;
import app.sidemenu.SideMenuEventType;
import app.sidemenu.view.SideMenuScreenController;
import signal.ClearSignal;
import updates.UpdateSource;
import app.update.UpdateManager;
import app.update.UpdateType;
import app.util.FareCalculator;
import app.util.OptionalMappers;
import mvp.BasePresenter;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.jdk8.ObservableMapOptional;
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap;
import io.reactivex.rxjava3.internal.operators.single.SingleMap;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.SingleSubject;
import io.reactivex.rxjava3.subjects.Subject;

import java.util.Objects;
import java.util.Optional;

public final class SideMenuPresenter extends BasePresenter {
    /**
     * Set in createController; handleEvent opens most destination screens through it.
     */
    public FeatureComponent driverRepository;
    public OrderRepository orderRepository;
    /**
     * Payout stream built over the repository's active orders. The consumers subscribed in onStart
     * add to it, remove from it, reload it and clear it.
     */
    public final PayoutStream menuState;
    public StoreHolder preferences;
    public ServiceHolder preferencesUseCase;
    /**
     * Passed as the owner whenever a screen is opened; ownerPage returns it when it is non-null.
     */
    public DriverSideMenuPresenter driverKey;
    /**
     * Handed to UpdateManager.start when the update entry is clicked.
     */
    public String source;
    /**
     * The hint counter in handleEvent advances only while this is true.
     */
    public boolean hintEligible;
    /**
     * Sixth source of the combineLatest in onStart. Each ClearSignal emitted here re-runs the
     * combiner with the latest values of the other five sources, which is how the payout consumers
     * force a menu rebuild.
     */
    public final PublishSubject actionSubject;
    /** Formats the balance item (BalanceMapper). */
    public final TripsFacade tripsFacade = new TripsFacade();
    /** The driver's profile as the session sends it (session.SessionInfo). */
    public UpdateSource profileHolder;

    public SideMenuPresenter(ScreenContext screenContext) {
        super(screenContext);
        RideSessionManager repository = repository();
        this.actionSubject = PublishSubject.create();
        // The stream starts from the active orders present at construction; later changes reach it
        // through the subscriptions made in onStart.
        this.menuState = new PayoutStream(repository.activeOrders.values(), new PresenterCallback(this, 21));
        this.eventMapper = new SideMenuMapper(3);
    }

    /** The wallet that the balance item shows: the first one, or the second while there is no first. */
    public final Option walletOption(se.Wallet first, se.Wallet second) {
        return new Option(first != null ? first : second);
    }

    @Override
    public final void handleEvent(ScreenEvent screenEvent) {
        FeatureComponent featureComponent;
        DriverSideMenuPresenter driverSideMenuPresenter;
        // The cast throws ClassCastException for any event that is not a SideMenuEvent. Its type
        // is read as a SideMenuEventType: ordinal 0 carries a clicked SideMenuItem, 1 carries a
        // Boolean, and other types are ignored.
        ScreenEvent event = (SideMenuEvent) screenEvent;
        Object obj = event.payload;

        int ordinal = ((SideMenuEventType) event.type).ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                return;
            }
            // The count is stored as a string. For example, a stored count of 3 is written back as
            // "4" and pushed to the key's subject. Once it reaches 10, nothing changes.
            if (((Boolean) obj).booleanValue() && this.hintEligible) {
                ServiceHolder serviceHolder = this.preferencesUseCase;
                serviceHolder.getClass();
                Clock clock = (Clock) serviceHolder.value;
                // Counts how often the ladder hint was shown, up to 10 times.
                int numberHint = clock.getCount("ONBOARDING_DRIVER_LADDER_SIDE_MENU_NEW_HINT");
                if (numberHint < 10) {
                    String valueOf = String.valueOf(numberHint + 1);
                    PreferenceStore store = clock.store;
                    store.editor.putString("ONBOARDING_DRIVER_LADDER_SIDE_MENU_NEW_HINT", valueOf);
                    // If no subject is registered for the key, the new value is still put into the
                    // editor, but no subscriber is notified.
                    Observer onboardingDriverLadderSideMenuNewHintSubject = (Subject) store.subjects.get("ONBOARDING_DRIVER_LADDER_SIDE_MENU_NEW_HINT");
                    if (onboardingDriverLadderSideMenuNewHintSubject != null) {
                        onboardingDriverLadderSideMenuNewHintSubject.onNext(Optional.ofNullable(valueOf));
                        return;
                    }
                    return;
                }
                return;
            }
            return;
        }
        // Ordinals follow SideMenuItem: 0 PROFILE, 1 LADDER, 2 CREDIT, 3 RECENT_JOBS, 4 SETTINGS,
        // 5 FEEDBACK, 6 UPDATE_AVAILABLE. Reordering the enum would send clicks to the wrong
        // screens.
        int ordinal2 = ((SideMenuItem) obj).ordinal();
        CompositeDisposable compositeDisposable = this.disposables;
        if (ordinal2 == 0) {
            featureComponent = this.driverRepository;
            driverSideMenuPresenter = this.driverKey;
            featureComponent.getClass();

            // The subscription is added to disposables so it is tracked with the presenter's other
            // subscriptions.
            compositeDisposable.addAll(featureComponent.open(driverSideMenuPresenter, new ControllerFactory(featureComponent, 8), new ActivityNavigator(featureComponent, 4)).subscribe());
            return;
        }
        if (ordinal2 == 1) {
            featureComponent = this.driverRepository;
            driverSideMenuPresenter = this.driverKey;
            featureComponent.getClass();

            compositeDisposable.addAll(featureComponent.open(driverSideMenuPresenter, new ControllerFactory(featureComponent, 13), new ActivityNavigator(featureComponent, 9)).subscribe());

            return;
        }
        if (ordinal2 == 2) {
            featureComponent = this.driverRepository;
            driverSideMenuPresenter = this.driverKey;
            featureComponent.getClass();

            compositeDisposable.addAll(featureComponent.open(driverSideMenuPresenter, new ControllerFactory(featureComponent, 9), new ActivityNavigator(featureComponent, 5)).subscribe());

            return;
        }
        if (ordinal2 == 3) {
            featureComponent = this.driverRepository;
            driverSideMenuPresenter = this.driverKey;
            featureComponent.getClass();

            // RECENT_JOBS and SETTINGS navigate through a ScreenNavigationConsumer, while the
            // other screens use an ActivityNavigator.
            ScreenNavigationConsumer navigationConsumer = new ScreenNavigationConsumer(featureComponent, 27);

            compositeDisposable.addAll(featureComponent.open(driverSideMenuPresenter, new ControllerFactory(featureComponent, 4), navigationConsumer).subscribe());

            return;
        }
        if (ordinal2 == 4) {
            featureComponent = this.driverRepository;
            driverSideMenuPresenter = this.driverKey;
            featureComponent.getClass();

            ScreenNavigationConsumer navigationConsumer = new ScreenNavigationConsumer(featureComponent, 28);

            compositeDisposable.addAll(featureComponent.open(driverSideMenuPresenter, new ControllerFactory(featureComponent, 5), navigationConsumer).subscribe());

            return;
        }
        // FEEDBACK (5) skips this block and is handled after it. Only UPDATE_AVAILABLE (6) starts
        // an update, and any higher ordinal is ignored.
        if (ordinal2 != 5) {
            if (ordinal2 != 6) {
                return;
            }

            UpdateManager updateManager = Providers.updateManager.get();
            // Starts a RECOMMENDED update from source; SubscribeCallbacks 4 receives its outcome.
            compositeDisposable.addAll(updateManager.start(UpdateType.RECOMMENDED, this.source).subscribe(new SubscribeCallbacks(4)));

            return;
        }
        featureComponent = this.driverRepository;
        driverSideMenuPresenter = this.driverKey;
        featureComponent.getClass();

        compositeDisposable.addAll(featureComponent.open(driverSideMenuPresenter, new ControllerFactory(featureComponent, 6), new ActivityNavigator(featureComponent, 2)).subscribe());
    }

    @Override
    public final void onStart() {
        super.onStart();

        RideSessionManager repository = repository();
        RideSessionManager ridePresenter = repository();
        OrderState orderState = this.orderRepository.state;
        // mapOptional drops order states for which OptionalMappers 29 gives an empty Optional, so
        // ladderFlow emits only for states that carry a value.
        OptionalMappers ladderMapper = new OptionalMappers(29);
        BehaviorSubject orderSubject = orderState.subject;
        orderSubject.getClass();
        ObservableMapOptional ladderOptional = new ObservableMapOptional<>(orderSubject, ladderMapper);
        ValueMappers valueMapper = new ValueMappers(2);
        ObservableMap ladderFlow = new ObservableMap<>(ladderOptional, valueMapper);
        // combineLatest emits nothing until every source has emitted once. The FALSE and
        // Optional.empty() start values let the menu appear at once instead of waiting for all six
        // real streams.
        Boolean initial = Boolean.FALSE;
        Observable initialFlow = Observable.just(initial);
        Objects.requireNonNull(initialFlow, "other is null");
        Observable balanceHintFlow = Observable.concat(initialFlow, ladderFlow).map(new SideMenuCombiner(this));
        BehaviorSubject flagSubject = ((SettingFlag) this.preferences.value).subject;
        flagSubject.getClass();
        Observable flagFlow = Observable.concat(Observable.just(initial), flagSubject);
        SingleSubject sessionSubject = ridePresenter.sessionResult;
        MenuFunctions sessionMapper = new MenuFunctions(18);
        sessionSubject.getClass();
        // The SingleSubject emits at most once, so sessionFlow is Optional.empty() until the
        // session result arrives and then holds that one mapped value.
        Observable sessionFlow = new SingleMap<>(sessionSubject, sessionMapper).toObservable().startWithItem(Optional.empty());
        MenuFunctions readyMapper = new MenuFunctions(16);
        BehaviorSubject readySubject = ridePresenter.readySubject;
        readySubject.getClass();
        Observable awaitingFlow = new ObservableMap<>(readySubject, readyMapper).startWithItem(Optional.empty());
        // Route status starts from the current config mapped by ConfigMappers 14 and then follows
        // optionalRouteSubject.
        Optional optional = currentConfig().map(new ConfigMappers(14));
        Observable statusFlow = ridePresenter.optionalRouteSubject.startWithItem(optional);
        SideMenuCombiner combiner = new SideMenuCombiner(this);
        Objects.requireNonNull(balanceHintFlow, "source1 is null");
        Objects.requireNonNull(flagFlow, "source2 is null");
        Objects.requireNonNull(sessionFlow, "source3 is null");
        Objects.requireNonNull(awaitingFlow, "source4 is null");
        Objects.requireNonNull(statusFlow, "source5 is null");
        PublishSubject actionSubject = this.actionSubject;
        Objects.requireNonNull(actionSubject, "source6 is null");
        ObservableSource[] sources = {balanceHintFlow, flagFlow, sessionFlow, awaitingFlow, statusFlow, actionSubject};
        Function combineFunction = Functions.toFunction(combiner);
        // MenuEventConsumer variant 0 posts each combined list to the view with SET_MENU_ITEMS.
        Disposable menuDisposable = Observable.combineLatestArray(sources, combineFunction, Flowable.bufferSize()).subscribe(new MenuEventConsumer(this, 0));
        Observable orderUpdates = repository.orderUpdateSubject;
        PayoutStream menuState = this.menuState;
        Objects.requireNonNull(menuState);
        // Order updates add payouts and removed keys drop pending entries. Readiness reloads
        // payout accounts and clear events empty the stream; both of these last two re-trigger the
        // menu through actionSubject.
        Disposable updateDisposable = orderUpdates.subscribe(new MenuStateConsumer(menuState, 0));
        MenuStateConsumer removedConsumer = new MenuStateConsumer(menuState, 1);
        Disposable removedDisposable = repository.removedKeysSubject.subscribe(removedConsumer);
        MenuEventConsumer refreshConsumer = new MenuEventConsumer(this, 1);
        Disposable refreshDisposable = repository.readySubject.subscribe(refreshConsumer);
        MenuEventConsumer clearConsumer = new MenuEventConsumer(this, 2);
        this.disposables.addAll(menuDisposable, updateDisposable, removedDisposable, refreshDisposable, repository.clearSubject.subscribe(clearConsumer));

        // actionSubject is a PublishSubject with no start value, so this emission, made after
        // subscribing, is what lets combineLatest produce the first menu. An emission before the
        // subscribe would be lost.
        actionSubject.onNext(ClearSignal.INSTANCE);
    }

    @Override
    public final ScreenController createController(ScreenParams screenParams) {
        // Reads dependencies from the app component graph into the fields that onStart and
        // handleEvent use later.
        AppComponent appComponent = repository().component;

        FeatureComponent featureComponent = ((AppRepository) appComponent.featureModule).featureComponent();
        FareCalculator.checkNotNull(featureComponent);
        this.driverRepository = featureComponent;

        OrderRepository componentHelper = appComponent.orderRepository();
        this.orderRepository = componentHelper;

        AppComponent parentComponent = (AppComponent) appComponent.parent;
        Clock clock = parentComponent.createClock();
        FareCalculator.checkNotNull(clock);
        // handleEvent reads this holder's value back as a Clock for the hint counter.
        this.preferencesUseCase = new ServiceHolder(clock, 15);

        SettingFlag settingFlag = (SettingFlag) parentComponent.settingFlag.get();
        // onStart reads the SettingFlag's subject through this holder for the flag stream.
        this.preferences = new StoreHolder(settingFlag, 6);

        ScreenParams params = parentComponent.screenParams();
        FareCalculator.checkNotNull(params);

        // The controller is built from the parent component's screen params rather than the
        // screenParams argument.
        return new SideMenuScreenController(params);
    }

    /** The menu is part of the main page that it is attached to. */
    @Override
    public final BasePresenter ownerPage() {
        return driverKey != null ? driverKey : this;
    }
}
