/*
 * Presents a single order. The constructor wires order streams into OrderPresenterConsumer modes,
 * publishes the initial order info and marks the presenter working. handleEvent turns each
 * OrderStateEvent into a close, a navigation flow, a status update or an OrderActions call. A
 * status update clears working while it runs and keeps its subscription in pendingSubscription,
 * and OrderPresenterAction mode 1 restores both when it ends. Other subscriptions go into
 * disposables, while onDestroy disposes pendingSubscription separately because it is not in that
 * set.
 */
package app.driver;

import actions.OrderActions;
import actions.OrderCleanup;

import app.bridge.DelegatingHandler;

import callbacks.OrderCallback;

import checks.Checks;

import commands.OrderCommand;

import app.cache.CachedStore;
import app.domain.usecase.Router;

import app.wallet.payments.ConnectionTracker;

import com.google.firebase.inject.Provider;

import disposal.DisposableUtils;

import model.ReportReason;
import domain.ProfileKey;

import events.EventType;
import events.OrderStateEvent;

import app.factory.ScreenNavigationConsumer;
import app.factory.FeatureComponent;
import app.factory.ViewModelFactory;

import filters.OrderEventFilter;

import graph.AppGraph;

import host.PresenterHost;

import app.di.AppComponent;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter;
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap;
import io.reactivex.rxjava3.internal.operators.single.SingleDoFinally;
import io.reactivex.rxjava3.subjects.PublishSubject;

import app.startup.AppModule;

import orders.OrderData;
import session.SessionEvent;

import model.Address;
import model.ConfigSnapshot;
import model.WalletBalance;

import orders.StatusChange;

import app.presenter.StateActionFactory;

import state.ScreenState;

import app.domain.usecase.RideSessionManager;

import settings.SettingKey;

import state.StateEvent;
import mvp.Storage;

import id.OfferMatcher;
import id.OfferStreams;

import app.data.maybe.ActionSupplier;

import tasks.StatusUpdateTask;

import tracking.Tracker;

import viewmodel.OrderInfoHolder;

public final class OrderPresenter extends OrderPresenterBase {

    /**
     * Supplies the running-order, per-order and offer-update streams that the constructor
     * subscribes to; injectDependencies assigns it.
     */
    public OfferStreams orderInfoSource;
    /**
     * Its execute drives the navigation flow started by event ordinal 1.
     */
    public FeatureComponent orderChangeSource;
    /**
     * Connection tracker that the constructor hands to OrderActions.
     */
    public ConnectionTracker orderPaymentSource;
    /**
     * Holds the running status update, or null when none runs; OrderPresenterAction mode 1 resets
     * it to null.
     */
    public Disposable pendingSubscription;

    /**
     * Carries out the work for event ordinals 3, 5, 6, 7 and 8.
     */
    public final OrderActions orderActions;

    @Override
    public final void handleEvent(StateEvent stateEvent) {
        StateEvent typedEvent = (OrderStateEvent) stateEvent;
        // The event type's ordinal picks the branch; ordinal 4 and any ordinal above 8 fall to
        // default and are ignored.
        int ordinal = ((EventType) typedEvent.type).ordinal();
        OrderData orderData = this.orderInfo;
        OrderActions orderActionController = this.orderActions;
        Object payload = typedEvent.payload;
        switch (ordinal) {
            case 0:
                // working is false while a status update runs, so this close is skipped until that
                // update finishes.
                if (this.working) {
                    close();
                }
                break;
            case 1: {
                FeatureComponent changeSource = this.orderChangeSource;
                SessionEvent orderEvent = (SessionEvent) orderData;
                // When the flow completes, OrderPresenterAction mode 0 closes the presenter if the
                // order has a dispose request or a cancelled status.
                this.disposables.addAll(changeSource.execute(this, new ViewModelFactory(changeSource, orderEvent, 5), new ScreenNavigationConsumer(changeSource, 23)).subscribe(new OrderPresenterAction(this, 0)));
                break;
            }
            case 2: {
                StatusChange freeze = new StatusChange(ProfileKey.STARTED, null);
                // Only one status update may run at a time.
                if (this.pendingSubscription == null || this.pendingSubscription.isDisposed()) {
                    // Cleared so that event ordinal 0 cannot close mid-update; the SingleDoFinally
                    // below restores it whether the update succeeds, fails or is disposed.
                    this.working = false;
                    publish(OrderCommand.SET_WORKING, Boolean.TRUE);
                    RideSessionManager sessionManager = this.sessionManager();
                    AppGraph graph = this.appGraph;
                    SessionEvent orderInfo = (SessionEvent) orderData;
                    Address pickup = orderInfo.getInfo().address;
                    ProfileKey status = orderInfo.getStatus();
                    ConfigSnapshot config = sessionManager.location;
                    Tracker tracker = graph.tracker;
                    Scheduler scheduler = graph.scheduler();
                    // Defer builds the StatusUpdateTask's Single only on subscription, using the
                    // order's pickup address, its current status and the StatusChange built above.
                    Single single = Single.defer(new StatusUpdateTask(sessionManager, pickup, status, freeze, config, tracker, scheduler));
                    OrderPresenterAction doOnEvent = new OrderPresenterAction(this, 1);
                    // OrderPresenterConsumer mode 3 triggers NOTIFY_STATUS_UPDATE_FAILED when the
                    // result comes back unconfirmed.
                    this.pendingSubscription = new SingleDoFinally(single, doOnEvent).subscribe(new OrderPresenterConsumer(this, 3));
                }
                break;
            }
            case 3: {
                SessionEvent orderEvent = (SessionEvent) orderData;
                // Each deferred branch builds its Completable at subscription; the first
                // ActionSupplier argument (4 to 7) differs per branch, and the order, payload or
                // message is passed through.
                this.disposables.addAll(Completable.defer((io.reactivex.rxjava3.functions.Supplier) new ActionSupplier(4, orderActionController, orderEvent)).subscribe());
                break;
            }
            case 5:
                // Unlike the other action branches, this one runs OrderCleanup directly and passes
                // no payload.
                this.disposables.addAll(Completable.fromAction(new OrderCleanup(orderActionController, 1)).subscribe());
                break;
            case 6: {
                // The payload must be of the type each branch casts it to, or a ClassCastException
                // is thrown.
                ReportReason changeRequest = (ReportReason) payload;
                this.disposables.addAll(Completable.defer((io.reactivex.rxjava3.functions.Supplier) new ActionSupplier(5, orderActionController, changeRequest)).subscribe());
                break;
            }
            case 7: {
                String message = (String) payload;
                this.disposables.addAll(Completable.defer((io.reactivex.rxjava3.functions.Supplier) new ActionSupplier(6, orderActionController, message)).subscribe());
                break;
            }
            case 8: {
                WalletBalance balance = (WalletBalance) payload;
                this.disposables.addAll(Completable.defer((io.reactivex.rxjava3.functions.Supplier) new ActionSupplier(7, orderActionController, balance)).subscribe());
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // pendingSubscription was never added to disposables, so it has to be disposed here.
        DisposableUtils.dispose(this.pendingSubscription);
    }

    @Override
    public final void onSettingChanged(SettingKey lifecycleEvent) {
        super.onSettingChanged(lifecycleEvent);
        // Only a TIMEZONE change republishes the order info and rebuilds the view model at step 3,
        // the same refresh done by the constructor and by OrderPresenterConsumer mode 1.
        if (lifecycleEvent == SettingKey.TIMEZONE) {
            publish(OrderCommand.SET_ORDER_INFO, this.orderInfo);
            OrderInfoHolder driverInfoViewModel = this.orderViewModel;
            driverInfoViewModel.reset();
            driverInfoViewModel.setStep(3);
            driverInfoViewModel.refresh(true, true);
        }
    }

    @Override
    public final void injectDependencies(AppComponent appComponent) {
        CachedStore componentHolder = (CachedStore) appComponent.holder;
        // The same holder's featureComponent() result is used both as interactor and, further
        // down, as orderChangeSource.
        FeatureComponent container = componentHolder.featureComponent();
        Checks.requireNonNull(container);
        this.interactor = container;

        // Provides the streams that the constructor subscribes to.
        this.orderInfoSource = appComponent.createNotifier();

        Router router = (Router) appComponent.routerProvider.get();

        this.orderPaymentSource = ((AppModule) appComponent.appModule).connectionTracker();

        FeatureComponent changeSource = componentHolder.featureComponent();
        Checks.requireNonNull(changeSource);
        this.orderChangeSource = changeSource;
    }

    @Override
    public final ScreenState initialState(Storage storage) {
        // The initial state comes from the app graph's screen-state provider; the given storage is
        // not read.
        return (ScreenState) ((Provider) this.appGraph.providers.screenStateProvider).get();
    }



    public OrderPresenter(PresenterHost presenterHost, SessionEvent orderData) {
        super(presenterHost, orderData);

        DelegatingHandler delegatingHandler = new DelegatingHandler(this, 7);
        // OrderCallback and DelegatingHandler both receive this presenter, so OrderActions can
        // call back into it.
        this.orderActions = new OrderActions(this.orderPaymentSource, new OrderCallback(this, 1), delegatingHandler);

        this.actionFactory = new StateActionFactory(16);

        OfferStreams offerStreams = this.orderInfoSource;
        SessionEvent offerData = (SessionEvent) this.orderInfo;

        OfferMatcher offerMatcher = new OfferMatcher(offerData);
        Observable orderStream = offerStreams.runningOrders();

        // Maps each running-orders emission through OfferMatcher and drops repeats, so mode 0
        // publishes SET_HAS_OTHER_RUNNING_ORDER only when the Boolean changes.
        Disposable otherOrderSubscription = new ObservableMap(orderStream, offerMatcher).distinctUntilChanged().subscribe(new OrderPresenterConsumer(this, 0));

        // Each update for this order republishes the order info and may announce a cancellation
        // (mode 1).
        Disposable orderInfoSubscription = this.orderInfoSource.observeOffersFor((SessionEvent) this.orderInfo).subscribe(new OrderPresenterConsumer(this, 1));
        PublishSubject orderEvents = this.orderInfoSource.getOfferUpdates();
        OrderEventFilter orderEventFilter = new OrderEventFilter(this, 25);

        // Offer updates that pass OrderEventFilter either report a dispose request or close the
        // presenter (mode 2).
        Disposable disposedOrderSubscription = new ObservableFilter(orderEvents, orderEventFilter).subscribe(new OrderPresenterConsumer(this, 2));

        this.disposables.addAll(new Disposable[]{otherOrderSubscription, orderInfoSubscription, disposedOrderSubscription});

        // Sends the initial order info and prepares the view model at step 3 with a full refresh.
        this.publish(OrderCommand.SET_ORDER_INFO, this.orderInfo);
        OrderInfoHolder driverInfoViewModel = this.orderViewModel;
        driverInfoViewModel.reset();
        driverInfoViewModel.setStep(3);
        driverInfoViewModel.refresh(true, true);
        RideSessionManager sessionManager = this.sessionManager();
        // Related orders feed the view model's order list through mode 4.
        this.disposables.addAll(new Disposable[]{sessionManager.relatedOrders((SessionEvent) this.orderInfo).subscribe(new OrderPresenterConsumer(this, 4))});
        // Starting in the working state lets event ordinal 0 close the presenter.
        setWorking(true);
    }
}
