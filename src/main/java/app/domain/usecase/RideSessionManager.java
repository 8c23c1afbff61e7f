/*
 * Turns server messages into fields and Rx subjects that the driver app's screens subscribe to.
 * processMessage passes each message to handleMessage, which branches on the message id. Ids that
 * handleMessage does not handle itself go to handleSessionMessage, which first tries a per-id
 * handler from getConfig(). Several branches store the message, emit it and call applyProfile.
 * applyProfile cleans the driver profile's tariffs, may request a new tariff selection, and then
 * runs the listeners and signals readySubject. reset drops the per-session state, while requests
 * to the server go out through the inherited query, request and send.
 */
package app.domain.usecase;

import app.data.action.BindingAction;

import alerts.ServerAlert;

import analytics.FirebaseTracker;

import cache.CachedStore;

import chat.ChatMessage;

import client.ClientAction;
import client.MessageClient;
import client.OutgoingMessage;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.di.AppComponent;

import app.entity.SubscriptionStatus;

import entity.Contact;

import factories.LazyFactory;

import failures.FailureSupplier;

import format.StringConcat;

import functions.SelectorFunction;

import geo.LocationReporter;
import geo.ReporterAction;

import handlers.StatusUpdateMapper;

import holders.Holder;

import id.SurfaceCallbackRegistry;
import id.TripComponent;

import com.google.firebase.inject.Provider;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty;
import io.reactivex.rxjava3.internal.operators.completable.CompletableErrorSupplier;
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromAction;
import io.reactivex.rxjava3.internal.operators.completable.CompletableMergeArray;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeDefer;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter;
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap;
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnError;
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.SingleSubject;

import java.util.Objects;
import java.util.Optional;

import java.io.IOException;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

import app.dispatch.Lifecycle;

import limits.RateLimiter;

import lists.ListController;

import logging.Logger;

import logging.LogLevel;

import mappers.ContainerMapper;

import messages.MessageDecoder;
import messages.OfferMessage;
import messages.ResponseBody;
import messages.StatusMessage;

import protocol.Message;
import app.message.RemoteFailure;

import model.AccountMessage;
import model.AccountMode;
import model.ActiveSession;
import model.ChatPayload;
import model.ConnectionState;
import driverstatus.ConnectionStatus;
import model.ConnectionStatusMessage;
import model.DriverProfile;
import model.DriverUpdate;
import model.OrderUpdate;
import model.Permission;
import model.PlaceRecord;
import model.RatingRequest;
import model.Tariff;
import model.TariffSelection;
import model.Transaction;
import model.TransactionsMessage;
import model.Vehicle;
import model.VehicleType;

import modules.AppModule;

import network.NetworkStatus;

import orderdata.OrderStore;

import orders.StatusChange;

import app.wallet.payments.PaymentAccountSource;

import pipeline.AnalyticsHandle;
import app.captcha.Pipeline;

import proto.OrdersRequest;
import proto.RedirectRequest;
import proto.RouteRequest;
import proto.TransactionsRequest;

import protocol.AccountInfo;
import protocol.AccountInfoMessage;
import protocol.Address;
import protocol.AuthResult;
import model.ConfigSnapshot;
import protocol.ErrorMessage;
import routing.GeocodeResult;
import protocol.Location2;
import protocol.LocationUpdate;
import protocol.LookupRequest;
import protocol.LookupType;
import protocol.OrderDetails;
import protocol.OrderRequest;
import protocol.ServerTextMessage;
import protocol.SessionState;
import protocol.SessionStateMessage;
import protocol.TrackingInfo;
import model.WalletBalance;

import registry.AnalyticsRegistry;

import reporting.Reporter;

import session.MessageSender;

import sessions.DeferredLookup;
import app.data.maybe.SessionManager;

import settings.AppSettings;

import signal.ClearSignal;

import sorting.IndexedComparator;

import storage.RequestLimiter;
import storage.StorageModule;

import support.BoundedCache;

import text.Messages;

import tracking.ClientCallback;
import tracking.LocationListener;
import tracking.LocationTransport;

import ui.ViewComponent;

import util.OrderErrorConsumer;
import settings.SettingsStore;
import util.Utils;

import wrappers.MessageWrapperContainer;
import wrappers.WrapperIterator;
import wrappers.WrapperSource;

/**
 * As a LocationListener it gets location, route and fork callbacks, and onLocationChanged is the
 * only one of them that changes state.
 */
public final class RideSessionManager extends MessageClient implements LocationListener {
    /**
     * Reads the string stored under objectKey, unwraps it and decodes it as a TransactionsMessage,
     * and returns null when nothing is stored. If decoding fails with a ClassCastException,
     * IOException or NumberFormatException, the key is removed before the error is logged and
     * rethrown as an IOException, so the same bad entry is not read a second time.
     */
    public static Message readStoredMessage(RideSessionManager omsy, String objectKey) throws IOException {
        Message msg;
        Logger log;

        log = omsy.log;
        String localSerialized = omsy.storage.getString(objectKey);
        if (localSerialized == null) {
            msg = null;
        } else {
            try {
                MessageDecoder decoder = new MessageDecoder();

                String json = Utils.unwrap(localSerialized);

                Message message = Utils.decode(json, TransactionsMessage.class, decoder);

                msg = message;
            }
            catch (ClassCastException e) {
                omsy.storage.remove(objectKey);
                log.error("Unable to read from local key='" + objectKey + "'storage due to ClassCastException", e);
                throw new IOException(e);
            }
            catch (IOException | NumberFormatException e) {
                omsy.storage.remove(objectKey);
                log.error("Can not read message from local storage. Key = " + objectKey, e);
                throw new IOException(e);
            }
        }
        return msg;
    }

    /**
     * Given the token after a successful authentication in handleSessionMessage; it may be null,
     * and that branch checks for this before calling it.
     */
    public SessionManager sessionClient;
    
    /**
     * Succeeds with the first driver profile only, because a SingleSubject ignores every onSuccess
     * after the first.
     */
    public final SingleSubject sessionResult = SingleSubject.create();
    
    /**
     * Receives each connection change as a Boolean from onConnectionChanged. Being a
     * PublishSubject, it gives observeMessages subscribers only the changes made after they
     * subscribe.
     */
    public final PublishSubject messages = PublishSubject.create();
    
    /**
     * Gets ClearSignal.INSTANCE at the end of each applyProfile, and as a BehaviorSubject it
     * replays the last signal to late subscribers.
     */
    public final BehaviorSubject readySubject = BehaviorSubject.create();
    
    /**
     * Signalled with ClearSignal.INSTANCE on every reset.
     */
    public final PublishSubject clearSubject = PublishSubject.create();
    
    /**
     * Carries the latest non-null location, either from onLocationChanged or from the profile's
     * location in updateProfile.
     */
    public final BehaviorSubject locationSubject = BehaviorSubject.create();
    
    /**
     * Starts false, becomes true when a message with id 135 arrives, and goes back to false on
     * reset.
     */
    public final BehaviorSubject loadingSubject = BehaviorSubject.createDefault(Boolean.FALSE);
    
    /**
     * Carries the last non-null message passed to updateProfile.
     */
    public final BehaviorSubject messageStateSubject = BehaviorSubject.create();
    
    /**
     * Carries an Optional of the session state message's extra, which is empty when the extra is
     * null.
     */
    public final BehaviorSubject tariffSubject = BehaviorSubject.create();
    
    public final BehaviorSubject ordersSubject = BehaviorSubject.create();
    
    /**
     * Carries the full list given to setOrders, or an empty list when setOrders got null.
     */
    public final BehaviorSubject orderListSubject = BehaviorSubject.create();
    
    /**
     * Carries every Location2 passed to updateOrder, including those with null details that remove
     * their order.
     */
    public final PublishSubject orderUpdateSubject = PublishSubject.create();
    
    /**
     * Runnables that run at the end of each applyProfile, in HashSet order, which is unspecified.
     */
    public final HashSet listeners = new HashSet<>();

    public RateLimiter rateLimiter;
    
    public Lifecycle clock;
    
    public AppComponent locationSource;

    public AppComponent locationRetrySource;
    
    /**
     * Sends location updates. onLocationChanged uses its isNewer check and lastLocation,
     * applyProfile sets its minTimestamp, and reset clears its started flag and pending list.
     */
    public final LocationReporter locationReporter;
    
    /**
     * Emptied on each reset.
     */
    public final HashMap pendingRequests;
    
    /**
     * Carries the text of each ServerTextMessage, which is also logged at info level.
     */
    public final PublishSubject serverTextSubject;

    /**
     * Carries a ChatMessage built around each ChatPayload received.
     */
    public final PublishSubject chatMessageSubject;
    
    /**
     * Carries each ResponseBody from messages with id 1140, and replays the latest one.
     */
    public final BehaviorSubject tripInfoSubject;
    
    /**
     * reset calls clear, which disposes everything held but leaves the container usable for new
     * disposables.
     */
    public final CompositeDisposable disposables;
    
    public final StorageModule retryPolicy;
    
    public final RequestLimiter requestLimiter;

    public Pipeline analytics;
    
    /**
     * Carries each message with id 961, cast to OrderUpdate.
     */
    public final PublishSubject orderUpdates;

    public Reporter authStore;
    
    /**
     * Carries each message with id 963, cast to DriverUpdate.
     */
    public final PublishSubject driverUpdates;
    
    /**
     * Carries the payload of a StatusMessage only when its type ordinal is 9; other StatusMessages
     * fall through to handleSessionMessage.
     */
    public final PublishSubject statusSubject;
    
    /**
     * Carries each message with id 1185, cast to OfferMessage.
     */
    public final PublishSubject offerSubject;
    
    public final BehaviorSubject connectedSubject;
    
    public final PublishSubject eventSubject;
    
    /**
     * Carries each PlaceRecord from messages with id 409.
     */
    public final BehaviorSubject driverStatusSubject;
    /** The same subject, as the subscription details' presenter (ControllerFactory 1) reads it. */
    public final BehaviorSubject stateSubject;
    
    /**
     * Carries the incoming transactions batch, already sorted, whenever that batch is non-empty.
     */
    public final PublishSubject routeSubject;
    
    /**
     * Gets an Optional of lastRoute after every transactions message, which is empty when the
     * batch was empty or null.
     */
    public final PublishSubject optionalRouteSubject;

    /**
     * Holds the profile that applyProfile last cleaned.
     */
    public final MessageSender sessionData;
    
    /**
     * Starts OFFLINE. It gets status messages for the current order, and the stored status again
     * on id 135.
     */
    public final BehaviorSubject connectionStateSubject;
    
    /**
     * Carries the keys of orders dropped from activeOrders, whether by updateOrder or by
     * setOrders.
     */
    public final PublishSubject removedKeysSubject;
    
    /**
     * Carries a ServerAlert built from each ErrorMessage's code and message.
     */
    public final PublishSubject errorSubject;
    
    /**
     * Orders keyed by their key. An entry stays only while the latest Location2 for that key has
     * non-null details.
     */
    public final HashMap activeOrders;

    /**
     * The session's state under the name that its list screens read it by (with the items that
     * ItemRepository keeps): sessionState, set with it.
     */
    public SessionState state;

    public final PaymentAccountSource timerProvider;

    public SettingsStore messageSender;
    
    public ConfigSnapshot location;
    
    /**
     * applyProfile casts this to ActiveSession to read its vehicle, so it must be set before any
     * branch calls applyProfile.
     */
    public SessionState sessionState;
    
    /**
     * Set by messages with id 405 and nulled by reset. applyProfile casts it to DriverProfile and
     * edits its tariff list in place.
     */
    public Message driverProfile;
    
    /**
     * The constructor and reset set OFFLINE; otherwise it changes only for status messages about
     * currentOrderId.
     */
    public ConnectionStatus connectionState;
    
    public Completable closeAction;
    
    public OrderRequest orderRequest;
    
    public final SurfaceCallbackRegistry transactionHolder;
    
    public CachedStore connectionMonitor;
    
    public final ListController syncHelper;
    
    public LocationTransport transport;
    
    public final OrderStatusTracker sessionBridge;
    
    public AppSettings storage;
    
    public ViewComponent cachedConfig;
    
    public NetworkStatus networkStatus;
    
    public Address activeOrderId;
    
    public WalletBalance lastRoute;
    
    public TrackingInfo trackingState;
    
    public Address currentOrderId;

    public Message lastMessage;
    
    public Disposable pingSubscription;
    
    public AppModule analyticsTracker;
    
    /**
     * When a DEMO AccountMessage reaches updateProfile, its text becomes the Firebase Analytics
     * user id.
     */
    public Address lastOrderId;
    
    public Provider sessionHolderSupplier;

    /**
     * Must supply a TripComponent; updateOrderStatus reads its order store each time it is called.
     */
    public Provider tripSupplier;
    
    public Provider trackerFactory;
    
    /**
     * Holds the TariffSelection from messages with id 408. applyProfile reads its tariffIds and
     * copies it to request a new selection.
     */
    public OrderDetails orderDetails;

    public AccountInfo accountInfo;

    public String sessionKey;

    /** The rides API as the component hands it to the session; its value is null while there is none. */
    public Holder apiHolder;

    /** The driver's working settings (the session's settings), each as it comes. */
    public final BehaviorSubject settingsSubject = BehaviorSubject.create();
    /** The driver's subscription status (an app.entity.SubscriptionStatus), as the last profile gave it. */
    public final BehaviorSubject settingsUpdates = BehaviorSubject.create();

    /** The dispatch service's contact that the driver can get in touch with; null while none is known. */
    public Contact contactInfo;

    /**
     * The superclass gets the scheduler and 1. connectionState and connectionStateSubject both
     * start OFFLINE, and stateSubject is the same object as driverStatusSubject.
     */
    public RideSessionManager(Scheduler scheduler) {
        super(scheduler, 1);
        sessionData = new MessageSender();
        locationReporter = new LocationReporter(this);
        pendingRequests = new HashMap<>();
        serverTextSubject = PublishSubject.create();
        PublishSubject.create();
        chatMessageSubject = PublishSubject.create();
        tripInfoSubject = BehaviorSubject.create();
        disposables = new CompositeDisposable();
        retryPolicy = new StorageModule(14);
        RequestLimiter limiter = new RequestLimiter(14);
        new HashMap<>();
        new BoundedCache(10);
        requestLimiter = limiter;
        orderUpdates = PublishSubject.create();
        driverUpdates = PublishSubject.create();
        statusSubject = PublishSubject.create();
        offerSubject = PublishSubject.create();
        connectedSubject = BehaviorSubject.createDefault(Boolean.TRUE);
        eventSubject = PublishSubject.create();
        driverStatusSubject = BehaviorSubject.create();
        stateSubject = driverStatusSubject;
        routeSubject = PublishSubject.create();
        optionalRouteSubject = PublishSubject.create();
        ConnectionStatus offline = ConnectionStatus.OFFLINE;
        connectionStateSubject = BehaviorSubject.createDefault(offline);
        removedKeysSubject = PublishSubject.create();
        errorSubject = PublishSubject.create();
        activeOrders = new HashMap<>();
        timerProvider = new PaymentAccountSource(6);
        connectionState = offline;
        transactionHolder = new SurfaceCallbackRegistry(false, this);
        syncHelper = new ListController(this);
        sessionBridge = new OrderStatusTracker(this);
        // Installed last, after every field above has been assigned.
        connection.callback = new ClientCallback(this, 2);
    }
    
    /**
     * Keeps the connection values that SelectorFunction 17 accepts and maps each one with
     * SelectorFunction 18. Nothing is subscribed to messages until a caller subscribes to the
     * result.
     */
    public final Observable observeMessages() {
        SelectorFunction condition = new SelectorFunction(17);
        Observable payloads;
        payloads = new ObservableFilter<>(messages, condition);
        SelectorFunction extractor = new SelectorFunction(18);
        Observable projected;
        projected = new ObservableMap<>(payloads, extractor);
        return projected;
    }

    /**
     * Branches on the message id, and each cast throws ClassCastException if the message is not of
     * the class its id implies. Ids 265, 405, 610, 408, 409, 961, 963 and 1185 are handled here
     * and return true. Id 200 returns true only for type ordinal 9. Any other message, including
     * other StatusMessages, returns whatever handleSessionMessage returns. For example, id 961
     * goes to orderUpdates, while id 31 passes every test here and is handled by
     * handleSessionMessage.
     */
    public final boolean handleMessage(Message message) {
        int id1 = message.getId();
        boolean handled = true;
        if (id1 != 265) {
            if (id1 != 405) {
                if (id1 != 610) {
                    if (id1 != 408) {
                        if (id1 != 409) {
                            int id2 = message.getId();
                            if (id2 != 200) {
                                PublishSubject subject;
                                Object payload;
                                if (id2 == 961) {
                                    subject = orderUpdates;
                                    payload = (OrderUpdate) message;
                                    subject.onNext(payload);
                                    return handled;
                                }
                                if (id2 == 963) {
                                    subject = driverUpdates;
                                    payload = (DriverUpdate) message;
                                    subject.onNext(payload);
                                    return handled;
                                }
                                if (id2 == 1185) {
                                    subject = offerSubject;
                                    payload = (OfferMessage) message;
                                    subject.onNext(payload);
                                    return handled;
                                }
                            } else {
                                StatusMessage statusMessage = (StatusMessage) message;
                                if (statusMessage.type.ordinal() == 9) {
                                    statusSubject.onNext(statusMessage.payload);
                                    return handled;
                                }
                            }
                            handled = handleSessionMessage(message);
                        } else {
                            PlaceRecord record = (PlaceRecord) message;
                            driverStatusSubject.onNext(record);
                        }
                    } else {
                        // The selection replaces orderDetails before applyProfile runs, because
                        // applyProfile reads its tariffIds.
                        orderDetails = (TariffSelection) message;
                        applyProfile();
                    }
                } else {
                    ConnectionStatusMessage statusMessage = (ConnectionStatusMessage) message;
                    // Ignored unless the message is about the current order; Objects.equals also
                    // treats two nulls as a match.
                    if (Objects.equals(currentOrderId, statusMessage.orderId)) {
                        ConnectionStatus status = connectionState = statusMessage.status;
                        connectionStateSubject.onNext(status);
                    }
                }
            } else {
                driverProfile = (DriverProfile) message;
                // The session's profile, fare config and settings, as the screens read them, are
                // this message.
                profile = fareConfig = settings = driverProfile;
                profileSubject.onNext(driverProfile);
                // The session's result: the driver's profile, once the first one came.
                sessionResult.onSuccess(driverProfile);
                // settingsUpdates gets a fresh SubscriptionStatus from subscriptionEnabled on
                // every profile, not only when the value changes.
                settingsSubject.onNext(driverProfile);
                settingsUpdates.onNext(new SubscriptionStatus(((DriverProfile) driverProfile).subscriptionEnabled));
                // Runs after every subject has the new profile, so listeners run by applyProfile
                // see it.
                applyProfile();
            }
        } else {
            // A null batch is an error only while transactions are held. With none held, it just
            // leaves lastRoute null below.
            List transactions = ((TransactionsMessage) message).transactions;
            List current = getTransactions();
            if (current != null && transactions == null) {
                Long generation = ((Transaction) current.get(0)).generation;
                String currentText = String.valueOf(current);
                String error = "received null transactions when current generation == " + generation
                        + "current transactions ==" + currentText;
                throw new RuntimeException(error);
            }
            if (Utils.isNotEmpty(transactions)) {
                SurfaceCallbackRegistry holder = this.transactionHolder;
                if (transactions != null) {
                    // Sorted in the reverse of IndexedComparator 11's order, so index 0 is the
                    // item that order puts last, and both the generation check and the balance
                    // below read it.
                    Collections.sort(transactions, Collections.reverseOrder(new IndexedComparator(11)));
                }
                // For example, if the stored batch and the incoming batch are both generation 7,
                // the incoming items are inserted ahead of the stored ones. If the incoming batch
                // is generation 8, the stored list is archived and only the incoming list is kept.
                List stored = (List) holder.transactions;
                if (stored != null) {
                    // same generation: prepend, otherwise archive the old batch and replace it
                    if (((Transaction) stored.get(0)).generation.longValue()
                            == ((Transaction) transactions.get(0)).generation.longValue()) {
                        ((List) holder.transactions).addAll(0, transactions);
                    } else {
                        holder.archive((List) holder.transactions);
                        holder.transactions = transactions;
                    }
                } else {
                    holder.transactions = transactions;
                }
                // Emits only the incoming batch, not the merged list held in transactionHolder.
                routeSubject.onNext(transactions);
            }
            if (Utils.isNotEmpty(transactions)) {
                Transaction first = (Transaction) transactions.get(0);
                // The wallet's balance is the one after its newest transaction.
                lastRoute = new WalletBalance(first.balance, first.currency);
            } else {
                lastRoute = null;
            }
            // Emitted after every transactions message, so subscribers get an empty Optional when
            // the batch was empty or null.
            Optional optional = Optional.ofNullable(lastRoute);
            optionalRouteSubject.onNext(optional);
        }
        return handled;
    }

    /**
     * First offers the message to the handler that getConfig().handlers maps its id to, and stops
     * there if that handler returns true. Otherwise it branches on the id. Ids 31, 128, 918 and
     * 1140 return true outright, and 129, 135, 173, 144 and 145 return true after their branch.
     * Any other id returns false, which processMessage turns into an error.
     */
    public final boolean handleSessionMessage(Message message) {
        boolean handled = true;
        Function handler = (Function) getConfig().handlers.get(message.getId());
        // A handler that returns false does not consume the message, which still goes through the
        // branches below.
        if (handler != null ? ((Boolean) handler.apply(message)).booleanValue() : false) {
            return true;
        }
        int id1 = message.getId();
        if (id1 != 31) {
            if (id1 != 128) {
                if (id1 != 918) {
                    if (id1 != 1140) {
                        int id2 = message.getId();
                        if (id2 != 129) {
                            if (id2 != 135) {
                                if (id2 != 173) {
                                    if (id2 != 144) {
                                        if (id2 != 145) {
                                            handled = false;
                                        } else {
                                            updateOrder((Location2) message);
                                        }
                                    } else {
                                        SessionStateMessage stateMessage = (SessionStateMessage) message;
                                        // Both state fields get the same value before applyProfile
                                        // reads sessionState. tariffSubject is emitted only after
                                        // that.
                                        state = sessionState = stateMessage.state;
                                        sessionStateSubject.onNext(sessionState);
                                        applyProfile();
                                        Optional optional = Optional.ofNullable(stateMessage.extra);
                                        tariffSubject.onNext(optional);
                                    }
                                } else {
                                    accountInfo = ((AccountInfoMessage) message).info;
                                    // The session's account, as the screens read it, is the one
                                    // that the server describes.
                                    account = accountInfo;
                                    applyProfile();
                                }
                            } else {
                                // Re-emits the stored connectionState unchanged, then pushes true
                                // to loadingSubject.
                                ConnectionStatus status = this.connectionState;
                                connectionStateSubject.onNext(status);
                                for (MessageWrapperContainer container : Collections.<MessageWrapperContainer>emptyList()) {
                                    Iterator iterator = container.iterator();
                                    while (true) {
                                        WrapperIterator cursor = (WrapperIterator) iterator;
                                        if (!cursor.hasMore) {
                                            break;
                                        }
                                        if (!cursor.next().isReady()) {
                                            throw new RuntimeException(Messages.join("\u0410fter SessionReadyMessage MessageWrapperContainer[",
                                                    container.getClass().getSimpleName(), "] is not ready!"));
                                        }
                                    }
                                }
                                Boolean ready = Boolean.TRUE;
                                loadingSubject.onNext(ready);
                            }
                        } else {
                            AuthResult auth = (AuthResult) message;
                            // setAuthenticated gets the result in every case. Only a success calls
                            // setState(4) and passes the token on to sessionClient, if one is set.
                            setAuthenticated(auth.success);
                            if (auth.success) {
                                String token = auth.token;
                                setState(4);
                                SessionManager client = this.sessionClient;
                                if (client != null) {
                                    client.onAuthorized(token, true);
                                }
                            }
                        }
                        return handled;
                    }
                    ResponseBody body = (ResponseBody) message;
                    tripInfoSubject.onNext(body);
                    return true;
                }
                ChatPayload payload = (ChatPayload) message;
                ChatMessage chatMessage = new ChatMessage(payload);
                chatMessageSubject.onNext(chatMessage);
                return true;
            }
            String text = ((ServerTextMessage) message).text;
            Object[] args = {text};
            log.info("Server text is received: {}", args);
            serverTextSubject.onNext(text);
            return true;
        }
        ErrorMessage error = (ErrorMessage) message;
        ServerAlert alert = new ServerAlert(error.code, error.message);
        errorSubject.onNext(alert);
        return true;
    }

    /**
     * Emits every update on orderUpdateSubject first. Non-null details then store the order under
     * its key, replacing any earlier entry. Null details remove the key and announce it on
     * removedKeysSubject, even when the key was never stored.
     */
    public final void updateOrder(Location2 order) {
        orderUpdateSubject.onNext(order);
        String details = order.details;
        HashMap orders = this.activeOrders;
        if (details != null) {
            orders.put(order.key, order);
        } else {
            orders.remove(order.key);
            removedKeysSubject.onNext(order.key);
        }
    }

    /**
     * Needs driverProfile, sessionState and orderDetails set, since it casts and dereferences each
     * of them. It drops tariffs that lack a vehicleType or tariffType, and adds to the selection
     * every tariff of the vehicle's type that is not yet selected, sending a copied selection only
     * if the list changed. It then copies the profile's last location time and hang-trap
     * permission into the reporter and the bridge, runs the listeners and signals readySubject.
     */
    public final void applyProfile() {
        DriverProfile profile = (DriverProfile) this.driverProfile;
        Iterator iterator = Utils.orEmpty(profile.tariffs).iterator();
        while (iterator.hasNext()) {
            Tariff tariff = (Tariff) iterator.next();
            if (tariff.vehicleType != null && tariff.tariffType != null) {
                continue;
            }
            String warning = "Tariff has null vehicleType or tariffType. Remove this tariff from driver profile extra. Tariff: "
                    .concat(String.valueOf(tariff));
            log.warn(warning);
            // Removing through the iterator edits the profile's own list, so the loop below and
            // anything else holding the profile see the cleaned tariffs.
            iterator.remove();
        }
        ArrayList tariffs = profile.tariffs;
        int count = tariffs != null ? tariffs.size() : 0;
        VehicleType vehicleType = null;
        // A list left empty is stored as null rather than as an empty list.
        if (count == 0) {
            profile.tariffs = null;
        }
        sessionData.profile = profile;
        // With no vehicle, vehicleType stays null. Tariffs with a null vehicleType were already
        // removed above, so the loop below then adds nothing.
        Vehicle vehicle = ((ActiveSession) sessionState).vehicle;
        if (vehicle != null) {
            vehicleType = vehicle.type;
        }
        List selected = ((TariffSelection) orderDetails).tariffIds;
        ArrayList list = new ArrayList<>(Utils.orEmpty(selected));
        // add every tariff of the current vehicle type that is not selected yet
        for (Tariff tariff : (List<Tariff>) Utils.orEmpty(((DriverProfile) this.driverProfile).tariffs)) {
            if (tariff.vehicleType == vehicleType && !Utils.contains(selected, tariff.id)) {
                list.add(tariff.id);
            }
        }
        // For example, if [A] is selected and A and B are both tariffs of the vehicle's type, the
        // list becomes [A, B] and a copy with [A, B] is requested. If B was already selected, the
        // list equals the selection and nothing is sent.
        if (!list.isEmpty() && !list.equals(Utils.orEmpty(selected))) {
            TariffSelection selection = ((TariffSelection) orderDetails).copy();
            selection.tariffIds = list;
            // Success and failure go to UpdateSuccessHandler and UpdateErrorHandler; applyProfile
            // does not use the answer.
            request(selection).subscribe(new UpdateSuccessHandler(this, 0), new UpdateErrorHandler(this, 0));
        }
        long lastLocationTime = profile.lastLocationTime;
        locationReporter.minTimestamp = lastLocationTime;
        // Recomputed on every call, so a profile without the permission turns the flag off again.
        boolean hangTrap = Utils.contains(profile.permissions, Permission.DRIVER_CHANGE_ORDER_STATUS_HANG_TRAP);
        sessionBridge.hangTrapEnabled = hangTrap;
        // Listeners run before readySubject is signalled, so any work they do has finished when
        // subscribers see the signal.
        for (Runnable runnable : (HashSet<Runnable>) listeners) {
            runnable.run();
        }
        ClearSignal signal = ClearSignal.INSTANCE;
        readySubject.onNext(signal);
    }

    /**
     * Records the message and emits it when it is non-null. It also fills in the location from the
     * driver profile, and for a DEMO AccountMessage it may set the analytics user id from
     * lastOrderId.
     */
    public final void updateProfile(Message message) {
        lastMessage = message;
        if (message != null) {
            messageStateSubject.onNext(message);
        }
        // Only while no location is known: once a non-null location is set, the profile's location
        // is ignored. If the profile has none either, the next call tries again, and it needs
        // driverProfile to be set.
        if (location == null) {
            ConfigSnapshot profileLocation = ((DriverProfile) driverProfile).location;
            location = profileLocation;
            if (profileLocation != null) {
                locationSubject.onNext(profileLocation);
            }
        }
        if (message instanceof AccountMessage) {
            AccountMessage account = (AccountMessage) message;
            Address orderId = lastOrderId;
            if (account.mode == AccountMode.DEMO && orderId != null) {
                String orderText = orderId.toString();
                Supplier supplier = AnalyticsRegistry.analyticsSupplier;
                AnalyticsHandle handle;
                if (supplier != null) {
                    handle = (AnalyticsHandle) supplier.get();
                } else {
                    handle = null;
                }
                // The user id is set only if the registry's supplier exists and yields a handle
                // whose FirebaseAnalytics is non-null; otherwise nothing happens.
                if (handle != null) {
                    FirebaseAnalytics firebaseAnalytics = ((FirebaseTracker) handle).analytics;
                    if (firebaseAnalytics != null) {
                        firebaseAnalytics.setUserId(orderText);
                    }
                }
            }
        }
    }

    /**
     * Sends a LookupRequest carrying the text, type and extra through query, and turns the reply
     * into a Maybe with SelectorFunction 16.
     */
    public final Maybe requestLookup(String text, LookupType type, String extra) {
        LookupRequest lookupRequest = new LookupRequest(text);
        lookupRequest.type = type;
        lookupRequest.extra = extra;
        return query(lookupRequest).flatMapMaybe(new SelectorFunction(16));
    }

    /** The driver's orders each time their list changes, as an order's screen (order) lists them. */
    public final Observable relatedOrders(session.SessionEvent order) {
        return orderListSubject.map(list -> new updates.OrdersUpdate((java.util.List) list));
    }

    /**
     * tripSupplier is read at call time, but the store lookup runs only when the Single is
     * subscribed, through MaybeDefer. An empty lookup becomes an error that names the order id and
     * status. Every error, including that one, reaches OrderErrorConsumer before the Single fails,
     * and a found order is flat-mapped by StatusUpdateMapper.
     */
    public final Single updateOrderStatus(Address orderId, StatusChange change, GeocodeResult geocode) {
        OrderStore store = ((TripComponent) tripSupplier.get()).component.orderStore;
        DeferredLookup lookup = new DeferredLookup(9, store, orderId);
        Single single = new MaybeDefer<>(lookup)
                .switchIfEmpty(Single.error(new Throwable(StringConcat.join("Updated order is null, orderId = ", String.valueOf(orderId),
                ", status = ", String.valueOf(change.status)))));
        OrderErrorConsumer onError = new OrderErrorConsumer(this, orderId, change, 1);
        SingleDoOnError withErrorHandler = new SingleDoOnError<>(single, onError);
        StatusUpdateMapper mapper = new StatusUpdateMapper(this, change, orderId, geocode, 1);
        return new SingleFlatMap<>(withErrorHandler, mapper);
    }

    /**
     * Treats the list as the complete set of orders: it emits the list, passes each order through
     * updateOrder, and then removes and announces every earlier key the list lacks. For example,
     * with stored keys {a, b} and a list of [a, c], a and c go through updateOrder and b is
     * removed. A null list removes every key.
     */
    public final void setOrders(ArrayList orders) {
        List list = orders != null ? orders : Collections.emptyList();
        orderListSubject.onNext(list);
        // The keys are taken before the updates, so keys added by this call are never treated as
        // removed.
        HashSet removed = new HashSet<>(activeOrders.keySet());
        if (orders != null) {
            for (Location2 order : (ArrayList<Location2>) orders) {
                removed.remove(order.key);
                updateOrder(order);
            }
        }
        for (String key : (HashSet<String>) removed) {
            activeOrders.remove(key);
            removedKeysSubject.onNext(key);
        }
    }

    /**
     * Only logs the done flag at trace level.
     */
    @Override
    public final void onPreFilteredStateChanged(AbstractList route, boolean done) {
        Object[] args = {done};
        log.logFormat(LogLevel.TRACE, null, "onPreFilteredStateChanged({});", args);
    }

    @Override
    public final void onMainForkChanged(AbstractList route) {
        log.logMessage(LogLevel.TRACE, null, "onMainForkChanged()");
    }

    /**
     * Stores the location even when it is null, but emits only non-null ones. A location that the
     * reporter's isNewer accepts becomes its lastLocation, and it is sent as a LocationUpdate only
     * while the reporter's client is connected. If that client is disconnected, the update is not
     * sent, yet it still counts as the last location.
     */
    @Override
    public final void onLocationChanged(ConfigSnapshot location) {
        this.location = location;
        if (location != null) {
            locationSubject.onNext(location);
        }
        LocationReporter reporter;
        reporter = locationReporter;
        if (location != null) {
            if (reporter.isNewer(location)) {
                reporter.lastLocation = location;
                LogLevel activityLevel;
                activityLevel = LogLevel.TRACE;
                reporter.logger.logMessage(activityLevel, null, "Post location");
                LocationUpdate msg;
                msg = new LocationUpdate(location);
                MessageClient sessionClient = reporter.client;
                if (sessionClient.isConnected()) {
                    sessionClient.send(new OutgoingMessage(msg));
                }
            }
        }
    }

    @Override
    public final void onRoutesChanged(ArrayList routesList) {
        routesList.isEmpty();
    }

    /**
     * Nothing runs until the result is subscribed. Then ReporterAction 1 and ClientAction 0 both
     * start, and the merged Completable completes once both have completed, or fails on the first
     * error.
     */
    @Override
    public final Completable onStop() {
        LocationReporter reporter;
        reporter = locationReporter;
        ReporterAction locCall = new ReporterAction(reporter, 1);
        CompletableSource localTask = new CompletableFromAction(locCall);
        Completable remoteClose = Completable.fromAction(new ClientAction(this, 0));
        CompletableSource[] actions = new CompletableSource[2];
        actions[0] = localTask;
        actions[1] = remoteClose;
        return new CompletableMergeArray(actions);
    }

    @Override
    public final Completable handleError(Throwable error) {
        // BindingAction 0 runs with the error only when the returned Completable is subscribed.
        return Completable.fromAction(new BindingAction(0, this, error));
    }

    /**
     * Handled messages give a Completable that completes at once. Unhandled ones are logged at
     * notice level and give a Completable that fails, with the failure built by FailureSupplier
     * when it is subscribed.
     */
    @Override
    public final Completable processMessage(Message msg) {
        Message msg_ref;
        msg_ref = msg;
        boolean result;
        result = handleMessage(msg_ref);
        if (!result) {
            String err;
            err = "Unhandled message received: ".concat(String.valueOf(msg_ref));
            log.notice(err);
        }
        Completable action;
        if (result) {
            action = CompletableEmpty.INSTANCE;
        } else {
            String condition = "Unhandled message received: {}".concat(String.valueOf(msg_ref));
            Object[] args;
            args = new Object[0];
            int code;
            code = RemoteFailure.defaultCode;
            FailureSupplier error;
            error = new FailureSupplier(condition, args);
            action = new CompletableErrorSupplier(error);
        }
        return action;
    }

    /**
     * connectionStateSubject is not re-emitted here, so its subscribers keep the last status until
     * the next status message arrives. driverProfile is null afterwards, so applyProfile must not
     * run until a new profile comes.
     */
    @Override
    public final void reset() {
        Boolean idle = Boolean.FALSE;
        loadingSubject.onNext(idle);
        clearSubject.onNext(ClearSignal.INSTANCE);

        activeOrderId = null;
        driverProfile = null;

        LocationReporter rep;
        rep = locationReporter;
        rep.started = false;
        ArrayList pending;
        pending = rep.pending;
        if (pending != null) {
            pending.clear();
        }
        pendingRequests.clear();

        disposables.clear();
        connectionState = ConnectionStatus.OFFLINE;
        activeOrders.clear();
        // With no batch held, the next transactions batch is stored as it is rather than merged,
        // and a null batch no longer throws.
        transactionHolder.transactions = null;
    }

    @Override
    public final void onConnectionChanged(boolean connected) {
        // Every change goes to messages, the source that observeMessages filters.
        Boolean value = connected;
        messages.onNext(value);
    }

    /**
     * Returns null while no batch is held, which handleMessage checks before accepting a null
     * batch. Otherwise callers get a new list, so adding or removing items does not change the
     * held batch.
     */
    public final LinkedList getTransactions() {
        SurfaceCallbackRegistry holder = this.transactionHolder;
        LinkedList list;
        if ((List) holder.transactions == null) {
            list = null;
        } else {
            list = new LinkedList<>();
            for (Transaction transaction : (List<Transaction>) holder.transactions) {
                list.add(transaction.copy());
            }
        }
        return list;
    }

    public final Observable observeContainer(WrapperSource source) {
        // Flat-maps each update of the source through ContainerMapper 1, merging the emissions of
        // the inner observables.
        return source.updates.flatMap(new ContainerMapper(this, source, 1));
    }

    public final ViewComponent getConfig() {
        // handleSessionMessage calls this for every message to find the per-id handler.
        return (ViewComponent) Utils.valueOrCreate(cachedConfig, new LazyFactory(this, 24));
    }

    /** Asks the server for a generation of the wallet's transactions; the Maybe gets its reply. */
    public final Maybe requestTransactions(TransactionsRequest request) {
        return query(request).toMaybe();
    }

    /** Asks the server for a page of the jobs history; the Single gets the page (an OrdersRequest.Page). */
    public final Single requestOrders(OrdersRequest request) {
        return query(request);
    }

    // The order's map on the on-the-way screen (app.presenter.DriverOnTheWayController).
    public final maps.MapLayer mapLayer = new maps.MapLayer();
    /** The routes of the driver's order as the server sends them. */
    public final PublishSubject routeSource = PublishSubject.create();
    /** Whether the order's map draws traffic; kept for the session's screens. */
    public final route.ScreenController.Traffic trafficSource = new route.ScreenController.Traffic();
    /** The id of the session's current order screen; 0 while none is shown. */
    public int screenId;

    /** Asks the server for the route of an order; the Single gets it (a RouteRequest.Route). */
    public final Single requestRoute(RouteRequest request) {
        return query(request);
    }

    /** Tells the server that the driver is sent to a payment's 3DS page; completes once it has answered. */
    public final Completable submitRedirect(RedirectRequest request) {
        return request(request).ignoreElement();
    }

    /** The status shown with a ride's state: the driver's connection status, whatever the bike's state. */
    public final ConnectionStatus pauseStatus(ConnectionState state) {
        return connectionState;
    }

    /** Sends the driver's rating of a finished order to the server; nothing waits for an answer. */
    public final void submitRating(RatingRequest request) {
        send(new OutgoingMessage(request));
    }
}
