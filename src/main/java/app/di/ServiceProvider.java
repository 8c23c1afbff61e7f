/*
 * Resolves one value for the root AppComponent: get() switches on the componentId fixed at
 * construction, reads the AppGraph (or, for id 20, a RideSessionManager) from the delegate, and
 * returns a graph field, a graph method's result, a value from the graph's component, or a new
 * object around one. Every case first calls module.getClass(), so a null ModuleHolder throws
 * NullPointerException on get() rather than at construction. No result is cached here;
 * AppComponent wraps each of these providers with Memoizer.memoize.
 */
package app.di;

import app.graph.AppGraph;

import app.captcha.Connection;
import app.captcha.ConnectionAdapter;
import app.captcha.ConnectionBuilder;
import app.captcha.Pipeline;
import app.captcha.RecaptchaV3Manager;
import app.captcha.Sink;
import app.captcha.Transport;

import app.modules.ModuleHolder;

import app.domain.usecase.RideSessionManager;

import network.ApiClient;

import app.settings.Clock;

import Z8.Repository;

import background.Session;

import com.google.firebase.inject.Provider;

import io.reactivex.rxjava3.core.Scheduler;

import java.util.Objects;

import common.Cache;
import common.LocalStore;
import common.RemoteStore;

import logging.Logger;

import tracking.Tracker;

import app.monitoring.Monitor;

import settings.AppSettings;

import reporting.Reporter;

import app.settings.SettingsStore;

import app.connector.Connector;

import app.auth.Authenticator;

import session.MessageSender;

import app.intercept.Interceptor;

import settings.Settings2;

import app.encoding.Encoder;

import app.data.maybe.SessionManager;

import app.util.Preconditions;

/**
 * Supplies one dependency from the graph, selected by the component id given at construction.
 */
public final class ServiceProvider implements Provider {

    /**
     * Only touched through getClass(), which throws NullPointerException when it is null.
     */
    public final ModuleHolder module;
    /**
     * Yields the AppGraph for every id but 20, where it must yield a RideSessionManager; a value
     * of the wrong type throws ClassCastException at the cast.
     */
    public final Provider delegate;
    /**
     * Ids 0 through 26 have their own cases; any other value, 27 and negatives included, falls to
     * the default that returns the graph's monitor.
     */
    public final int componentId;

    /**
     * Stores its arguments only; nothing is read from the delegate until get().
     */
    public ServiceProvider(ModuleHolder module, Provider delegate, int componentId) {
        this.componentId = componentId;
        this.module = module;
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        // Most cases pass their result to Preconditions.checkProvided before returning; cases 0,
        // 2, 3, 7, 20 and 25 return without it.
        switch (componentId) {

            // Builds a new ConnectionBuilder on each call, around the value of the graph
            // component's repositoryProvider.
            case 0:
                AppGraph appGraph = (AppGraph) delegate.get();
                module.getClass();
                return new ConnectionBuilder((Connection) appGraph.component.repositoryProvider.get());

            case 1:
                AppGraph sessionGraph = (AppGraph) delegate.get();
                module.getClass();
                SessionManager sessionManager = sessionGraph.sessionManager;
                Preconditions.checkProvided(sessionManager);
                return sessionManager;

            // Takes the Session from the graph component's formatterProvider and, when it is
            // non-null, sets its clock from the ride session manager's locationSource logger on
            // every call; a null session is returned as is, with no clock set.
            case 2:
                AppGraph graph = (AppGraph) delegate.get();
                module.getClass();
                Session session = (Session) graph.component.formatterProvider.get();
                if (session != null) {
                    Clock value = (Clock) graph.rideSessionManager.locationSource.loggerProvider.get();
                    session.clock = value;
                }

                return session;

            // Hands back the graph component's sendProvider value cast to Connector.
            case 3:
                AppGraph graph1 = (AppGraph) delegate.get();
                module.getClass();
                return (Connector) graph1.component.sendProvider.get();

            case 4:
                AppGraph graph2 = (AppGraph) delegate.get();
                module.getClass();
                Repository repository = graph2.repository;
                Preconditions.checkProvided(repository);
                return repository;

            case 5:
                AppGraph graph3 = (AppGraph) delegate.get();
                module.getClass();
                RecaptchaV3Manager recaptchaManager = graph3.recaptchaManager();
                Preconditions.checkProvided(recaptchaManager);
                return recaptchaManager;

            // Reads the graph component's trackerProvider as a Cache, so that value must also be a
            // Cache.
            case 6:
                AppGraph graph4 = (AppGraph) delegate.get();
                module.getClass();
                Cache cache = (Cache) graph4.component.trackerProvider.get();
                Preconditions.checkProvided(cache);
                return cache;

            // The pipeline is only checked with Objects.requireNonNull, which throws
            // NullPointerException when it is null; the result is a new Interceptor with no
            // arguments on each call.
            case 7:
                AppGraph sessionGraph1 = (AppGraph) delegate.get();
                module.getClass();
                Objects.requireNonNull(sessionGraph1.pipeline);
                return new Interceptor();

            case 8:
                AppGraph sessionGraph2 = (AppGraph) delegate.get();
                module.getClass();
                Tracker tracker = sessionGraph2.tracker;
                Preconditions.checkProvided(tracker);
                return tracker;

            case 9:
                AppGraph graph5 = (AppGraph) delegate.get();
                module.getClass();
                Reporter reporter = graph5.reporter();
                Preconditions.checkProvided(reporter);
                return reporter;

            case 10:
                AppGraph graph6 = (AppGraph) delegate.get();
                module.getClass();
                Authenticator authenticator = graph6.authenticator;
                Preconditions.checkProvided(authenticator);
                return authenticator;

            // Reads the graph component's authProvider as a RemoteStore.
            case 11:
                AppGraph graph7 = (AppGraph) delegate.get();
                module.getClass();
                RemoteStore remoteStore = (RemoteStore) graph7.component.authProvider.get();
                Preconditions.checkProvided(remoteStore);
                return remoteStore;

            case 12:
                AppGraph graph8 = (AppGraph) delegate.get();
                module.getClass();
                Pipeline pipeline = graph8.pipeline;
                Preconditions.checkProvided(pipeline);
                return pipeline;

            // Returns the sessionData of the graph's rideSessionManager, so that manager must be
            // non-null here.
            case 13:
                AppGraph sessionGraph3 = (AppGraph) delegate.get();
                module.getClass();
                MessageSender messageSender = sessionGraph3.rideSessionManager.sessionData;
                Preconditions.checkProvided(messageSender);
                return messageSender;

            case 14:
                AppGraph graph9 = (AppGraph) delegate.get();
                module.getClass();
                Scheduler scheduler = graph9.scheduler();
                Preconditions.checkProvided(scheduler);
                return scheduler;

            case 15:
                AppGraph sessionGraph4 = (AppGraph) delegate.get();
                module.getClass();
                Logger logger = sessionGraph4.logger;
                Preconditions.checkProvided(logger);
                return logger;

            // Reads the graph component's contextProvider as a Transport.
            case 16:
                AppGraph graph10 = (AppGraph) delegate.get();
                module.getClass();
                Transport transport = (Transport) graph10.component.contextProvider.get();
                Preconditions.checkProvided(transport);
                return transport;

            case 17:
                AppGraph graph11 = (AppGraph) delegate.get();
                module.getClass();
                AppSettings appSettings = graph11.settings;
                Preconditions.checkProvided(appSettings);
                return appSettings;

            case 18:
                AppGraph graph12 = (AppGraph) delegate.get();
                module.getClass();
                Settings2 settings2 = graph12.settings2();
                Preconditions.checkProvided(settings2);
                return settings2;

            // Calls get() on the graph component's lifecycle field and casts the result to
            // Encoder.
            case 19:
                AppGraph graph13 = (AppGraph) delegate.get();
                module.getClass();
                Encoder encoder = (Encoder) graph13.component.lifecycle.get();
                Preconditions.checkProvided(encoder);
                return encoder;

            // Here the delegate is a RideSessionManager provider; in AppComponent it is id 22's,
            // so the chain runs graph to rideSessionManager to getConfig().
            case 20:
                RideSessionManager manager = (RideSessionManager) delegate.get();
                module.getClass();
                return manager.getConfig();

            case 21:
                AppGraph graph15 = (AppGraph) delegate.get();
                module.getClass();
                SettingsStore settingsStore = graph15.settingsStore;
                Preconditions.checkProvided(settingsStore);
                return settingsStore;

            case 22:
                AppGraph sessionGraph6 = (AppGraph) delegate.get();
                module.getClass();
                RideSessionManager rideSessionManager = sessionGraph6.rideSessionManager;
                Preconditions.checkProvided(rideSessionManager);
                return rideSessionManager;

            // Reads the graph component's notifierProvider as a LocalStore.
            case 23:
                AppGraph graph17 = (AppGraph) delegate.get();
                module.getClass();
                LocalStore localStore = (LocalStore) graph17.component.notifierProvider.get();
                Preconditions.checkProvided(localStore);
                return localStore;

            case 24:
                AppGraph graph18 = (AppGraph) delegate.get();
                module.getClass();
                ApiClient apiClient = graph18.apiClient();
                Preconditions.checkProvided(apiClient);
                return apiClient;

            // Calls graph.apiClient() as case 24 does, but wraps the result in a new
            // ConnectionAdapter each time and skips the check.
            case 25:
                AppGraph graph19 = (AppGraph) delegate.get();
                module.getClass();
                return new ConnectionAdapter(graph19.apiClient());

            case 26:
                AppGraph graph20 = (AppGraph) delegate.get();
                module.getClass();
                Sink sink = graph20.sink();
                Preconditions.checkProvided(sink);
                return sink;

            // Covers id 27, which AppComponent uses for routerProvider, and any id with no case of
            // its own.
            default:
                AppGraph graph21 = (AppGraph) delegate.get();
                module.getClass();
                Monitor monitor = graph21.monitor;
                Preconditions.checkProvided(monitor);
                return monitor;
        }

    }
}
