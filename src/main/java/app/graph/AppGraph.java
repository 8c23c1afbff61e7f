package app.graph;

import app.auth.Authenticator;
import app.captcha.Pipeline;
import app.captcha.RecaptchaV3Manager;
import app.captcha.Sink;
import app.data.maybe.SessionManager;
import app.di.AppComponent;
import app.domain.usecase.RideSessionManager;
import app.monitoring.Monitor;
import app.settings.SettingsStore;

import com.google.firebase.inject.Provider;

import io.reactivex.rxjava3.core.Scheduler;

import logging.Logger;

import network.ApiClient;


import settings.AppSettings;
import settings.Settings2;


/**
 * The app's dependency graph: the app-wide objects, set when the app starts, and the view of its
 * component that the services read.
 */
public final class AppGraph extends graph.AppGraph {
    public Component component;
    public SessionManager sessionManager;
    public RideSessionManager rideSessionManager;
    public Z8.Repository repository;
    public RecaptchaV3Manager recaptchaManager;
    public Pipeline pipeline;
    public Authenticator authenticator;
    public Scheduler scheduler;
    public Logger logger;
    public AppSettings settings;
    public Settings2 settings2;
    public SettingsStore settingsStore;
    public ApiClient apiClient;
    public Sink sink;
    public Monitor monitor;

    /**
     * What the screens' presenters take from the app's component, each as the component hands it
     * out (see AppComponent's fields of the same names).
     */
    public Object walletLinks;
    public Object documentsStore;
    public Object itemRepository;
    public Object contacts;
    public Object remoteConfig;
    public Object payoutRepository;
    public Object jobsNavigator;
    public Object settingFlag;
    public Object offerRepository;
    /** The device's calendar, where the driver's orders are exported. */
    public Object calendar;
    public Object placeFormatter;
    /** Writes trip points as address lines (geocoding.AddressMapper; the order screen). */
    public final geocoding.AddressMapper addressMapper = new geocoding.AddressMapper();
    public Object notificationHelper;
    /** The language of the driver's texts. */
    public String locale;
    public Object connectionState;
    public Object statusStore;
    public Object onlineRequests;
    public Object offerActions;
    public Object statisticsStore;
    public Object heatmapService;
    public Object driversControlService;
    public Object driversSettings;
    public Object restrictionsManager;
    public Object rideAvailability;
    public Object subscriptions;
    /** The driver's order state that the screens share (an app.orders.OrderRepository). */
    public Object orderState;
    /** The driver's orders as the session receives them (a repository.OrderRepository). */
    public Object orders;
    public Object screenParams;
    public Object sosController;
    public Object notificationsController;
    public Object counters;
    public app.storage.Storage storage;
    public Object interactorModule;
    public Object coreComponent;
    public Object featureModule;
    public Object module;
    public Object servicesModule;
    public com.google.firebase.inject.Provider selectionProvider;

    public RecaptchaV3Manager recaptchaManager() {
        return recaptchaManager;
    }

    public Scheduler scheduler() {
        return scheduler;
    }

    public Settings2 settings2() {
        return settings2;
    }

    public ApiClient apiClient() {
        return apiClient;
    }

    public Sink sink() {
        return sink;
    }

    /** The providers of the app's component that the services read. */
    public static final class Component {
        public final Provider repositoryProvider;
        public final Provider formatterProvider;
        public final Provider trackerProvider;
        public final Provider authProvider;
        public final Provider contextProvider;
        public final Provider notifierProvider;
        public final Provider sendProvider;
        public final Provider lifecycle;

        /**
         * The graph's component, made by the graph's constructor, whose lifecycle is a provider; the
         * background work's session (background.Session, which the root component's contextFactory
         * reads here) comes from the provider given.
         */
        public Component(AppComponent component, Provider formatterProvider) {
            this.repositoryProvider = component.repositoryProvider;
            this.formatterProvider = formatterProvider;
            this.trackerProvider = component.trackerProvider;
            this.authProvider = component.authProvider;
            this.contextProvider = component.contextProvider;
            this.notifierProvider = component.notifierProvider;
            // The component's router (ServiceProvider 3's Connector): the one that the core's
            // feature component opens the screens with.
            this.sendProvider = () -> ((app.component.CoreComponent) component.coreComponent).featureComponent().router;
            this.lifecycle = (Provider) component.lifecycle;
        }
    }
}
