/*
 * Runs a driver's offer screen on top of OrderPresenterBase. The constructor subscribes to the
 * repository's offer stream and to the sync updates, each filtered to this presenter's own Offer
 * instance. requestOffer either handles an offer that is already disposed, accepts it when it has
 * an ETA, or opens the ETA dialog. State events finish or expire the offer, bind the route, or
 * repeat a pending disposal. disposeReason and pendingDispose carry a disposal across calls: a
 * non-zero reason releases the offer and sends a notification chosen by RadiusCalc.kindOf(reason).
 */
package app.driver;

import model.Address;

import repository.OrderRepository;

import command.DialogCommand;
import command.EventPayload;
import command.PresenterCommand;

import app.data.action.AnimatedView;
import app.data.action.ViewEvent;
import app.driver.offer.OfferView;
import app.factory.ActivityNavigator;
import app.factory.ControllerFactory;
import app.factory.FeatureComponent;
import app.location.LookupCallable;
import app.location.OfferManager;

import tracking.ScreenIds;

import app.analytics.Analytics;

import id.OfferActions;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFlatten;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFromCallable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter;
import io.reactivex.rxjava3.subjects.PublishSubject;

import entity.Offer;
import order.OrderInfo;

import state.DriverState;
import state.StateEvent;

import session.OfferDisposal;

import events.PresenterEvent;

import screen.ScreenContext;

import calc.RadiusCalc;

public abstract class OfferPresenter extends OrderPresenterBase {

    /**
     * Success handler shared by acceptOffer in requestOffer and by the first lookup in
     * loadOfferData.
     */
    public final OrderErrorConsumer updateObserver;
    public OfferActions offerRepository;
    public FeatureComponent etaSetupInteractor;
    public OrderRepository routeSubscription;
    /**
     * Holds the flag passed to the latest showEtaSetup call.
     */
    public boolean autoEta;
    /**
     * Set to true after a disposal is handled, so that state events of ordinal 3 and 4 repeat the
     * release and notification.
     */
    public boolean pendingDispose;
    /**
     * 0 means no disposal. handleAssignedOffer stores 2 or 1, and the view callbacks reset it to 0
     * after handling it.
     */
    public int disposeReason;
    /**
     * True only from the moment requestOffer opens the ETA dialog until the next requestOffer,
     * onUnbindEvent or onUpdateEvent.
     */
    public boolean waitingForOffer;

    public OfferPresenter(ScreenContext context, Offer offer) {
        super(context, offer);
        this.updateObserver = new OrderErrorConsumer(this, 4);
        Observable offers = this.offerRepository.observeOffers();
        OfferMatchFilter filter = new OfferMatchFilter(this, 0);
        offers.getClass();
        // Only emissions that are this presenter's own Offer instance reach OrderErrorConsumer
        // kind 5.
        Disposable d = new ObservableFilter(offers, filter).subscribe(new OrderErrorConsumer(this, 5));
        PublishSubject subject = offerRepository.state.syncUseCase.updates;
        OfferMatchFilter filter2 = new OfferMatchFilter(this, 1);
        subject.getClass();
        // Sync updates get the same identity filter and go to OrderErrorConsumer kind 6. Both
        // disposables are kept in subscriptions.
        Disposable d2 = new ObservableFilter(subject, filter2).subscribe(new OrderErrorConsumer(this, 6));
        subscriptions.addAll(d, d2);
    }

    public abstract void clearOfferViews();

    @Override
    public void handleEvent(PresenterEvent event) {
        // The switch runs on the ordinal of the event's DriverState; ordinal 2 and anything above
        // 5 do nothing.
        switch (((DriverState) ((StateEvent) event).type).ordinal()) {
            case 0:
                if (working) {
                    finish();
                    break;
                }
                break;
            case 1: {
                // The offer is expired only while working and when orderInfo is set; working is
                // read again before finish().
                if (working) {
                    OrderInfo data = orderInfo;
                    if (data != null) {
                        ((Offer) orderInfo).expire();
                    }
                }
                if (working) {
                    finish();
                }
                break;
            }
            case 3: {
                // Ordinal 3 binds the route and then falls into ordinal 4's check.
                Disposables_addRoute();
            }
            // falls through to the disposal check of case 4
            case 4: {
                // This check does nothing unless an earlier disposal set pendingDispose.
                // disposeReason is not cleared here, so each repeat releases and notifies again.
                if (pendingDispose) {
                    if (disposeReason != 0) {
                        releaseOffer();
                        sendNotification(RadiusCalc.kindOf(disposeReason) == 1
                                ? PresenterCommand.NOTIFY_OFFER_DISPOSED_ANOTHER_WIN
                                : PresenterCommand.NOTIFY_OFFER_DISPOSED_CANCELLED);
                    }
                    pendingDispose = true;
                }
                break;
            }
            case 5: {
                sendCommand(PresenterCommand.STOP_SOUND, true);
                break;
            }
            default:
                break;
        }
    }

    private void Disposables_addRoute() {
        // The route binding is subscribed with no handlers, and its disposable is kept in
        // subscriptions.
        subscriptions.addAll(etaSetupInteractor.bindRoute(this, new ControllerFactory(etaSetupInteractor, 19), new ActivityNavigator(etaSetupInteractor, 20)).subscribe());
    }

    @Override
    public final void onCreateEvent(ViewEvent event) {
        super.onPermissionDenied((OfferView) event);
        // When disposeReason is non-zero, the offer is released, the matching notification sent,
        // and pendingDispose set. The reason is then reset to 0, so a second call sends nothing.
        int reason = disposeReason;
        if (reason != 0) {
            disposeReason = reason;
            if (reason != 0) {
                if (disposeReason != 0) {
                    releaseOffer();
                    sendNotification(RadiusCalc.kindOf(disposeReason) == 1
                            ? PresenterCommand.NOTIFY_OFFER_DISPOSED_ANOTHER_WIN
                            : PresenterCommand.NOTIFY_OFFER_DISPOSED_CANCELLED);
                }
                pendingDispose = true;
            } else {
                sendNotification(PresenterCommand.NOTIFY_OFFER_IS_NOT_DISPOSED);
            }
            disposeReason = 0;
        }
    }

    @Override
    public final void onUnbindEvent(AnimatedView view) {
        super.onUnbindEvent((OfferView) view);
        waitingForOffer = false;
    }

    @Override
    public final void onPermissionDenied(AnimatedView viewEvent) {
        super.onPermissionDenied((OfferView) viewEvent);
        // This applies the same handling of disposeReason as onCreateEvent.
        int reason = disposeReason;
        if (reason != 0) {
            disposeReason = reason;
            if (reason != 0) {
                if (disposeReason != 0) {
                    releaseOffer();
                    sendNotification(RadiusCalc.kindOf(disposeReason) == 1
                            ? PresenterCommand.NOTIFY_OFFER_DISPOSED_ANOTHER_WIN
                            : PresenterCommand.NOTIFY_OFFER_DISPOSED_CANCELLED);
                }
                pendingDispose = true;
            } else {
                sendNotification(PresenterCommand.NOTIFY_OFFER_IS_NOT_DISPOSED);
            }
            disposeReason = 0;
        }
    }

    @Override
    public final void onUpdateEvent(ViewEvent viewEvent) {
        // This delegates to the parent's onUnbindEvent and clears waitingForOffer, just as
        // onUnbindEvent does.
        super.onUnbindEvent((OfferView) viewEvent);
        waitingForOffer = false;
    }

    public final void requestOffer() {
        waitingForOffer = false;
        Offer offer = (Offer) orderInfo;
        // An offer that already carries a disposal goes straight to handleAssignedOffer and is
        // never accepted.
        if (offer.disposal != null) {
            handleAssignedOffer(offer);
            return;
        }
        // Acceptance needs an ETA, whether from hasEta() or from a non-null getEta(). Without one,
        // the automatic ETA dialog opens and waitingForOffer stays true.
        if (offer.hasEta() || offer.getEta() != null) {
            subscriptions.addAll(offerRepository.acceptOffer(offer)
                    .subscribe(updateObserver, new OrderErrorConsumer(this, 0)));
            updateWorkingState();
        } else {
            waitingForOffer = true;
            showEtaSetup(true);
        }
    }

    public void onOfferUpdated(Offer offer) {
        // The offer passed in is not used; the views are rebuilt from the presenter's own state.
        refreshViews();
        clearOfferViews();
    }

    public abstract void refreshViews();

    public final void showEtaSetup(boolean auto) {
        // The analytics screen name depends on auto, but the same SHOW_SELECT_TIME_DIALOG command
        // is sent either way.
        autoEta = auto;
        if (auto) {
            int i = ScreenIds.id;
            Analytics.logEvent("Driver_ETASetupAuto_Screen");
        } else {
            int i2 = ScreenIds.id;
            Analytics.logEvent("Driver_ETASetup_Screen");
        }
        sendCommand(PresenterCommand.CUSTOM,
                new EventPayload(DialogCommand.SHOW_SELECT_TIME_DIALOG, null));
    }

    public final void handleAssignedOffer(Offer offer) {
        // The sound stops before any other step, even when the offer turns out to have no
        // disposal.
        sendCommand(PresenterCommand.STOP_SOUND, true);
        OfferDisposal state = offer.disposal;
        if (state != null) {
            clearOfferViews();
            setWorking(true);
            // Disposal ordinal 1 stores reason 2 and ordinal 2 stores reason 1, so kindOf picks
            // the notification for each. Any other ordinal finishes the screen without releasing
            // the offer.
            switch (state.ordinal()) {
                case 1: {
                    disposeReason = 2;
                    releaseOffer();
                    sendNotification(RadiusCalc.kindOf(disposeReason) == 1
                            ? PresenterCommand.NOTIFY_OFFER_DISPOSED_ANOTHER_WIN
                            : PresenterCommand.NOTIFY_OFFER_DISPOSED_CANCELLED);
                    pendingDispose = true;
                    break;
                }
                case 2: {
                    disposeReason = 1;
                    releaseOffer();
                    sendNotification(RadiusCalc.kindOf(disposeReason) == 1
                            ? PresenterCommand.NOTIFY_OFFER_DISPOSED_ANOTHER_WIN
                            : PresenterCommand.NOTIFY_OFFER_DISPOSED_CANCELLED);
                    pendingDispose = true;
                    break;
                }
                default: {
                    finish();
                    break;
                }
            }
        } else {
            finish();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        refreshViews();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The sound stop is sent after the parent's onStop.
        sendCommand(PresenterCommand.STOP_SOUND, true);
    }

    public final void loadOfferData() {
        Offer offer = (Offer) orderInfo;
        // The working flag is sent to the view before either lookup starts.
        sendCommand(PresenterCommand.SET_WORKING, offer.inProgress);
        OfferActions offerActions = offerRepository;
        offerActions.getClass();
        Address pickupAddress = offer.getAddress();
        OfferManager offerManager = offerActions.state;
        offerManager.getClass();
        // LookupCallable kind 1 on the pickup address must produce a Single, which ResultMapper
        // kind 25 turns into a Maybe. The result goes to updateObserver, and errors go to
        // OrderErrorConsumer kind 1.
        Maybe d = Maybe.fromCallable(new LookupCallable(offerManager, pickupAddress, 1))
                .flatMap(new ResultMapper(25));
        OrderErrorConsumer updateErrorObserver = new OrderErrorConsumer(this, 1);
        Disposable d2 = d.subscribe(updateObserver, updateErrorObserver);
        OfferActions offerActions2 = offerRepository;
        offerActions2.getClass();
        Address pickupAddress2 = offer.getAddress();
        OfferManager offerManager2 = offerActions2.state;
        offerManager2.getClass();
        // This is the same shape as above, built from the operator classes: MaybeFlatten over
        // MaybeFromCallable works like fromCallable then flatMap. It uses lookup kind 0, with
        // handlers of kinds 2 and 3.
        MaybeFlatten loadOrderStream = new MaybeFlatten(new MaybeFromCallable(new LookupCallable(offerManager2, pickupAddress2, 0)), new ResultMapper(25));
        OrderErrorConsumer handleErrorObserver = new OrderErrorConsumer(this, 2);
        OrderErrorConsumer gettingErrorObserver = new OrderErrorConsumer(this, 3);
        Disposable d3 = loadOrderStream.subscribe(handleErrorObserver, gettingErrorObserver);
        subscriptions.addAll(d2, d3);
    }

    public final void updateWorkingState() {
        Offer offer = (Offer) this.orderInfo;
        boolean working = offer.inProgress;
        // The view gets inProgress while setWorking gets its negation. For example, inProgress
        // true sends SET_WORKING true and calls setWorking(false).
        sendCommand(PresenterCommand.SET_WORKING, working);
        setWorking(!offer.inProgress);
    }
}
