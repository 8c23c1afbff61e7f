package com.lanviren.taxi.driver;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import app.bridge.ConnectionListener;
import app.bridge.FirstSignInCompletedStep;
import app.bridge.InitializeAppStep;
import app.cache.CachedStore;
import app.captcha.RecaptchaV3Manager;
import app.chat.state.ChatMessageStore;
import app.config.RemoteConfig;
import app.core.AppContext;
import app.data.AppRepository;
import app.data.maybe.SessionManager;
import app.di.AppComponent;
import app.dispatch.Lifecycle;
import app.domain.usecase.RideSessionManager;
import app.factory.FeatureComponent;
import app.graph.AppGraph;
import app.host.StepHost;
import app.modules.ModuleHolder;
import app.modules.NetworkModule;
import app.modules.StorageModule;
import app.modules.ThreadModule;
import app.navigation.ScreenRouter;
import app.service.ConfigService;
import app.startup.AppModule;

import channel.ChannelClient;

import com.google.android.gms.internal.measurement.Q1_2;

import communication.ClientConfig;
import communication.ClientListener;
import communication.CommunicationClient;

import di.Dependencies;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

import logging.Logger;

import modules.InteractorModule;

import network.ApiClient;

import refs.CacheRef;

import resources.AppResources;

import settings.AppSettings;

import store.StoreHolder;

import timing.Timer;

import user.UserRepository;

/**
 * The app: when its process starts it builds the app's graph, its root component and the driver's
 * sessions joined to the dispatch server's connection, and the start steps; once the launcher screen
 * is up, the steps run. The dispatch server is at the host and port of the "dispatch.host" and
 * "dispatch.port" settings (system properties).
 */
public final class DriverApplication extends Application implements Application.ActivityLifecycleCallbacks {
    public final AppGraph graph = new AppGraph();
    public AppComponent component;
    public CommunicationClient client;
    public ScreenRouter router;
    public AppContext context;
    public StepHost host;
    /** The screens as they come up (resumed), where a store review is shown over. */
    public final io.reactivex.rxjava3.subjects.PublishSubject<Object> activities = io.reactivex.rxjava3.subjects.PublishSubject.create();
    /** Whether the start steps run already. */
    public boolean started;
    /** The screens open (created, not yet destroyed), which a sign-out closes. */
    public final java.util.Set<Activity> openScreens = new java.util.LinkedHashSet<>();

    @Override
    public void onCreate() {
        super.onCreate();
        Handler main = new Handler(Looper.getMainLooper());
        Scheduler scheduler = Schedulers.from(ContextCompat.getMainExecutor(this));
        RideSessionManager session = new RideSessionManager(scheduler);
        SessionManager sessionManager = new SessionManager(scheduler, session, versionName());
        storage.Clock tags = new storage.Clock();
        sessionManager.cacheStore = tags;
        sessionManager.dependencies = new Dependencies(new StoreHolder(new CacheRef(tags)), sessionManager);
        sessionManager.requestTracker = new RecaptchaV3Manager(new app.captcha.Transport() { }, new V2.PlatformClient(this));
        sessionManager.growthEnabled = true;

        graph.scheduler = scheduler;
        graph.logger = Logger.forClass(DriverApplication.class);
        graph.settings = new AppSettings(getSharedPreferences("app", MODE_PRIVATE));
        // The device's ids, which the init sends: the installation's own id, made on the first
        // start and kept in the app's settings, the attribution's id, the OS version and the
        // analytics' app instance id where it is known at the start. Play services' advertising id
        // needs the device's Play services, which are not linked here, so it stays unset.
        if (graph.settings.get("installation_id") == null) {
            graph.settings.putString("installation_id", java.util.UUID.randomUUID().toString());
        }
        com.google.android.gms.tasks.Task<String> instance = com.google.firebase.analytics.FirebaseAnalytics.getInstance(this).getAppInstanceId();
        new app.data.action.BindingAction(3, new singletons.SingletonHolder(tags), new records.DeviceIds(
                model.Address.of(graph.settings.get("installation_id")), com.appsflyer.AppsFlyerLib.getInstance().getAppsFlyerUID(this), null,
                android.os.Build.VERSION.RELEASE, instance.isSuccessful() ? instance.getResult() : null)).run();
        graph.storage = new app.storage.Storage(getSharedPreferences("storage", MODE_PRIVATE));
        graph.preferences = new app.prefs.PreferenceStore(getSharedPreferences("preferences", MODE_PRIVATE));
        graph.recaptchaManager = sessionManager.requestTracker;
        graph.rideSessionManager = session;
        graph.sessionManager = sessionManager;
        // The driver's locations, from the device's: each fix goes to the ride session and its tracker.
        graph.locationSource = new app.gps.FusedLocationSource(this, session).start();
        ChannelClient channel = new ChannelClient(sessionManager);
        graph.apiClient = new ApiClient(channel);
        // The rides' requests (an order's cancellation) go over the same channel.
        session.apiHolder = new holders.Holder(new network.RidesApi(channel));
        fd.RideUseCase rides = new fd.RideUseCase(session::request);
        rides.session = session;
        graph.repository = rides;
        graph.orderState = new app.orders.OrderRepository();
        graph.orders = new repository.OrderRepository(session);
        // The orders that the session was sent (its order updates), by id: a change of an order's
        // status finds the order there (the session's trip component).
        rides.orderStore = new orderdata.OrderStore();
        session.orderUpdates.subscribe(update -> {
            session.SessionEvent order = ((model.OrderUpdate) update).order;
            rides.orderStore.orders.put(new protocol.Address(order.getId().id, 0L), order);
        });
        id.TripComponent trip = new id.TripComponent(rides);
        session.tripSupplier = () -> trip;
        app.billing.SubscriptionRepository subscriptions = new app.billing.SubscriptionRepository();
        subscriptions.session = session;
        graph.subscriptions = subscriptions;
        graph.counters = new prefs.CounterPreferences(graph.preferences);
        graph.locale = java.util.Locale.getDefault().toLanguageTag();
        graph.settingFlag = new app.settings.SettingFlag();
        // The side menu's credit item shows while the driver's profile gives the balance's currency.
        ((app.settings.SettingFlag) graph.settingFlag).follow(session.profileSubject);
        graph.logoutAction = () -> sessionManager.logoutCompletable().subscribe();
        graph.remoteConfig = new config.RemoteConfig(new config.RemoteConfig.Source());
        services.ReviewRequester reviews = new services.ReviewRequester(this, activities);
        graph.services.reviewRequester = () -> reviews;
        services(graph, this, tags, scheduler);

        router = new ScreenRouter(this);
        RemoteConfig config = new RemoteConfig();
        context = new AppContext(null, config);
        context.session = session;
        // What the screens that edit the driver's account take: the server that keeps the work
        // profile, and the driver's profile as the server last sent or saved it (the session's
        // state); and the presenters' router, whose back leaves the screen on top.
        context.accountScreens = new base.PresenterComponent(null, new repository.AccountApi(session));
        session.sessionStateSubject.subscribe(state -> context.accountScreens.driverProfile = state);
        app.presenter.Services.router = new navigation.RouterImpl();
        // The presenters' permissions, asked for from the screen on top.
        app.presenter.Services.permissionManager = new common.PermissionManager(this, graph.storage);
        activities.map(java.util.Optional::of).subscribe(new app.presenter.DispatchConsumer(app.presenter.Services.permissionManager, 18));
        app.presenter.Services.router.backs.subscribe(back -> {
            if (router.activity != null) {
                router.activity.finish();
            }
        });
        AppRepository screens = new AppRepository(null, context, router);
        FeatureComponent features = screens.featureComponent();
        graph.interactorModule = new InteractorModule(features);
        component = new AppComponent(new ThreadModule(), new ModuleHolder(), graph);
        ((graph.AppGraph) graph).component = component;
        // The background work's session that the restrictions screen takes through the graph's
        // component (the root's contextFactory): the restrictions in force and the app's flags, with
        // the clock of the ride session's location source, the root component.
        background.Session background = new background.Session();
        background.preferences = new Z7.AppPreferences(graph.preferences);
        background.restrictions = restrictions.RestrictionItem.of(this, new restrictions.BackgroundRestrictions(this));
        graph.component = new AppGraph.Component(component, () -> background);
        session.locationSource = component;
        Set options = new LinkedHashSet();
        CachedStore store = new CachedStore(() -> options, HashSet::new, () -> options, () -> features, UserRepository::new);
        store.component = component;
        // The holders that the session's screens share (places, details, headers and the
        // selection), over the session's view of the server and its connectivity; the payment
        // screens check that they are there.
        components.ViewComponent view = (components.ViewComponent) graph.repository;
        core.ConnectivityProvider net = (core.ConnectivityProvider) component.sessionProvider.get();
        Lifecycle holders = new Lifecycle(new app.location.PlaceHolder(new sources.FavoritesSource(view), net), new app.location.DetailHolder(new sources.DetailSource(view), net),
                new app.location.HeaderHolder(new sources.SelectionSource(view), net), new app.location.SelectionTracker(new sources.GeocodeModule(view), net));
        // The items that the documents screen checks its form by once an upload ends (its
        // interactor's): the session state's, kept in step with its readiness and connectivity.
        graph.itemRepository = new app.location.ItemRepository(new sources.StoreSource(view), new store.ItemStore(null), net);
        session.component = new AppComponent(new StorageModule(), new NetworkModule(), component, holders, new AppModule(), store);
        // The scope that the session's screens are built in, whose component (the root) the documents form reads.
        session.scope = store;
        session.component.featureModule = screens;
        feature.FeatureModule navigation = new control.DriverControls();
        navigation.flowNavigator = features;
        session.component.module = navigation;
        // The payment screens' services (the credit screen, its top-up and transfer).
        payments(graph, session.component, features, this);
        // What the screens' presenters take from the graph and the components: the offers kept for
        // the driver (the main screen's offer actions, asked of the server over the session's
        // channel), the payout account on the server, the core that opens the screens, the profile
        // screens' module (its parent's component gives the API client, its graph the app's); and
        // the driver's preferences until saved anew.
        id.OfferActions offers = (id.OfferActions) graph.offerActions;
        offers.state.source.api = channel;
        graph.offerRepository = new repository.OfferRepository(offers, offers.state.syncUseCase, ((repository.OrderRepository) graph.orders).list);
        // The same offers, as the payment screens' lists watch their sync (app.domain.usecase.PayoutStream).
        session.trackerFactory = () -> offers;
        graph.payoutRepository = new app.location.PayoutRepository(new app.location.PayoutRepository.Remote(
                new app.location.PayoutRepository.Service(session::request)));
        component.coreComponent = session.component.coreComponent = new app.component.CoreComponent(features);
        session.component.owner = new modules.ProfileModule(new modules.ProfileModule(null, component, null), null, () -> graph);
        session.preferences = new settings.Preferences();
        // The session's state and tariff selection until the server sends them: a profile that
        // comes first is applied to them.
        session.state = session.sessionState = new model.ActiveSession();
        session.orderDetails = new model.TariffSelection();
        // The host's config that the screens read (session.config): the app's name, and the
        // currency and company of the driver's profile, anew with each profile that the server sends.
        session.profileSubject.subscribe(sent -> {
            model.DriverProfile profile = (model.DriverProfile) sent;
            // The signed-in driver's profile, which the app's flows read (the account flow's screen).
            context.profile = profile;
            session.config = new domain.FareConfig(profile.currency == null ? null : profile.currency.code, () -> getString(R.string.app_name));
            session.config.companyName = profile.name;
            // The profile is the driver's settings too (the payout's review status, among them).
            session.settings = profile;
            // The payment options of the driver's accounts, which the payment screens pay by.
            options.clear();
            if (profile.paymentOptions != null) {
                options.addAll(profile.paymentOptions);
            }
        });
        session.resources = new AppResources(getResources());
        session.storage = new AppSettings(getSharedPreferences("session", MODE_PRIVATE));
        // Orders and offers: an order's screen takes the session's tracker (the
        // services' one) for its order's actions; a change of an order's status is timed by the
        // session's clock (the device's).
        session.messageSender = new settings.SettingsStore();
        ((AppModule) session.component.appModule).connectionTrackerSupplier = () -> ((services.ServicesModule) graph.servicesModule).feeCalculator;
        // An offer that the server pushes (1185) goes to the offers' source, whose offers
        // OfferManager keeps with the others (the main screen and the orders list follow them).
        session.offerSubject.subscribe(message -> ((id.OfferActions) graph.offerActions).state.source.removals.onNext(((messages.OfferMessage) message).offer));
        // Each offer for a ride now among them opens its page (app.driver.offer.InstantOfferFlow).
        app.driver.offer.InstantOfferFlow.follow((repository.OfferRepository) graph.offerRepository, features, router);
        // The driver's orders, as the session reports each, are the offers that the driver took,
        // which the screens follow (the session's offers use case, usecase.OfferUseCase.take).
        session.orderUpdates.subscribe(update -> ((app.location.ActionSync) session.component.syncProvider.get()).useCase.take(((model.OrderUpdate) update).order));

        client = new CommunicationClient(graph.settings, null,
                new ClientConfig(System.getProperty("dispatch.host"), Integer.getInteger("dispatch.port", 0), 10000),
                new Timer(1000, 60000), sessionManager);
        // Both sessions send over the one connection: the ride session numbers its envelopes apart.
        session.sessionClient = sessionManager;
        session.envelopeIds.set(1L << 32);
        client.listeners.add(session.connection.callback);
        // Each new connection lets the start steps go on, on the main thread: the step to run starts
        // (again), so the init is sent on each connection. A state that the session reports does so
        // once it completes the running step (the step itself hears every state); restarting the
        // step on every state would send the init again on each failure, without end.
        client.listeners.add(new ClientListener() {
            @Override
            public void onSetup() {
                session.connection.connection = sessionManager.connection;
                main.post(host.stepSequence::restart);
            }
        });
        sessionManager.listeners.add((ConnectionListener) state -> main.post(() -> {
            if (host.stepSequence.current == null || host.stepSequence.current.isCompleted()) {
                host.stepSequence.restart();
            }
        }));
        // What the screens read of the ride session, joined to what sets it: the time check's
        // settings are the app's; the session's clock syncs with the server's on each connection
        // (a time request goes as a ping, whose pong tells the server's time; one without an answer
        // in 10 s failed); the company's contact (the settings menu's get-in-touch) and the SOS
        // phones come with each profile.
        session.settingsStore = new app.util.SettingsStore(graph.settings.preferences);
        session.timeRequests.subscribe(sync -> {
            app.protocol.PingRequest ping = new app.protocol.PingRequest();
            ping.sentAt = sync.sentAt;
            session.request(ping).timeout(10, java.util.concurrent.TimeUnit.SECONDS, scheduler).subscribe(
                    pong -> session.onServerTime(((app.protocol.PongMessage) pong).serverTime, System.currentTimeMillis()),
                    failed -> session.onSyncFailed());
        });
        client.listeners.add(new ClientListener() {
            @Override
            public void onSetup() {
                session.syncTime(new app.model.TimeSyncRequest(System.currentTimeMillis()));
            }
        });
        session.profileSubject.subscribe(sent -> {
            model.DriverProfile profile = (model.DriverProfile) sent;
            session.contactInfo = profile.contact;
            driver.DriverModel.of(session).sosEvents.onNext(profile.sosPhones != null ? profile.sosPhones : java.util.List.of());
        });

        // A sign-out (LogoutAccount, after the session's logout) ends the driver's session as the
        // host's handler of the sign-in states does (AuthEventHandler's StepHost kind, which needs
        // steps that the start has not): the home step is reset, every page of the driver closes, and
        // the steps run again from the first not done, which shows the sign-in status.
        sessionManager.listeners.add((ConnectionListener) state -> {
            if (state == app.data.maybe.ConnectionState.LogoutAccount) {
                host.homeStep.reset();
                openScreens.forEach(Activity::finish);
                host.stepSequence.restart();
            }
        });
        host = new StepHost(new ConfigService(config, sessionManager::execute));
        host.graph = graph;
        host.appContext = context;
        host.navigator = router;
        host.screens = router;
        host.stepSequence.steps.add(new InitializeAppStep(host));
        host.stepSequence.steps.add(new FirstSignInCompletedStep(host));
        host.homeStep = new app.bridge.HomeStep(host);
        host.stepSequence.steps.add(host.homeStep);
        registerActivityLifecycleCallbacks(this);
    }

    /**
     * Ends the app in an emulated process (Robolectric ends each test so): the start hears no more
     * states and the connection closes.
     */
    @Override
    public void onTerminate() {
        graph.sessionManager.listeners.clear();
        client.listeners.clear();
        client.stop();
        super.onTerminate();
    }

    /**
     * The services that the session's screens take: the user's session with its chat, the fee
     * tracker, the phone numbers' calls and texts; and the main screen's: whether the session is
     * connected, the driver's status as the server last set it, the online switch (a status request
     * through the ride session, answered with the status set), the offers' actions, the statistics,
     * map services, calendar and SOS.
     */
    public static void services(AppGraph graph, Context context, storage.Clock clock, Scheduler scheduler) {
        Q1_2 user = new Q1_2(new routing.Router());
        ChatMessageStore chats = new ChatMessageStore(clock);
        user.b = new chat.ChatComponent(() -> chats);
        graph.servicesModule = new services.ServicesModule(user, new app.wallet.payments.ConnectionTracker(scheduler));
        graph.settings2 = new settings.Settings2(new common.PhoneRegionRepository(context), context);
        RideSessionManager session = graph.rideSessionManager;
        // The messages of the orders' chats that the server sends are kept with each chat's.
        session.chatMessageSubject.subscribe(message -> chats.addMessage(((chat.ChatMessage) message).payload.event()));
        network.ConnectionState connection = new network.ConnectionState();
        session.messages.ofType(Boolean.class).subscribe(connection.holder.status.state.connected);
        graph.connectionState = connection;
        data.DriverStatusStore statuses = new data.DriverStatusStore();
        session.connectionStateSubject.subscribe(statuses.states);
        graph.statusStore = statuses;
        data.OnlineRequests online = new data.OnlineRequests();
        online.sender = on -> {
            protocol.StatusRequest request = new protocol.StatusRequest();
            request.status = on ? driverstatus.ConnectionStatus.ONLINE : driverstatus.ConnectionStatus.OFFLINE;
            return session.request(request).map(answer -> ((model.ConnectionStatusMessage) answer).status)
                    .doOnSuccess(statuses.states::onNext).toMaybe();
        };
        graph.onlineRequests = online;
        graph.offerActions = new id.OfferActions(new app.location.OfferManager(new tracking.SyncUseCase(), new sources.OfferSource((components.ViewComponent) graph.repository), session.getConfig()));
        graph.statisticsStore = new data.StatisticsStore();
        driver.DriverModel model = driver.DriverModel.of(session);
        model.preferences = graph.preferences;
        session.profileSubject.subscribe(profile -> model.profile = profile);
        model.settings = new entity.ChannelSettings();
        // The main screen follows the driver's channels (the profile's, and the ones picked, as each
        // profile comes and each choice is saved) and the wallet's balance (the session's, as each
        // batch of the wallet's transactions sets it).
        io.reactivex.rxjava3.core.Observable.merge(session.profileSubject, session.changes).subscribe(changed -> {
            java.util.List<?> picked = ((settings.Preferences) session.preferences).channels;
            ((entity.ChannelSettings) model.settings).selectedChannelIds = picked == null ? null
                    : picked.stream().map(channel -> ((model.Address) channel).id).collect(java.util.stream.Collectors.toSet());
            model.channelEvents.onNext(model.settings);
        });
        session.optionalRouteSubject.subscribe(balance -> ((java.util.Optional<model.WalletBalance>) balance).ifPresent(model.balances::onNext));
        model.offerStreamsProvider = () -> session.component.createNotifier();
        // The driver's orders as the session holds them (the trip on its way, back-to-trip), each
        // that ended as it leaves them, and each order that the server sends assigned ahead (a
        // preorder, the planned order's dialog).
        model.orderEvents = ((repository.OrderRepository) graph.orders).orders().observeOn(scheduler)
                .switchMap(orders -> io.reactivex.rxjava3.core.Observable.fromIterable((java.util.List<?>) orders))
                .mergeWith(((repository.OrderRepository) graph.orders).ended.observeOn(scheduler));
        model.scheduledJobEvents = session.orderUpdates.observeOn(scheduler).map(update -> ((model.OrderUpdate) update).order)
                .filter(order -> ((session.SessionEvent) order).status == domain.ProfileKey.ASSIGNED && !((session.SessionEvent) order).calendarNotified);
        // The heatmap: asked of the server, shown as each profile allows it.
        model.heatmapApi = request -> session.request(request).map(answer -> (entity.HeatmapData) answer);
        model.heatmapEvents = session.profileSubject.map(profile -> Boolean.TRUE.equals(((entity.Profile) profile).heatmapAvailable));
        graph.heatmapService = new data.HeatmapService(model);
        // The drivers near the driver, as the server reports them, for the drivers' control.
        data.DriversControlService drivers = new data.DriversControlService(model);
        session.getConfig().handlers.put(proto.DriversMessage.ID, message -> {
            scheduler.scheduleDirect(() -> drivers.update(((proto.DriversMessage) message).drivers));
            return true;
        });
        graph.driversControlService = drivers;
        graph.driversSettings = new data.DriversSettings();
        graph.calendar = new system.CalendarProvider(context);
        // How the orders' screen writes a job's place (the new preorder's place in its calendar event).
        graph.placeFormatter = new modules.PlaceFormatter();
        graph.sosController = new sos.SosController(context);
        graph.notificationsController = new id.NotificationsController();
        graph.restrictionsManager = new restrictions.RestrictionsManager(new restrictions.BackgroundRestrictions(context), graph.preferences);
        graph.rideAvailability = new control.RideAvailability();
        graph.notificationHelper = new permissions.NotificationHelper(context);
        // The customers' chosen pickups that the trip's screen follows (none is kept on this device
        // until one comes).
        app.location.SelectionObservables selections = new app.location.SelectionObservables(
                new sources.DraftSource((components.ViewComponent) graph.repository), new channels.FavoriteUseCase());
        graph.selectionProvider = () -> selections;
    }

    /**
     * The payment screens' services, as the session's component hands them out: the driver's saved
     * cards, the pay gate's registry (its server, gateway.GatewayApi; the payment screens check that
     * it is there), the stores of the payments by kind (each one store, whoever asks), the driver's
     * payment accounts, the reCAPTCHA token that a payment carries (none until a check gives one),
     * the wallet's module, the driver's documents and the drivers whom money may be sent to.
     */
    private static void payments(AppGraph graph, AppComponent component, FeatureComponent features, Context context) {
        AppModule module = (AppModule) component.appModule;
        repositories.CardsCache savedCards = new repositories.CardsCache();
        module.providerSupplier = () -> savedCards;
        handlers.Listener listener = new handlers.Listener();
        module.listenerProvider = () -> listener;
        // The pay gate, the top-up server and the wallet server: those on the side of the dispatch
        // server that this machine serves (their stand-ins, reached in memory), else the app's own.
        dispatch.DispatchServer side = dispatch.DispatchServer.serving;
        wallets.WalletServer walletServer = side != null ? side.wallets : new wallets.WalletServer(new gateway.GatewayApi(), new repository.TopUpApi());
        gateway.GatewayApi gateServer = walletServer.gate;
        app.core2.Registry gate = new app.core2.Registry(new gateway.PaymentGateway(new gateway.GatewayClient(gateServer)));
        gate.session = graph.rideSessionManager;
        module.registryProvider = module.registryHolderSupplier = () -> gate;
        app.core2.Resolver resolver = new app.core2.Resolver();
        module.resolverProvider = module.resolverSupplier = () -> resolver;
        module.checksProvider = module.guardedSupplier = () -> gate;
        app.data.DataSource source = new app.data.DataSource() { };
        module.dataSourceSupplier = () -> source;
        core.RefundService plans = new core.RefundService();
        module.writerSupplier = () -> plans;
        core.PaymentService payments = new core.PaymentService();
        module.clockSupplier = () -> payments;
        core.SourceService sources = new core.SourceService();
        module.storeSupplier = () -> sources;
        core.AccountService accounts = new core.AccountService();
        module.feesSupplier = () -> accounts;
        core.CardService cardPayments = new core.CardService();
        module.pixSupplier = () -> cardPayments;
        core.InvoiceService invoices = new core.InvoiceService();
        module.accountsSupplier = () -> invoices;
        keepPayGateMessages(gateServer, plans, invoices);
        app.wallet.payments.PaymentAccountSource paymentAccounts = new app.wallet.payments.PaymentAccountSource(6);
        module.paymentAccountSupplier = () -> paymentAccounts;
        graph.pipeline = new app.captcha.Pipeline(new app.captcha.Pipeline.State(null));
        // The wallet's part (the session's wallet module): the top-up service, which pays at the pay
        // gate, asks the wallet server for a top-up's source of funds, reaches the top-up server and
        // the e-wallets, and works out the fees; the driver's saved cards, and the flows that open
        // the top-up's steps.
        app.wallet.payments.WalletService topUpService = new app.wallet.payments.WalletService(gate, resolver, plans, paymentAccounts,
                new records.RecordStore(false), payments, sources, accounts, cardPayments, invoices, null, graph.pipeline);
        repository.TopUpApi topUpServer = walletServer.topUps;
        topUpService.repository = new repositories.WalletRepository(new api.WalletApiClient(new api.WalletApiClient.Gateway(walletServer)));
        topUpService.topUps = new repository.TopUpRepository(topUpServer, java.util.EnumSet.allOf(payments.PaymentMethodKind.class),
                new wallets.WalletClient(topUpServer), new wallets.WalletClient(topUpServer), new wallets.WalletClient(topUpServer));
        navigation.Navigator navigator = new navigation.Navigator(context);
        graph.rideSessionManager.analyticsTracker = new modules.AppModule(() -> topUpService, () -> topUpService, () -> savedCards, () -> navigator, () -> features, component);
        // The driver's documents (the payout's) are the documents form's store, which the root
        // component makes over the session's config: made now, it takes the documents that the
        // server sends after the sign-in.
        graph.documentsStore = ((AppComponent) component.parent).settingsProvider.get();
        // The drivers whom money may be sent to, as the server finds them by a phone number.
        graph.contacts = (contacts.ContactsRepository) query -> {
            proto.RecipientsRequest request = new proto.RecipientsRequest();
            request.phone = query;
            return graph.rideSessionManager.request(request).map(found -> ((proto.RecipientsRequest.Found) found).recipients);
        };
    }

    /**
     * The pay gate's message about each Pix or Fawry payment that it opens is kept in the store of
     * the payments of its kind, where the payment's step finds it.
     */
    private static void keepPayGateMessages(gateway.GatewayApi gate, core.RefundService plans, core.InvoiceService invoices) {
        paygate.factories.PlanPaymentFactory planEntries = new paygate.factories.PlanPaymentFactory(new payload.PayloadSpec(payload.PlanPayload.class));
        payments.InvoiceFactory invoiceEntries = new payments.InvoiceFactory(new payload.PayloadSpec(payload.ResultPayload.class));
        gate.messages.subscribe(message -> {
            if (payments.PaymentMethodKind.BY_PIX.name().equals(message.kind)) {
                plans.put(new model.Address(message.id), planEntries.apply(message));
            } else if (payments.PaymentMethodKind.BY_FAWRY.name().equals(message.kind)) {
                invoices.put(new model.Address(message.id), invoiceEntries.apply(message));
            }
        });
    }

    private String versionName() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** A screen is open until destroyed; the launcher screen, opened from the device's launcher, starts the steps once. */
    @Override
    public void onActivityCreated(Activity activity, Bundle state) {
        openScreens.add(activity);
        if (!started && Intent.ACTION_MAIN.equals(activity.getIntent().getAction())) {
            started = true;
            host.stepSequence.restart();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        router.activity = activity;
        activities.onNext(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (router.activity == activity) {
            router.activity = null;
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle state) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        openScreens.remove(activity);
    }
}
