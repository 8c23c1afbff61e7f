/*
 * Holds the driver's session with the dispatch server: the addresses and parameters used to sign
 * in, the connected flag, any waiting calls and the last connection state. These live in public
 * mutable fields that callback objects built with this instance and a numeric type read and
 * change. startGrowthSession sends an InitRequest whose answer ConnectFlow turns into the user
 * address; startSignIn then sends a SignInRequest, but only while connected is set. sendRequest
 * and retryPending let a call made while disconnected wait on a MaybeSubject and be resent later.
 * The requests this class sends itself all pass through sendTracked, and each state change reaches
 * the listeners through dispatchState.
 */
package app.data.maybe;

import app.flow.ActiveFlow;
import app.model.MigrationState;
import app.model.ProfileState;

import model.Address;
import model.CallKind;
import model.CallRequest;
import model.ConfigData;
import model.ConfigEntry;
import model.ConfigSnapshot;
import model.InitRequest;
import model.Profile;
import model.RefreshRequest;
import model.ServerResponse;
import model.SignInRequest;

import session.BaseSession;
import session.SessionCallable;
import session.SessionConsumer;
import session.SessionError;

import app.data.action.OneShotAction;

import communication.CommunicationClient;

import storage.Clock;

import cache.CacheState;


import store.StoreHolder;

import di.Dependencies;

import app.ui.actions.ActionConsumer;

import app.domain.usecase.RideSessionManager;

import app.bridge.ConnectionListener;

import app.captcha.Pipeline;
import app.captcha.RecaptchaV3Manager;
import app.captcha.RemoteValues;
import app.captcha.Sink;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty;
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromAction;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeDoFinally;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeDoOnEvent;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFlatten;
import io.reactivex.rxjava3.subjects.CompletableSubject;
import io.reactivex.rxjava3.subjects.MaybeSubject;

import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.CopyOnWriteArrayList;

import abtest.Encoder;

import network.ApiClient;

import messages.BuildInfo;
import protocol.Message;

import platform.AppInfo;
import platform.PlatformInfo;

import tracking.TrackerTask;

import common.CommonUtils;

import callbacks.SessionAction;

import operators.MaybeHook;

public final class SessionManager extends BaseSession {
    /**
     * Process-wide entries that startGrowthSession overwrites before each init request; the AB map
     * is overwritten only when the remote config has a value.
     */
    public static final ConfigEntry growthServerAbMap = new ConfigEntry("GROWTH_SERVER_AB_MAP", "");
    public static final ConfigEntry growthBuildNumber = new ConfigEntry("GROWTH_BUILD_NUMBER", "");
    /**
     * Subject of a waiting refresh call; retryPending resends refreshRequest into it when no call
     * is waiting on signInSubject.
     */
    public MaybeSubject retrySubject;
    public Disposable sessionDisposable;
    public Disposable signInDisposable;
    public ServerResponse lastResponse;
    public ConnectionState state;
    public String token;
    public CommunicationClient eventBus;
    public String userId;
    public String deviceId;
    public ConfigSnapshot authParams;
    public Profile profileData;
    public ConfigData configData;
    public List abTests;
    public Dependencies dependencies;
    public ApiClient cacheManager;
    public Encoder abConfig;
    public Clock cacheStore;
    public Pipeline deviceInfoProvider;
    public RecaptchaV3Manager requestTracker;
    public Sink networkMonitor;
    public Address userRequest;
    public Address primaryRequest;
    public Address secondaryRequest;
    public Address tertiaryRequest;
    public Address tokenRequest;
    public ConfigSnapshot deviceParams;
    public boolean growthEnabled;
    /**
     * ConnectFlow clears it once an init call settles. sendRequest sends at once only while it is
     * true, startSignIn needs it set and startGrowthSession needs it clear.
     */
    public boolean connected;
    public Disposable growthDisposable;
    public CallRequest currentCall;
    /**
     * Subject of the one call waiting for a connection, paired with currentCall.
     */
    public MaybeSubject signInSubject;
    public RefreshRequest refreshRequest;
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList<>();
    public final CompletableSubject readySignal = CompletableSubject.create();
    /**
     * Sent as the reset flag of the next SignInRequest; disconnect sets it back to true.
     */
    public boolean needsReset = true;
    public final RideSessionManager config;
    public final String appVersion;
    /** The driver's profile as the sign-in reports it. */
    public final ProfileState profileState = new ProfileState();
    /** Null until the driver's account is known to be moved over. */
    public MigrationState migrationState;
    /** The state flow shown last, which the next one that the start opens closes (SwitchFactory 7). */
    public ActiveFlow lastFlow;

    public SessionManager(Scheduler scheduler, RideSessionManager configManager, String appVersion) {
        super(scheduler, 1024);
        this.config = configManager;
        this.appVersion = appVersion;
    }

    /**
     * Builds a call for the current user address and either sends it now or parks it until
     * retryPending resends it. While disconnected but active, the caller gets a subject that stays
     * open; while disconnected and inactive, the call fails at once with SessionError 2.
     */
    public final Maybe sendRequest(String topic, CallKind onError, String event) {
        CallRequest callRequest = new CallRequest(topic);
        this.currentCall = callRequest;
        callRequest.address = this.userRequest;
        callRequest.kind = onError;
        callRequest.event = event;
        Maybe maybe;
        if (this.connected) {
            maybe = sendTracked(callRequest);
        } else {
            if (!isActive()) {
                return Maybe.error(new SessionError(2));
            }
            MaybeSubject subject = MaybeSubject.create();
            maybe = subject;
            // Only one waiting caller is tracked, so a second call while disconnected completes
            // the earlier subject empty and replaces it; the earlier caller's finally clears
            // currentCall, so this call is kept again.
            if (this.signInSubject != null) {
                this.signInSubject.onComplete();
                this.currentCall = callRequest;
            }
            this.signInSubject = subject;
        }
        // The finally action is attached on both paths, so it runs whether the call was sent
        // directly or waited.
        return new MaybeDoFinally<>(maybe, new SessionAction(this, 8));
    }

    /** Whether the connection to the dispatch server has been started. */
    public final boolean hasSession() {
        return this.eventBus != null && this.eventBus.started;
    }

    public final void publishEvent() {
        // Runs at the start of every startSignIn and before each update built by
        // CompletableSupplier.
        this.eventBus.start(new TrackerTask(PlatformInfo.getInstance(), 17));
    }

    /**
     * Resends what is waiting. A parked call comes before a refresh, and with neither the method
     * falls back to a fresh sign-in. Results go into the waiting subject, and an error with
     * SessionError code 3 becomes a plain completion instead of an error.
     */
    public final void retryPending() {
        Maybe maybeError;
        SubjectConsumer refreshSuccess;
        SubjectConsumer refreshError;
        OneShotAction refreshFinished;
        if (this.signInSubject != null) {
            maybeError = sendTracked(this.currentCall).onErrorComplete(new SwitchFunction(0));
            refreshSuccess = new SubjectConsumer(this.signInSubject, 0);
            refreshError = new SubjectConsumer(this.signInSubject, 1);
            refreshFinished = new OneShotAction(this.signInSubject, 1);
        } else {
            if (this.retrySubject == null) {
                startSignIn();
                return;
            }
            maybeError = sendTracked(this.refreshRequest).onErrorComplete(new SwitchFunction(1));
            // Type 2 delivers a RefreshResponse, while the call branch uses type 0 for a
            // CallResponse; both branches use type 1 for errors.
            refreshSuccess = new SubjectConsumer(this.retrySubject, 2);
            refreshError = new SubjectConsumer(this.retrySubject, 1);
            refreshFinished = new OneShotAction(this.retrySubject, 1);
        }
        maybeError.subscribe(refreshSuccess, refreshError, refreshFinished);
    }

    /**
     * Lets only one init request run at a time: it needs growth enabled, connected clear and no
     * earlier init subscription still live.
     */
    public final void startGrowthSession() {
        if (this.growthEnabled) {
            Disposable disposable = this.growthDisposable;
            if ((disposable == null || disposable.isDisposed()) && !this.connected) {
                BuildInfo buildInfo = AppInfo.BUILD;
                String os = (String) buildInfo.os;
                String assetsFolder = this.requestTracker.current().value();
                String timezone = TimeZone.getDefault().getID();
                InitRequest request = new InitRequest();
                request.appVersion = this.appVersion;
                request.os = os;
                request.assetsFolder = assetsFolder;
                request.timeZone = timezone;
                Encoder encoder = this.abConfig;
                if (encoder != null) {
                    String abMap = ((RemoteValues) encoder.source.values).getString("growth_server_ab_map");
                    if (abMap != null) {
                        growthServerAbMap.value = abMap;
                    }
                }
                growthBuildNumber.value = (String) buildInfo.buildNumber;
                request.abTests = this.abTests;
                // The installation id comes from the store's cache under INSTALLATION_ID_TAG, and
                // null is passed to Address.of when the tag is absent.
                request.installationId = Address.of(((Clock) ((StoreHolder) this.dependencies.store).cache.value).getString("INSTALLATION_ID_TAG", null));
                request.retry = false;
                dispatchState(ConnectionState.InitializingApp);
                Maybe maybe = sendTracked(request);
                MaybeHook maybeHook = new MaybeHook(maybe, new SessionAction(this, 13));
                // The same ConnectFlow type serves as the event callback and as the flatten
                // function that turns the response into the payload.
                Maybe maybe1 = new MaybeDoOnEvent<>(maybeHook, new ConnectFlow(this)).doOnComplete(new SessionAction(this, 14)).doOnError(new SessionConsumer(this, 7));
                // Keeping the disposable is what lets the guard above skip a second init while
                // this one is live.
                this.growthDisposable = new MaybeFlatten<>(maybe1, new ConnectFlow(this))
                        .subscribe(new SessionConsumer(this, 8), new SessionConsumer(this, 1), new SessionAction(this, 5));
            }
        }
    }

    /**
     * The event bus is started on every call, even when a sign-in is already running or cannot
     * start yet. The request itself goes out only with a known user address, connected set and no
     * live sign-in.
     */
    public final void startSignIn() {
        publishEvent();
        Disposable signInDisposable3 = this.signInDisposable;
        if (signInDisposable3 == null || signInDisposable3.isDisposed()) {
            Address user = this.userRequest;
            if (user != null && this.connected) {
                this.authParams = this.deviceParams;
                Boolean bool = this.needsReset;
                SignInRequest signInRequest = new SignInRequest();
                signInRequest.userAddress = user;
                signInRequest.reset = bool;
                signInRequest.secondaryAddress = this.secondaryRequest;
                signInRequest.primaryAddress = this.primaryRequest;
                signInRequest.params = this.deviceParams;
                signInRequest.tokenAddress = this.tokenRequest;
                this.signInDisposable = sendTracked(signInRequest).doOnDispose(new SessionAction(this, 6))
                        .subscribe(new SessionConsumer(this, 2), new SessionConsumer(this, 3), new SessionAction(this, 7));
                dispatchState(ConnectionState.SigningIn);
            }
        }
    }

    @Override
    public final Completable logoutCompletable() {
        Completable completable = Completable.fromCallable(new SessionCallable(this, 0));
        return completable.andThen(new CompletableFromAction(new SessionAction(this, 9)));
    }

    @Override
    public final void onDisconnect() {
        updateStatus(3);
    }

    @Override
    public final Completable getSessionCompletable() {
        return baseSessionCompletable().doFinally(new SessionAction(this, 10));
    }

    /**
     * The error is dropped: the returned completable completes at once.
     */
    @Override
    public final Completable onError(Throwable secret) {
        return CompletableEmpty.INSTANCE;
    }

    @Override
    public final Completable request(Message event) {
        // defer builds a new RequestTask result for each subscriber, so nothing happens until
        // subscription.
        return Completable.defer(new RequestTask(0, this, event));
    }

    @Override
    public final Maybe sendTracked(Message request) {
        return super.sendTracked(request).doOnSuccess(new SessionConsumer(this, 0));
    }

    /**
     * Drops the addresses and the last response and empties the pending cache entries;
     * deviceParams, authParams, profile and config data are left as they are.
     */
    public final void clearState() {
        this.userRequest = null;
        this.lastResponse = null;
        this.secondaryRequest = null;
        this.tokenRequest = null;
        this.primaryRequest = null;
        CacheState storage = this.cacheStore.state;
        storage.pending.clear();
        // Each remaining entry value is handed to ActionConsumer type 4; the entries map itself is
        // not cleared.
        storage.entries.values().forEach(new ActionConsumer(4));
    }

    /**
     * The new state is stored before any listener runs. Because the list is copy-on-write, a
     * listener that registers or unregisters during the loop does not disturb the iteration.
     */
    public final void dispatchState(ConnectionState connectionState) {
        String loggableMessage = "Event " + connectionState;
        logger.log(loggableMessage);
        this.state = connectionState;
        for (ConnectionListener listener : (CopyOnWriteArrayList<ConnectionListener>) this.listeners) {
            listener.onAuthState(connectionState);
        }
    }

    public final Completable baseSessionCompletable() {
        return super.getSessionCompletable().doFinally(new SessionAction(this, 4));
    }

    /**
     * Logs only when the reason has text, labelled remote or internal according to permanent. It
     * then forces a reset on the next sign-in, stops the event bus and announces RemoteDisconnect
     * or InternalDisconnect with the reason attached.
     */
    public final void disconnect(String reason, boolean permanent) {
        String message;
        if (CommonUtils.hasText(reason)) {
            Throwable throwable = new Throwable(reason);
            if (permanent) {
                message = "Remote disconnect.";
            } else {
                message = "Internal disconnect";
            }
            logger.error(message, throwable);
        }
        this.needsReset = true;
        this.eventBus.stop();
        ConnectionState retry = permanent ? ConnectionState.RemoteDisconnect : ConnectionState.InternalDisconnect;
        retry.reason = reason;
        dispatchState(retry);
    }
}
