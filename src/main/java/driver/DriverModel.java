package driver;

import app.clock.ServerClock;
import app.prefs.PreferenceStore;
import app.session.TimeSyncSession;

import entity.HeatmapData;
import entity.HeatmapRequest;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Supplier;

import model.WalletBalance;

/**
 * What the driver's screens show of the session: the driver's profile and settings, the stored
 * preferences and flags, and the streams of what the dispatch server sends. The session fills it;
 * there is one per session (of()).
 */
public final class DriverModel {
    private static final Map<Object, DriverModel> MODELS = new WeakHashMap<>();

    public PreferenceStore preferences;
    public Object trafficSettings;
    /** The sources of the driver's status, by their key. */
    public final Map<Object, Object> statusSources = new HashMap<>();
    public WalletBalance walletBalance;
    /** Flags of the screens kept for the session, such as whether a dialog was shown. */
    public final HashMap<String, Object> flags = new HashMap<>();
    /** The driver's profile (an entity.Profile) and channel settings (an entity.ChannelSettings). */
    public Object profile;
    public Object settings;
    /** The difference between the server's clock and the device's: the session's clock. */
    public final ServerClock serverTime;
    /** The map area that the driver looks at. */
    public Object mapArea;
    public Supplier<Object> offerStreamsProvider;
    /** Asks the server for the heatmap. */
    public Function<HeatmapRequest, Single<HeatmapData>> heatmapApi;

    public final BehaviorSubject<WalletBalance> balances = BehaviorSubject.create();
    public final PublishSubject<Object> statusEvents = PublishSubject.create();
    public final PublishSubject<Object> statusResets = PublishSubject.create();
    /** The driver's channel settings, each time the channels or the choice change; a new subscriber gets the last. */
    public final BehaviorSubject<Object> channelEvents = BehaviorSubject.create();
    public final PublishSubject<Object> jobEvents = PublishSubject.create();
    /** Each preorder that is assigned to the driver (session.SessionEvent), as it comes. */
    public Observable<Object> scheduledJobEvents = Observable.never();
    /** The phones that the driver's SOS calls, each list as it comes; a new subscriber gets the last. */
    public final BehaviorSubject<Object> sosEvents = BehaviorSubject.create();
    /** The driver's orders (session.SessionEvent): each as it stands now, then each as it changes. */
    public Observable<Object> orderEvents = Observable.never();
    /**
     * The page that the driver's state calls for, as the home step (app.bridge.HomeStep) tells each
     * change: the main page's 0, the order's on its way 2; a new subscriber gets the last.
     */
    public final BehaviorSubject<Object> stateEvents = BehaviorSubject.createDefault(0);
    public final PublishSubject<Object> trafficEvents = PublishSubject.create();
    /** Whether the driver's profile lets the heatmap show, as each profile comes. */
    public Observable<Object> heatmapEvents = Observable.never();

    public DriverModel(ServerClock serverTime) {
        this.serverTime = serverTime;
    }

    /** The model of the session. */
    public static synchronized DriverModel of(Object session) {
        return MODELS.computeIfAbsent(session, key -> new DriverModel(
                session instanceof TimeSyncSession ? ((TimeSyncSession) session).serverClock : new ServerClock()));
    }

    public Observable<WalletBalance> balanceUpdates() {
        return balances;
    }

    public Single<HeatmapData> requestHeatmap(HeatmapRequest request) throws Throwable {
        return heatmapApi.apply(request);
    }
}
