/*
 * Wires the app's providers in one of two ways. The root constructor takes an AppGraph and makes
 * most providers memoized ServiceProviders that each pick one graph value by id, plus lambdas that
 * read the graph for the values screens use. The other constructor builds a child from a parent
 * AppComponent, chaining ScopedFactory, FactoryProvider and other factory wrappers onto the parent
 * and a StorageModule, then copying the parent's screen-facing providers and module fields by
 * reference. The create and accessor methods pull from these providers and return the value, or a
 * new object built around it. createSyncClient and createWorker cast fields to types that only the
 * child constructor stores, so they need a child.
 */
package app.di;

import app.dispatch.Lifecycle;

import app.driver.offer.RetryJoiner;
import app.driver.offer.ValueFactory;

import app.location.ActionSync;
import app.location.ComponentOwner;
import app.location.DetailHolder;
import app.location.HeaderHolder;
import app.location.PlaceHolder;
import app.location.SelectionTracker;

import handlers.Listener;
import app.core2.Registry;
import app.core2.Resolver;

import paygate.factories.FactoryProvider;

import id.OfferStreams;
import id.MideViaController;

import app.imaging.InstanceHolder;
import app.imaging.Memoizer;

import com.google.firebase.messaging.q_2;

import util.Checks;

import io.reactivex.rxjava3.core.Scheduler;

import java.util.Set;

import app.settings.SettingsStore;

import app.cache.CachedStore;

import app.util.Preconditions;

import app.modules.ModuleHolder;
import app.modules.NetworkModule;
import app.modules.StorageModule;
import app.modules.ThreadModule;

import app.version.VersionInfo;

import app.settings.Clock;
import app.system.ConnectivityProvider;

import app.factory.ProvidedFactory;
import app.factory.ScopedFactory;

import app.delegation.DelegatingFactory;

import app.combine.CombinedFactory;

import app.wrapping.Wrapper;

import app.lazy.LazyFactory;

import app.mapping.MappedFactory;

import app.defaults.DefaultFactory;

import app.startup.AppModule;

import app.storage.Storage;

import settings.Settings2;

import network.HttpClient;

import app.adapter.ClientAdapter;

import app.graph.AppGraph;

import app.billing.SubscriptionRepository;
import app.orders.OrderRepository;

import id.NotificationsController;

import prefs.CounterPreferences;

import sos.SosController;

import ui.ScreenParams;

import com.google.firebase.inject.Provider;

public final class AppComponent {

    /**
     * Holds the AppModule in a child and the AppGraph itself at the root; createSyncClient casts
     * it to AppModule, so that method needs a child.
     */
    public final Object appModule;
    /**
     * The parent AppComponent in a child, the ModuleHolder at the root; createWorker casts it to
     * AppComponent to borrow the parent's scheduler.
     */
    public final Object parent;
    /**
     * A CachedStore in a child, whose two set providers createSyncClient reads; at the root an
     * InstanceHolder over the graph, which is the delegate of every ServiceProvider there except
     * apiProvider's.
     */
    public final Object holder;
    /**
     * The Lifecycle passed to a child, which createSyncClient starts; the root stores the memoized
     * ServiceProvider with id 26 here instead.
     */
    public final Object lifecycle;

    /**
     * Each constructor builds these itself: a child chains them onto its parent's values through
     * ScopedFactory(parent, n) and onto clientProvider through FactoryProvider(clientProvider, n),
     * while the root makes most of them memoized ServiceProviders that pick one graph value by id.
     */
    public final Provider contextProvider;
    public final Provider wrappedContext;
    public final Provider clientProvider;
    /**
     * In a child the parent's value with id 1, which the store, sync, reporter, logger, monitor,
     * formatter and validator providers all take; at the root two memoized DelegatingFactory
     * layers over apiProvider.
     */
    public final Provider sessionProvider;
    public final Provider storeProvider;
    public final Provider settingsProvider;
    public final Provider cacheProvider;
    /**
     * Read by createScheduler, and through it by a child's createWorker; a child derives it from
     * clientProvider, while the root's comes from graph.scheduler() via ServiceProvider id 14.
     */
    public final Provider schedulerProvider;
    public final Provider syncProvider;
    /**
     * At the root this is ServiceProvider id 20 over id 22, so get() returns the graph's
     * RideSessionManager.getConfig(); the root's session, monitor, filter, settings and cache
     * providers are DelegatingFactory chains that start from it.
     */
    public final Provider apiProvider;
    public final Provider reporterProvider;
    /**
     * Read as a PlaceHolder by createAnalytics and as a Clock by createClock, so both casts must
     * hold for the one value it supplies.
     */
    public final Provider loggerProvider;
    public final Provider monitorProvider;
    public final Provider notifierProvider;
    /**
     * Not memoized in a child, where it maps syncProvider; at the root ServiceProvider id 3, which
     * returns the graph component's sendProvider value.
     */
    public final Provider repositoryProvider;
    public final Provider contextFactory;
    public final Provider pipelineProvider;
    public final Provider handlerProvider;
    public final Provider routerProvider;
    public final Provider authProvider;
    public final Provider tokenProvider;
    public final Provider transportProvider;
    public final Provider connectorProvider;
    public final Provider sendProvider;
    public final Provider retryProvider;
    public final Provider filterProvider;
    public final Provider trackerProvider;
    public final Provider formatterProvider;
    public final Provider configProvider;
    public final Provider encoderProvider;
    public final Provider dispatcherProvider;
    public final Provider storageProvider;
    public final Provider validatorProvider;

    /**
     * The values that the screens' presenters read. The root component reads each from the app's
     * graph when asked; a component made for a screen hands out its parent's.
     */
    public final Provider apiClientProvider;
    public final Provider walletLinks;
    public final Provider documentsStoreProvider;
    public final Provider itemRepositoryProvider;
    public final Provider contactsProvider;
    public final Provider remoteConfig;
    public final Provider payoutRepositoryProvider;
    public final Provider navigatorProvider;
    public final Provider settingFlag;
    public final Provider offerRepositoryProvider;
    public final Provider calendarProvider;
    public final Provider placeFormatterProvider;
    public final Provider<geocoding.AddressMapper> addressMapperProvider;
    public final Provider notificationHelperProvider;
    public final Provider localeProvider;
    public final Provider connectionProvider;
    public final Provider statusStoreProvider;
    public final Provider onlineRequestsProvider;
    public final Provider offerActionsProvider;
    public final Provider statisticsStoreProvider;
    public final Provider heatmapServiceProvider;
    public final Provider driversControlServiceProvider;
    public final Provider driversSettingsProvider;
    public final Provider restrictionsProvider;
    public final Provider rideAvailabilityProvider;
    public final Provider restrictions;
    public final Provider bubbleSettings;
    public final Provider subscriptionsProvider;
    public final Provider orderStateProvider;
    public final Provider ordersProvider;
    public final Provider screenParamsProvider;
    public final Provider sosProvider;
    public final Provider notificationsProvider;
    public final Provider countersProvider;
    /** The app's key-value storage (the payment screens keep their order keys there). */
    public final Provider appStorage;

    /**
     * The modules that a screen's presenter takes its parts from. A component made for a screen
     * starts with its parent's; whoever builds it for a screen may set the screen's own.
     */
    public Object interactorModule;
    public Object coreComponent;
    public Object featureModule;
    public Object module;
    /** The services of the user's session (services.ServicesModule; also the chat's, as ChatModule). */
    public Object servicesModule;
    /** Gives the customers' chosen pickups (app.location.SelectionObservables). */
    public Provider selectionProvider;
    /**
     * The AppGraph at the root; a child copies its parent's, so every component in a chain that
     * starts at a root refers to the root's graph.
     */
    public Object owner;

    /**
     * Builds a child component: the parent's own providers are reached through
     * ScopedFactory(parent, n), the StorageModule supplies the client chain, and the screen-facing
     * providers and module fields are copied from the parent at the end. The parent is
     * dereferenced directly, so it must be non-null.
     */
    public AppComponent(StorageModule storageModule, NetworkModule networkModule, AppComponent appComponent, Lifecycle lifecycle, AppModule appModule, CachedStore cachedStore) {
        this.appModule = appModule;
        this.parent = appComponent;
        this.holder = cachedStore;
        this.lifecycle = lifecycle;
        // The parent's value with id 11 backs createPreferences; wrappedContext and
        // settingsProvider each wrap it in a DelegatingFactory, and storeProvider consumes the
        // first of those.
        this.contextProvider = new ScopedFactory(appComponent, 11);
        this.wrappedContext = new DelegatingFactory(this.contextProvider, 24);
        // The client is built in three memoized layers over the StorageModule: the parent's id-0
        // value feeds baseClient, which feeds wrappedClient, which feeds clientProvider; every
        // FactoryProvider(clientProvider, n) after this reads from the outermost layer.
        Provider delegate = new ScopedFactory(appComponent, 0);
        Provider baseClient = Memoizer.memoize(new ProvidedFactory(storageModule, delegate, 0));
        Provider wrappedClient = Memoizer.memoize(new ProvidedFactory(storageModule, baseClient, 2));
        this.clientProvider = Memoizer.memoize(new ProvidedFactory(storageModule, wrappedClient, 1));
        // Feeds only storeProvider, as its second argument.
        FactoryProvider combined = new FactoryProvider(clientProvider, 24);
        this.sessionProvider = new ScopedFactory(appComponent, 1);
        // The casts need wrappedContext and sessionProvider to be built as DelegatingFactory and
        // ScopedFactory just above, so this line must stay after both.
        this.storeProvider = Memoizer.memoize(new CombinedFactory((DelegatingFactory) this.wrappedContext, combined, (ScopedFactory) this.sessionProvider, 13));
        this.settingsProvider = new DelegatingFactory((ScopedFactory) this.contextProvider, 25);
        this.cacheProvider = new FactoryProvider(this.clientProvider, 25);
        FactoryProvider schedulerSource = new FactoryProvider(clientProvider, 26);
        // The (char) 0 argument picks ValueFactory's char-taking constructor by Java overload
        // rules, as the (byte) 0 in configProvider picks a byte-taking one.
        this.schedulerProvider = Memoizer.memoize(new ValueFactory(schedulerSource, (char) 0));
        // Combines settings, cache, session and scheduler, so it must follow all four;
        // createNotifier reads it as an ActionSync and repositoryProvider maps it again.
        this.syncProvider = Memoizer.memoize(new VersionInfo((DelegatingFactory) this.settingsProvider, (FactoryProvider) this.cacheProvider, (ScopedFactory) this.sessionProvider, this.schedulerProvider, 2));
        FactoryProvider apiSource = new FactoryProvider(clientProvider, 20);
        this.apiProvider = Memoizer.memoize(new MappedFactory(apiSource, 6));
        FactoryProvider reporterSource = new FactoryProvider(clientProvider, 18);
        // The reporter and logger each pair a FactoryProvider source from clientProvider with
        // sessionProvider, differing only in source id and the ValueFactory's last argument.
        this.reporterProvider = Memoizer.memoize(new ValueFactory(reporterSource, (ScopedFactory) this.sessionProvider, 8));
        FactoryProvider loggerSource = new FactoryProvider(clientProvider, 16);
        this.loggerProvider = Memoizer.memoize(new ValueFactory(loggerSource, (ScopedFactory) this.sessionProvider, 6));
        FactoryProvider monitorSource = new FactoryProvider(clientProvider, 27);
        this.monitorProvider = Memoizer.memoize(new CombinedFactory(monitorSource, (ScopedFactory) this.sessionProvider));
        // notifierProvider is memoized while repositoryProvider is not, so repositoryProvider's
        // MappedFactory runs on every get() over the memoized syncProvider.
        this.notifierProvider = Memoizer.memoize(new MappedFactory(this.storeProvider, 8));
        this.repositoryProvider = new MappedFactory(this.syncProvider, 9);
        this.contextFactory = new ScopedFactory(appComponent, 4);
        ScopedFactory handlerSource = new ScopedFactory(appComponent, 5);
        ScopedFactory scopedFactory = new ScopedFactory(appComponent, 2);
        this.pipelineProvider = new FactoryProvider(clientProvider, 17);
        // Combines the parent's ids 5 and 2 with pipelineProvider; it must exist before
        // routerProvider, which sendProvider, retryProvider and filterProvider then take.
        this.handlerProvider = Memoizer.memoize(new CombinedFactory(handlerSource, scopedFactory, this.pipelineProvider, 12));
        this.routerProvider = Memoizer.memoize(new ValueFactory((ScopedFactory) this.contextFactory, this.handlerProvider, 2));
        // The parent's id-7 value is shared by the auth, token, transport, connector, send, retry
        // and filter providers; none of these is memoized here.
        ScopedFactory authSource = new ScopedFactory(appComponent, 7);
        this.authProvider = new DelegatingFactory(authSource, 2);
        ScopedFactory tokenSource = new ScopedFactory(appComponent, 6);
        DelegatingFactory delegatingFactory = new DelegatingFactory(tokenSource, 9);
        this.tokenProvider = new ValueFactory(authSource, delegatingFactory, 3);
        ScopedFactory transportSource = new ScopedFactory(appComponent, 3);
        ScopedFactory pipelineFactory = new ScopedFactory(appComponent, 8);
        this.transportProvider = new CombinedFactory(authSource, transportSource, pipelineFactory, 7);
        this.connectorProvider = new DelegatingFactory(authSource, 10);
        new DelegatingFactory(authSource, 6);
        ScopedFactory retrySource = new ScopedFactory(appComponent, 9);
        // sendProvider and retryProvider get identical arguments, routerProvider twice among them,
        // and differ only in the final 0 or 1 passed to RetryJoiner.
        this.sendProvider = new RetryJoiner(authSource, this.routerProvider, pipelineFactory, retrySource, this.routerProvider, 0);
        this.retryProvider = new RetryJoiner(authSource, this.routerProvider, pipelineFactory, retrySource, this.routerProvider, 1);
        this.filterProvider = new ValueFactory(authSource, this.routerProvider, 0);
        FactoryProvider trackerSource = new FactoryProvider(clientProvider, 19);
        // createStorage reads this as a Storage; it is a different provider from appStorage, which
        // storage() reads.
        this.trackerProvider = Memoizer.memoize(new MappedFactory(trackerSource, 5));
        this.formatterProvider = Memoizer.memoize(new ValueFactory((FactoryProvider) this.pipelineProvider, (ScopedFactory) this.sessionProvider, 7));
        FactoryProvider configSource = new FactoryProvider(clientProvider, 23);
        this.configProvider = Memoizer.memoize(new ValueFactory(configSource, (byte) 0));
        FactoryProvider encoderSource = new FactoryProvider(clientProvider, 22);
        this.encoderProvider = Memoizer.memoize(new ValueFactory(encoderSource));
        FactoryProvider dispatcherSource = new FactoryProvider(clientProvider, 28);
        this.dispatcherProvider = Memoizer.memoize(new MappedFactory(dispatcherSource, 7));
        // storageProvider combines contextFactory, a Wrapper over the AppModule and two mappings
        // of the same parent value (id 10) with different mapping ids.
        Wrapper wrapper = new Wrapper(appModule, 6);
        ScopedFactory storageSource = new ScopedFactory(appComponent, 10);
        MappedFactory firstMapping = new MappedFactory(storageSource, 10);
        MappedFactory secondMapping = new MappedFactory(storageSource, 11);
        this.storageProvider = Memoizer.memoize(new VersionInfo((ScopedFactory) this.contextFactory, wrapper, firstMapping, secondMapping, 4));
        FactoryProvider validatorSource = new FactoryProvider(clientProvider, 21);
        // createAnalytics reads this as its HeaderHolder argument.
        this.validatorProvider = Memoizer.memoize(new ValueFactory(validatorSource, (ScopedFactory) this.sessionProvider, 9));

        // From here the child holds the parent's provider objects themselves rather than wrapping
        // them, so a get() on either runs the root's lambda and reads the graph at that moment.
        this.apiClientProvider = appComponent.apiClientProvider;
        this.walletLinks = appComponent.walletLinks;
        this.documentsStoreProvider = appComponent.documentsStoreProvider;
        this.itemRepositoryProvider = appComponent.itemRepositoryProvider;
        this.contactsProvider = appComponent.contactsProvider;
        this.remoteConfig = appComponent.remoteConfig;
        this.payoutRepositoryProvider = appComponent.payoutRepositoryProvider;
        this.navigatorProvider = appComponent.navigatorProvider;
        this.settingFlag = appComponent.settingFlag;
        this.offerRepositoryProvider = appComponent.offerRepositoryProvider;
        this.calendarProvider = appComponent.calendarProvider;
        this.placeFormatterProvider = appComponent.placeFormatterProvider;
        this.addressMapperProvider = appComponent.addressMapperProvider;
        this.notificationHelperProvider = appComponent.notificationHelperProvider;
        this.localeProvider = appComponent.localeProvider;
        this.connectionProvider = appComponent.connectionProvider;
        this.statusStoreProvider = appComponent.statusStoreProvider;
        this.onlineRequestsProvider = appComponent.onlineRequestsProvider;
        this.offerActionsProvider = appComponent.offerActionsProvider;
        this.statisticsStoreProvider = appComponent.statisticsStoreProvider;
        this.heatmapServiceProvider = appComponent.heatmapServiceProvider;
        this.driversControlServiceProvider = appComponent.driversControlServiceProvider;
        this.driversSettingsProvider = appComponent.driversSettingsProvider;
        this.restrictionsProvider = appComponent.restrictionsProvider;
        this.rideAvailabilityProvider = appComponent.rideAvailabilityProvider;
        this.restrictions = appComponent.restrictions;
        this.bubbleSettings = appComponent.bubbleSettings;
        this.subscriptionsProvider = appComponent.subscriptionsProvider;
        this.orderStateProvider = appComponent.orderStateProvider;
        this.ordersProvider = appComponent.ordersProvider;
        this.screenParamsProvider = appComponent.screenParamsProvider;
        this.sosProvider = appComponent.sosProvider;
        this.notificationsProvider = appComponent.notificationsProvider;
        this.countersProvider = appComponent.countersProvider;
        this.appStorage = appComponent.appStorage;
        // These module fields are copied as references now; reassigning one on the parent
        // afterwards does not change this child's copy.
        this.interactorModule = appComponent.interactorModule;
        this.coreComponent = appComponent.coreComponent;
        this.featureModule = appComponent.featureModule;
        this.module = appComponent.module;
        this.servicesModule = appComponent.servicesModule;
        this.selectionProvider = appComponent.selectionProvider;
        this.owner = appComponent.owner;
    }

    /**
     * Gathers a q_2's inputs from this child's CachedStore and AppModule; the sets, listener and
     * registry are fetched before lifecycle.start(), the checks value and resolver after it. Each
     * call starts the lifecycle again and builds a new q_2.
     */
    public q_2 createSyncClient() {
        CachedStore holder = (CachedStore) this.holder;
        // The two sets come from the CachedStore's own providers, not this component's; each is
        // passed to Preconditions.requireNonNull before use.
        Set primarySet = (Set) ((Provider) holder.primaryProvider).get();
        Preconditions.requireNonNull(primarySet);
        Set secondarySet = (Set) ((Provider) holder.secondaryProvider).get();
        Preconditions.requireNonNull(secondarySet);
        AppModule appModule = (AppModule) this.appModule;
        Listener listener = (Listener) appModule.listenerProvider.get();
        Preconditions.requireNonNull(listener);

        Registry registry = (Registry) appModule.registryProvider.get();
        Preconditions.requireNonNull(registry);

        ((Lifecycle) this.lifecycle).start();

        // Runs after lifecycle.start(), so the checks value and the resolver are only taken once
        // the lifecycle has been started on this call.
        Checks.check(appModule.checksProvider.get());
        Resolver resolver = (Resolver) appModule.resolverProvider.get();
        Preconditions.requireNonNull(resolver);
        // The registry is not an argument; the q_2 takes the primary set, secondary set, listener
        // and resolver in that order.
        return new q_2(primarySet, secondarySet, listener, resolver);
    }

    /**
     * Takes the memoized apiProvider's value as an HttpClient and wraps it in a new ClientAdapter
     * and ConnectivityProvider on each call; at the root that value is
     * RideSessionManager.getConfig(), so the cast holds only if that is an HttpClient.
     */
    public ConnectivityProvider createSessionManager() {
        HttpClient client = (HttpClient) apiProvider.get();
        return new ConnectivityProvider(new ClientAdapter(client));
    }

    /**
     * Each call builds a new Lifecycle from the logger, reporter, validator and formatter values,
     * in the order its constructor takes them.
     */
    public Lifecycle createAnalytics() {
        PlaceHolder tracking = (PlaceHolder) loggerProvider.get();
        DetailHolder location = (DetailHolder) reporterProvider.get();
        HeaderHolder session = (HeaderHolder) validatorProvider.get();
        SelectionTracker analytics = (SelectionTracker) formatterProvider.get();
        return new Lifecycle(tracking, location, session, analytics);
    }

    /**
     * A child's createWorker calls this on the parent; at the root the value is graph.scheduler().
     */
    public Scheduler createScheduler() {
        return (Scheduler) schedulerProvider.get();
    }

    /**
     * Wraps syncProvider's value in a new OfferStreams per call; at the root that value is
     * ServiceProvider id 7's new Interceptor.
     */
    public OfferStreams createNotifier() {
        ActionSync sync = (ActionSync) syncProvider.get();
        return new OfferStreams(sync);
    }

    /**
     * At the root this returns graph.settings2() through ServiceProvider id 18.
     */
    public Settings2 createConfig() {
        return (Settings2) configProvider.get();
    }

    /**
     * Goes through trackerProvider: in a child a memoized mapping of clientProvider's id-19
     * source, at the root the RetryJoiner over notifier, handler, router and scheduler.
     */
    public Storage createStorage() {
        return (Storage) trackerProvider.get();
    }

    /**
     * Reads appStorage, which in every component runs the root's lambda returning appGraph.storage
     * at call time.
     */
    public Storage storage() {
        return (Storage) appStorage.get();
    }

    /**
     * At the root graph.settingsStore via ServiceProvider id 21; in a child the parent's value
     * with id 11.
     */
    public SettingsStore createPreferences() {
        return (SettingsStore) contextProvider.get();
    }

    /**
     * Shares loggerProvider with createAnalytics, which takes the same value as a PlaceHolder.
     */
    public Clock createClock() {
        return (Clock) loggerProvider.get();
    }

    /**
     * The scheduler comes from the parent's createScheduler, not this component's, so the parent
     * must be an AppComponent; at the root parent is the ModuleHolder and the cast throws
     * ClassCastException.
     */
    public MideViaController createWorker() {
        ComponentOwner connection = (ComponentOwner) dispatcherProvider.get();
        SelectionTracker analytics = (SelectionTracker) formatterProvider.get();
        Scheduler scheduler = ((AppComponent) parent).createScheduler();
        Preconditions.requireNonNull(scheduler);
        return new MideViaController(connection, analytics, scheduler);
    }

    /**
     * This and the accessors below read providers copied from the root, so in any component they
     * return the graph's current field, here appGraph.subscriptions.
     */
    public SubscriptionRepository subscriptionRepository() {
        return (SubscriptionRepository) subscriptionsProvider.get();
    }

    /**
     * orderRepository and userRepository use different providers: orderStateProvider reads
     * appGraph.orderState and ordersProvider appGraph.orders.
     */
    public OrderRepository orderRepository() {
        return (OrderRepository) orderStateProvider.get();
    }

    /** The driver's orders as the session receives them. */
    public repository.OrderRepository userRepository() {
        return (repository.OrderRepository) ordersProvider.get();
    }

    public ScreenParams screenParams() {
        return (ScreenParams) screenParamsProvider.get();
    }

    public SosController sosController() {
        return (SosController) sosProvider.get();
    }

    public NotificationsController notificationsController() {
        return (NotificationsController) notificationsProvider.get();
    }

    /**
     * Returns appGraph.counters, read at call time through the root's lambda.
     */
    public CounterPreferences counterPreferences() {
        return (CounterPreferences) countersProvider.get();
    }

    /**
     * Builds the root over an AppGraph: appModule and owner hold the graph, holder becomes an
     * InstanceHolder around it, most providers become memoized ServiceProviders, and the
     * screen-facing providers become lambdas over the graph.
     */
    public AppComponent(ThreadModule threadModule, ModuleHolder moduleHolder, AppGraph appGraph) {
        this.appModule = appGraph;
        this.parent = moduleHolder;
        // The check runs after appModule is assigned but before the InstanceHolder is built around
        // the graph.
        Preconditions.requireNonNull(appGraph, "instance cannot be null");
        this.holder = new InstanceHolder(appGraph);

        // ServiceProvider id 4 returns graph.repository; it reaches the component only as an input
        // to clientProvider's LazyFactory.
        Provider repositorySource = Memoizer.memoize(new ServiceProvider(moduleHolder, (Provider) this.holder, 4));

        this.clientProvider = Memoizer.memoize(new LazyFactory(moduleHolder, (InstanceHolder) this.holder, repositorySource, 2));

        this.storeProvider = Memoizer.memoize(new ServiceProvider(moduleHolder, (InstanceHolder) this.holder, 8));
        this.schedulerProvider = Memoizer.memoize(new ServiceProvider(moduleHolder, (InstanceHolder) this.holder, 14));
        this.syncProvider = Memoizer.memoize(new ServiceProvider(moduleHolder, (InstanceHolder) this.holder, 7));

        // Two levels: id 22 returns the graph's RideSessionManager, and id 20 takes that provider
        // as its delegate and returns manager.getConfig().
        Provider legacyFactory = Memoizer.memoize(new ServiceProvider(moduleHolder, (InstanceHolder) this.holder, 22));
        this.apiProvider = Memoizer.memoize(new ServiceProvider(moduleHolder, legacyFactory, 20));

        // Combines sync, api and scheduler, so it must follow all three; it is not memoized.
        this.retryProvider = new CombinedFactory(syncProvider, apiProvider, schedulerProvider, 8);

        Provider nullUpdateFactory = Memoizer.memoize(DefaultFactory.instance);

        Memoizer.memoize(new ValueFactory((CombinedFactory) this.retryProvider, nullUpdateFactory, 5));

        this.reporterProvider = Memoizer.memoize(new ServiceProvider(moduleHolder, (InstanceHolder) this.holder, 17));

        // loggerProvider is two memoized DelegatingFactory layers over reporterProvider, which is
        // ServiceProvider id 17 returning graph.settings.
        Provider factoryProvider = Memoizer.memoize(new DelegatingFactory(this.reporterProvider, 7));

        this.loggerProvider = Memoizer.memoize(new DelegatingFactory(factoryProvider, 22));

        DelegatingFactory monitorSource = new DelegatingFactory(this.apiProvider, 15);
        this.monitorProvider = Memoizer.memoize(new DelegatingFactory(monitorSource, 21));

        Memoizer.memoize(new ServiceProvider(moduleHolder, (InstanceHolder) this.holder, 15));

        this.notifierProvider = Memoizer.memoize(new ServiceProvider(moduleHolder, (InstanceHolder) this.holder, 13));
        this.handlerProvider = Memoizer.memoize(new ServiceProvider(moduleHolder, (InstanceHolder) this.holder, 10));
        this.routerProvider = Memoizer.memoize(new ServiceProvider(moduleHolder, (InstanceHolder) this.holder, 27));

        // Needs notifier, handler, router and scheduler built first; createStorage takes its value
        // as a Storage.
        this.trackerProvider = Memoizer.memoize(new RetryJoiner(moduleHolder, this.notifierProvider, this.handlerProvider, this.routerProvider, this.schedulerProvider));

        this.formatterProvider = Memoizer.memoize(new ServiceProvider(moduleHolder, (InstanceHolder) this.holder, 9));
        this.configProvider = Memoizer.memoize(new ServiceProvider(moduleHolder, (InstanceHolder) this.holder, 18));
        this.encoderProvider = Memoizer.memoize(new ServiceProvider(moduleHolder, (InstanceHolder) this.holder, 11));
        this.dispatcherProvider = Memoizer.memoize(new ServiceProvider(moduleHolder, (InstanceHolder) this.holder, 6));

        Provider delegatingFactory = new DelegatingFactory(this.apiProvider, 17);
        delegatingFactory = new DelegatingFactory((DelegatingFactory) delegatingFactory, 23);
        delegatingFactory = new DelegatingFactory((DelegatingFactory) delegatingFactory, 8);
        Memoizer.memoize((DelegatingFactory) delegatingFactory);

        this.storageProvider = Memoizer.memoize(new ServiceProvider(moduleHolder, (InstanceHolder) this.holder, 19));
        this.validatorProvider = Memoizer.memoize(new ServiceProvider(moduleHolder, (InstanceHolder) this.holder, 16));

        // Here lifecycle is a provider (ServiceProvider id 26, graph.sink()), not the Lifecycle a
        // child holds.
        this.lifecycle = Memoizer.memoize(new ServiceProvider(moduleHolder, (InstanceHolder) this.holder, 26));

        // contextProvider is graph.settingsStore (id 21), so createPreferences returns it;
        // wrappedContext is a separate ServiceProvider (id 23) rather than a wrapper of it.
        this.contextProvider = Memoizer.memoize(new ServiceProvider(moduleHolder, (InstanceHolder) this.holder, 21));
        this.wrappedContext = Memoizer.memoize(new ServiceProvider(moduleHolder, (InstanceHolder) this.holder, 23));

        DelegatingFactory sessionSource = new DelegatingFactory(this.apiProvider, 14);
        this.sessionProvider = Memoizer.memoize(new DelegatingFactory(sessionSource, 20));

        Provider provider = this.apiProvider;
        DelegatingFactory delegatingFactory2 = new DelegatingFactory(provider, 16);
        DelegatingFactory filterSource = new DelegatingFactory(provider, 13);

        // filterProvider itself is not memoized, but settingsProvider and cacheProvider, which
        // each combine it with another apiProvider chain, are.
        this.filterProvider = new DelegatingFactory(filterSource, 19);
        this.settingsProvider = Memoizer.memoize(new CombinedFactory(delegatingFactory2, (DelegatingFactory) this.filterProvider));

        DelegatingFactory delegatingFactory3 = new DelegatingFactory(this.apiProvider, 12);
        this.cacheProvider = Memoizer.memoize(new CombinedFactory(delegatingFactory3, this.filterProvider));

        // repositoryProvider and contextFactory read the graph's component for ids 3 and 2 rather
        // than a graph field.
        this.repositoryProvider = Memoizer.memoize(new ServiceProvider(moduleHolder, (InstanceHolder) this.holder, 3));
        this.contextFactory = Memoizer.memoize(new ServiceProvider(moduleHolder, (InstanceHolder) this.holder, 2));

        this.pipelineProvider = Memoizer.memoize(new ServiceProvider(moduleHolder, (InstanceHolder) this.holder, 24));

        this.authProvider = Memoizer.memoize(new ServiceProvider(moduleHolder, (InstanceHolder) this.holder, 12));

        this.tokenProvider = Memoizer.memoize(new ServiceProvider(moduleHolder, (InstanceHolder) this.holder, 0));

        this.transportProvider = Memoizer.memoize(new ServiceProvider(moduleHolder, (InstanceHolder) this.holder, 1));
        this.connectorProvider = Memoizer.memoize(new ServiceProvider(moduleHolder, (InstanceHolder) this.holder, 25));
        this.sendProvider = Memoizer.memoize(new ServiceProvider(moduleHolder, (InstanceHolder) this.holder, 5));

        // Each lambda reads the graph when get() is called, so a field the graph sets later is
        // still seen; apiClientProvider calls appGraph.apiClient() on every get().
        this.apiClientProvider = () -> appGraph.apiClient();
        this.walletLinks = () -> appGraph.walletLinks;
        this.documentsStoreProvider = () -> appGraph.documentsStore;
        this.itemRepositoryProvider = () -> appGraph.itemRepository;
        this.contactsProvider = () -> appGraph.contacts;
        this.remoteConfig = () -> appGraph.remoteConfig;
        this.payoutRepositoryProvider = () -> appGraph.payoutRepository;
        this.navigatorProvider = () -> appGraph.jobsNavigator;
        this.settingFlag = () -> appGraph.settingFlag;
        this.offerRepositoryProvider = () -> appGraph.offerRepository;
        this.calendarProvider = () -> appGraph.calendar;
        this.placeFormatterProvider = () -> appGraph.placeFormatter;
        this.addressMapperProvider = () -> appGraph.addressMapper;
        this.notificationHelperProvider = () -> appGraph.notificationHelper;
        this.localeProvider = () -> appGraph.locale;
        this.connectionProvider = () -> appGraph.connectionState;
        this.statusStoreProvider = () -> appGraph.statusStore;
        this.onlineRequestsProvider = () -> appGraph.onlineRequests;
        this.offerActionsProvider = () -> appGraph.offerActions;
        this.statisticsStoreProvider = () -> appGraph.statisticsStore;
        this.heatmapServiceProvider = () -> appGraph.heatmapService;
        this.driversControlServiceProvider = () -> appGraph.driversControlService;
        this.driversSettingsProvider = () -> appGraph.driversSettings;
        this.restrictionsProvider = () -> appGraph.restrictionsManager;
        this.rideAvailabilityProvider = () -> appGraph.rideAvailability;
        // The background restrictions that the app's manager keeps, and the floating button's
        // settings in the app's preferences (of the app's context).
        this.restrictions = () -> ((restrictions.RestrictionsManager) appGraph.restrictionsManager).restrictions;
        // The only screen-facing value wrapped with Memoizer.memoize; the lambda, which calls
        // appGraph.settings2(), runs through the memoizer instead of on every read.
        this.bubbleSettings = Memoizer.memoize(() -> new bubble.BubbleSettingsImpl(appGraph.settings2().context));
        // The app's subscriptions, which the app's session asks the server for.
        this.subscriptionsProvider = () -> appGraph.subscriptions;
        this.orderStateProvider = () -> appGraph.orderState;
        this.ordersProvider = () -> appGraph.orders;
        this.screenParamsProvider = () -> appGraph.screenParams;
        this.sosProvider = () -> appGraph.sosController;
        this.notificationsProvider = () -> appGraph.notificationsController;
        this.countersProvider = () -> appGraph.counters;
        this.appStorage = () -> appGraph.storage;
        // Unlike the provider lambdas above, these fields are read once here, so later changes to
        // the graph's fields do not reach this component.
        this.interactorModule = appGraph.interactorModule;
        this.coreComponent = appGraph.coreComponent;
        this.featureModule = appGraph.featureModule;
        this.module = appGraph.module;
        this.servicesModule = appGraph.servicesModule;
        this.selectionProvider = appGraph.selectionProvider;
        // Children copy this, which keeps the root's graph reachable from every component.
        this.owner = appGraph;
    }

}
