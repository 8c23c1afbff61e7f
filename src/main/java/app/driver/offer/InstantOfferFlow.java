package app.driver.offer;

import android.os.Handler;
import android.os.Looper;

import app.action.EstimationAction;
import app.action.EstimationActionRequest;
import app.action.OfferAction;
import app.action.TypedPayload;
import app.data.action.ScreenTransition;
import app.factory.FeatureComponent;
import app.factory.ScreenNavigationConsumer;
import app.navigation.ScreenRouter;
import app.presenter.TimePickerPresenter;

import com.lanviren.taxi.driver.view.DriverInstantOfferActivity;

import entity.Offer;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

import offerdata.Route;

import repository.OfferRepository;

import settings.SettingsStore;
import settings.StatusEvent;


import updates.CustomUpdate;
import updates.CustomUpdateType;
import updates.EstimationInfo;
import updates.OfferState;
import updates.Update;
import updates.UpdateType;

/**
 * The page of an offer for a ride now (one that the server pushes and that is not a preorder,
 * entity.Offer.isScheduled): each such offer, as it comes, opens the instant offer screen
 * (DriverInstantOfferActivity) with a flow of its own. The flow shows the offer on the screen's
 * presenter (InstantBookingOfferPresenter, through its updates) and takes the driver's answer to
 * the server (repository.OfferRepository): accept with the arrival time that the offer gives or
 * that the driver picks, bid at the offer's multiplier where it takes a bid, or reject. The offer
 * expires once its time to answer is up; accepted, the order that the server assigns takes the
 * driver's page (app.bridge.HomeStep).
 */
public final class InstantOfferFlow {
    public final Offer offer;
    public final OfferRepository offers;
    public final FeatureComponent features;
    public final SettingsStore clock = new SettingsStore();
    /** When the offer came to the driver: its answer timer runs from then. */
    public final long receivedAt;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final CompositeDisposable disposables = new CompositeDisposable();
    /** The screen's presenter, which shows the updates; null until the screen is up. */
    public InstantBookingOfferPresenter presenter;
    /** The screen shows the presenter's model anew after each update, and finishes when the flow closes. */
    public Runnable shown;
    public Runnable closer;
    /** The driver's answer waits for the arrival time to be picked; whether that answer is a bid. */
    public boolean pending;
    public boolean bidding;
    /** Whether the answer went to the server; once it has, the offer no longer expires here. */
    public boolean answered;
    public boolean closed;

    public InstantOfferFlow(Offer offer, OfferRepository offers, FeatureComponent features) {
        this.offer = offer;
        this.offers = offers;
        this.features = features;
        this.receivedAt = clock.now();
    }

    /** Opens the page of each offer for a ride now that the offers' store keeps anew, once. */
    public static Disposable follow(OfferRepository offers, FeatureComponent features, ScreenRouter router) {
        Set<Object> opened = ConcurrentHashMap.newKeySet();
        return offers.store.updates.subscribe(kept -> {
            if (kept instanceof Offer) {
                Offer offer = (Offer) kept;
                if (!offer.isScheduled() && offer.response == null && offer.disposal == null && opened.add(offer.getAddress())) {
                    InstantOfferFlow flow = new InstantOfferFlow(offer, offers, features);
                    features.open(flow, () -> flow, pageId -> router.open(DriverInstantOfferActivity.class, (Integer) pageId, ScreenTransition.FROM_BOTTOM)).subscribe();
                }
            }
        });
    }

    /**
     * The time picker's page (TimePickerPresenter on DriverTimeInputActivity, ScreenNavigationConsumer
     * 12): the minutes that the driver sets there go to picked once the page closes with them.
     */
    public static void pickMinutes(FeatureComponent features, Consumer<Integer> picked) {
        TimePickerPresenter picker = new TimePickerPresenter(features.context);
        picker.closed.subscribe(() -> {
            if (picker.pickedValue != null) {
                picked.accept(picker.pickedValue);
            }
        });
        features.execute(picker, () -> picker, new ScreenNavigationConsumer(features, 12)).subscribe();
    }

    /** The screen is up: the presenter shows the offer, and the driver's requests come here. */
    public void bind(InstantBookingOfferPresenter presenter, Runnable shown, Runnable closer) {
        this.presenter = presenter;
        this.shown = shown;
        this.closer = closer;
        disposables.add(presenter.events().subscribe(this::onRequest));
        update(UpdateType.SET_PAUSED, false);
        update(UpdateType.SET_OFFER, details());
        custom(CustomUpdateType.SET_OFFER_STATE, state(true));
        custom(CustomUpdateType.SET_BID_SWITCH, offer.multiplier > 1.0);
        if (offer.getEta() != null) {
            custom(CustomUpdateType.SET_ESTIMATION, new EstimationInfo(null, offer.getEta() - clock.now(), null));
        }
        if (offer.expiresAt != null) {
            handler.postDelayed(this::expire, Math.max(0L, offer.expiresAt - clock.now()));
        }
    }

    /** The offer as the screen shows it: its fare, pickup, destination and the multiplier of a bid. */
    public offerdata.Offer details() {
        offerdata.Offer shown = new offerdata.Offer();
        shown.orderInfo = offer.orderInfo != null ? offer.orderInfo : new protocol.OrderInfo();
        shown.route = new Route();
        shown.route.destination = offer.getDropoff();
        shown.pickupPoint = offer.pickup;
        shown.multiplier = offer.multiplier;
        shown.details = offer.model;
        shown.confirmed = Boolean.FALSE;
        return shown;
    }

    /** The buttons and the answer timer: the answer is open until the driver gives one. */
    public OfferState state(boolean open) {
        OfferState state = new OfferState();
        state.acceptVisible = true;
        state.acceptEnabled = open;
        state.bidVisible = offer.multiplier > 1.0;
        state.bidEnabled = open;
        state.timerVisible = offer.expiresAt != null;
        state.timerStopped = !open;
        state.startedAt = receivedAt;
        state.expiresAt = offer.expiresAt;
        return state;
    }

    /** A request of the screen: its exit, or the driver's answer (inside CUSTOM). */
    public void onRequest(Object request) {
        TypedPayload asked = (TypedPayload) request;
        if (asked.type == OfferAction.CUSTOM && asked.payload instanceof EstimationActionRequest) {
            onAnswer((EstimationActionRequest) asked.payload);
        } else if (asked.type == OfferAction.EXIT || asked.type == OfferAction.EXIT_WITH_OFFER_DISPOSED_CONFIRM) {
            close();
        }
    }

    public void onAnswer(EstimationActionRequest answer) {
        switch ((EstimationAction) answer.type) {
            case ACCEPT_OFFER:
            case BID_OFFER:
                bidding = answer.type == EstimationAction.BID_OFFER;
                if (offer.getEta() == null) {
                    // The server takes an answer with the driver's arrival time: it is asked first.
                    pending = true;
                    custom(CustomUpdateType.OPEN_ESTIMATION_PICKER, null);
                } else {
                    send();
                }
                return;
            case OPEN_CUSTOM_ESTIMATION_PAGE:
                custom(CustomUpdateType.OPEN_ESTIMATION_PICKER, null);
                return;
            case OPEN_CUSTOM_MANUALLY_ESTIMATION_PAGE:
                pickMinutes(features, minutes -> onAnswer(new EstimationActionRequest(EstimationAction.SET_CUSTOM_ESTIMATION, minutes * 60000L)));
                return;
            case SET_CUSTOM_ESTIMATION:
                long millis = (Long) answer.payload;
                offer.arriveTime = clock.now() + millis;
                custom(CustomUpdateType.SET_ESTIMATION, new EstimationInfo(null, millis, null));
                if (pending) {
                    send();
                }
                return;
            case REJECT_OFFER:
                answered = true;
                offers.decline(offer);
                close();
                return;
            default:
        }
    }

    /** The driver's answer goes to the server; while it runs the driver gives no other. */
    public void send() {
        pending = false;
        answered = true;
        offer.bid = bidding;
        custom(CustomUpdateType.SET_OFFER_STATE, state(false));
        update(UpdateType.START_WAITING, null);
        if (bidding) {
            update(UpdateType.SHOW_WAITING, null);
        }
        disposables.add(offers.accept(offer).subscribe(answer -> handler.post(() -> onAnswered((StatusEvent) answer))));
    }

    /**
     * The server's answer: accepted, the offer is done (the order that the server assigns opens its
     * page); refused, it is no longer to be had.
     */
    public void onAnswered(StatusEvent answer) {
        boolean accepted = answer.kind == StatusEvent.Kind.ACCEPTED;
        update(UpdateType.STOP_WAITING, accepted);
        update(UpdateType.DISMISS_DIALOG, null);
        if (accepted) {
            offers.store.cache.remove(offer.getAddress());
            close();
        } else {
            update(UpdateType.SHOW_CLOSED, null);
        }
    }

    /** The time to answer is up: the offer expires and its page closes. */
    public void expire() {
        if (!answered && !closed) {
            offer.expire();
            offers.store.cache.remove(offer.getAddress());
            close();
        }
    }

    public void close() {
        if (!closed) {
            closed = true;
            handler.removeCallbacksAndMessages(null);
            disposables.dispose();
            if (closer != null) {
                closer.run();
            }
        }
    }

    private void update(UpdateType type, Object payload) {
        if (presenter != null && !closed) {
            presenter.onAction(new Update(type, payload));
            shown.run();
        }
    }

    private void custom(CustomUpdateType type, Object payload) {
        update(UpdateType.CUSTOM, new CustomUpdate(type, payload));
    }
}
