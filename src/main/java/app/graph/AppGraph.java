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

import inject.Provider;

import io.reactivex.rxjava3.core.Scheduler;

import logging.Logger;

import network.ApiClient;

import reporting.Reporter;

import settings.AppSettings;
import settings.Settings2;

import tracking.Tracker;

/**
 * The app's dependency graph: the app-wide objects, set when the app starts, and the view of its
 * component that the services read.
 */
public final class AppGraph {
    public Component component;
    public SessionManager sessionManager;
    public RideSessionManager rideSessionManager;
    public Z8.Repository repository;
    public RecaptchaV3Manager recaptchaManager;
    public Pipeline pipeline;
    public Tracker tracker;
    public Reporter reporter;
    public Authenticator authenticator;
    public Scheduler scheduler;
    public Logger logger;
    public AppSettings settings;
    public Settings2 settings2;
    public SettingsStore settingsStore;
    public ApiClient apiClient;
    public Sink sink;
    public Monitor monitor;

    public RecaptchaV3Manager recaptchaManager() {
        return recaptchaManager;
    }

    public Reporter reporter() {
        return reporter;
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

        /** The graph's component, made by the graph's constructor, whose lifecycle is a provider. */
        public Component(AppComponent component) {
            this.repositoryProvider = component.repositoryProvider;
            this.formatterProvider = component.formatterProvider;
            this.trackerProvider = component.trackerProvider;
            this.authProvider = component.authProvider;
            this.contextProvider = component.contextProvider;
            this.notifierProvider = component.notifierProvider;
            this.sendProvider = component.sendProvider;
            this.lifecycle = (Provider) component.lifecycle;
        }
    }
}
