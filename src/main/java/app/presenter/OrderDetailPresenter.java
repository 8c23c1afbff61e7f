/*
 * Backs the detail screen for one order. The constructor picks at once which cost and detail views
 * to emit, from the driver fee, the cost and the order status. onEvent maps screen event ordinals
 * to closing, toggling details, calling, messaging, opening chat, or running OrderActions. onStart
 * wires the live streams: unread chat flag, the route with a timeout, and order updates routed
 * through OrderEventConsumer. injectDependencies fills the injected fields and has to run before
 * onStart and any event.
 */
package app.presenter;

import action.OrderViewAction;

import app.bridge.CombinerFactory;
import app.bridge.DelegatingHandler;

import chat.ChatComponent;

import app.chat.state.ChatMessageStore;

import util.Checks;

import com.google.android.gms.internal.measurement.Q1_2;

import contact.ContactOptions;

import contract.OrderDetailEvent;
import contract.OrderDetailEventType;

import app.cache.CachedStore;

import detailui.OrderDetailScreen;

import app.di.AppComponent;

import event.ScreenEvent;
import ui.ScreenParams;

import app.factory.FeatureComponent;
import app.factory.ScreenNavigationConsumer;
import app.factory.ViewModelFactory;

import filter.PresenterPredicate;

import midevia.FunctionDispatcher;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Supplier;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter;
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnError;
import io.reactivex.rxjava3.internal.operators.single.SingleMap;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.Subject;


import java.util.concurrent.TimeUnit;

import session.SessionEvent;

import logging.Logger;

import model.Address;
import model.WalletBalance;

import actions.OrderCleanup;
import actions.OrderActions;

import settings.Settings2;

import pricing.RideStatusSets;

import model.ReportReason;
import domain.ProfileKey;
import proto.RouteRequest;

import ub.ScreenContext;

import services.ServicesModule;

import id.OfferStreams;

import app.data.maybe.ActionSupplier;

import io.reactivex.rxjava3.internal.operators.single.SingleTimeout;

import app.wallet.payments.ConnectionTracker;

import controller.ScreenController;
import view.ViewCallback;

public final class OrderDetailPresenter extends BaseScreenPresenter {
    /**
     * Supplies the order update streams that onStart filters and observes.
     */
    public OfferStreams orderUpdates;
    public Q1_2 userSession;
    /**
     * Opens the in-app chat screen for this order (event ordinal 3).
     */
    public FeatureComponent cancelInteractor;
    /**
     * Places phone calls and text messages to the order's contact phone.
     */
    public Settings2 phoneCaller;
    public ConnectionTracker feeCalculator;
    /**
     * Used by OrderEventConsumer kind 1 to log route failures.
     */
    public final Logger logger = Logger.forClass(OrderDetailPresenter.class);
    public final SessionEvent order;
    /**
     * Carries out the order operations behind event ordinals 4 and 6 to 9.
     */
    public final OrderActions actions;

    public OrderDetailPresenter(ScreenContext context, SessionEvent order) {
        super(context);
        this.order = order;
        DelegatingHandler callback = new DelegatingHandler(this, 11);
        actions = new OrderActions(feeCalculator, new ViewCallback(this, 28), callback);
        stateMapper = new CombinerFactory(26);
        WalletBalance driverFee = order.driverFee();
        OrderViewAction shortDetails = OrderViewAction.SHOW_SHORT_DETAILS;
        // With no driver fee: a null or zero cost gives an empty order cost and extended details.
        // FINISHED_UNPAID shows the unpaid cost. Other finished states show the customer fee only
        // if the tariff enables it, and otherwise an empty cost with extended details. Unfinished
        // orders show the order cost.
        if (driverFee == null) {
            WalletBalance cost = order.cost();
            OrderViewAction extendedDetails = OrderViewAction.SHOW_EXTENDED_DETAILS;
            OrderViewAction orderCost = OrderViewAction.SHOW_ORDER_COST;
            if (cost != null && cost.amount.longValue() != 0L) {
                ProfileKey status = order.status();
                if (status == ProfileKey.FINISHED_UNPAID) {
                    emit(OrderViewAction.SHOW_UNPAID_COST, cost);
                    emit(shortDetails, order);
                } else if (RideStatusSets.finishedStates.contains(status)) {
                    if (!order.details().tariff.customerFeeEnabled) {
                        emit(orderCost, null);
                        emit(extendedDetails, order);
                    } else {
                        emit(OrderViewAction.SHOW_CUSTOMER_FEE, cost);
                        emit(shortDetails, order);
                    }
                } else {
                    emit(orderCost, order);
                    emit(shortDetails, order);
                }
            } else {
                emit(orderCost, null);
                emit(extendedDetails, order);
            }
        } else {
            // The driver's fee is shown as a negative amount.
            WalletBalance fee = new WalletBalance(Long.valueOf(-driverFee.amount.longValue()), driverFee.currency);
            // For example, a driver fee of 300 is emitted as -300 in the same currency; the order
            // cost is not consulted in this case.
            emit(OrderViewAction.SHOW_DRIVER_FEE, fee);
            emit(shortDetails, order);
        }
        // Emitted on every path, after the cost choice.
        emit(OrderViewAction.SHOW_ORDER_DATA, order);
        OrderViewAction cancellable = OrderViewAction.SET_CANCELLABLE;
        ProfileKey status = order.status();
        // Cancellation is allowed only while the status is in assignedStates.
        emit(cancellable, RideStatusSets.assignedStates.contains(status));
    }

    @Override
    public final void onEvent(ScreenEvent screenEvent) {
        ScreenEvent event = (OrderDetailEvent) screenEvent;
        int ordinal = ((OrderDetailEventType) event.type).ordinal();
        SessionEvent order = this.order;
        OrderActions actions = this.actions;
        CompositeDisposable subscriptions = this.subscriptions;
        Object payload = event.payload;
        // Ordinal 5, and any ordinal above 9, does nothing.
        switch (ordinal) {
            case 0:
                close();
                break;
            case 1:
                // A true payload expands the details and false collapses them.
                emit(((Boolean) payload).booleanValue() ? OrderViewAction.SHOW_EXTENDED_DETAILS
                        : OrderViewAction.SHOW_SHORT_DETAILS, order);
                break;
            case 2:
                {
                    ContactOptions contacts = order.contactOptions();
                    // Nothing happens if the contact is not callable.
                    if (contacts.callable) {
                        phoneCaller.call(contacts.phone);
                    }
                    break;
                }
            case 3:
                {
                    ContactOptions contacts = order.contactOptions();
                    // In-app chat takes priority over a text message; if neither is allowed, the
                    // event is ignored.
                    if (contacts.inAppChat) {
                        FeatureComponent cancelInteractor = this.cancelInteractor;
                        subscriptions.add(cancelInteractor.execute(this, new ViewModelFactory(cancelInteractor, order, 1),
                                new ScreenNavigationConsumer(cancelInteractor, 9)).subscribe());
                        break;
                    }
                    if (contacts.textable) {
                        phoneCaller.sendMessage(contacts.phone);
                    }
                    break;
                }
            case 4:
                {
                    // defer builds the action only when subscribed; keeping it in subscriptions
                    // lets it be disposed with the screen's other work.
                    subscriptions.add(Completable.defer((Supplier) new ActionSupplier(4, actions, order)).subscribe());
                    break;
                }
            case 6:
                {
                    subscriptions.add(Completable.fromAction(new OrderCleanup(actions, 1)).subscribe());
                    break;
                }
            case 7:
                {
                    ReportReason feedback = (ReportReason) payload;
                    subscriptions.add(Completable.defer((Supplier) new ActionSupplier(5, actions, feedback)).subscribe());
                    break;
                }
            case 8:
                {
                    String text = (String) payload;
                    subscriptions.add(Completable.defer((Supplier) new ActionSupplier(6, actions, text)).subscribe());
                    break;
                }
            case 9:
                {
                    WalletBalance amount = (WalletBalance) payload;
                    subscriptions.add(Completable.defer((Supplier) new ActionSupplier(7, actions, amount)).subscribe());
                    break;
                }
            default:
                break;
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        SessionEvent order = this.order;
        Address address = order.details().address;
        RouteRequest request = new RouteRequest();
        request.address = address;
        // The unread subject for this address is created on first use and reused after that; its
        // Boolean values go to OrderEventConsumer kind 0.
        Disposable unreadSubscription = ((Subject) ((ChatMessageStore) ((ChatComponent) userSession.b).storeProvider.get()).unreadSubjects.computeIfAbsent(address,
                new FunctionDispatcher(7))).subscribe(new OrderEventConsumer(this, 0));
        Single route = sessionManager().requestRoute(request);
        OrderEventConsumer onError = new OrderEventConsumer(this, 1);
        // The error logger sits before the timeout, so it sees failures of the request itself but
        // not the timeout.
        Single loggedRoute = new SingleDoOnError<>(route, onError);
        TimeUnit unit = TimeUnit.MILLISECONDS;
        Scheduler scheduler = Schedulers.computation();
        // SingleTimeout gets 3000 in milliseconds, which is 3 seconds.
        Single timedRoute = new SingleTimeout<>(loggedRoute, 3000L, unit, scheduler, null);
        // ResponseMapper(9) turns the route reply into the list that OrderEventConsumer kind 2
        // emits as SHOW_ROUTE.
        ResponseMapper mapper = new ResponseMapper(9);
        Disposable routeSubscription = new SingleMap<>(timedRoute, mapper).subscribe(new OrderEventConsumer(this, 2));
        PublishSubject updates = orderUpdates.getOfferUpdates();
        PresenterPredicate predicate = new PresenterPredicate(this, 20);
        // Filtered order updates go to consumer kind 3 (disposal notice or close), and this
        // order's offer stream goes to kind 4 (cancellation notice).
        subscriptions.addAll(unreadSubscription, routeSubscription,
                new ObservableFilter<>(updates, predicate).subscribe(new OrderEventConsumer(this, 3)),
                orderUpdates.observeOffersFor(order).subscribe(new OrderEventConsumer(this, 4)));
    }

    @Override
    public final void injectDependencies(AppComponent component) {
        orderUpdates = component.createNotifier();
        ServicesModule services = (ServicesModule) component.servicesModule;
        userSession = services.userSession();
        FeatureComponent featureComponent = ((CachedStore) component.holder).featureComponent();
        Checks.notNull(featureComponent);
        cancelInteractor = featureComponent;
        // The phone caller comes from the parent component's config, not from the services module.
        Settings2 caller = ((AppComponent) component.parent).createConfig();
        Checks.notNull(caller);
        phoneCaller = caller;
        feeCalculator = services.feeCalculator();
    }

    @Override
    public final ScreenController createView(ScreenParams params) {
        return new OrderDetailScreen(params, sessionManager().component);
    }
}
