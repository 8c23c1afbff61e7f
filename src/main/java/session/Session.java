package session;

import app.di.AppComponent;
import app.session.TimeSyncSession;

import domain.FareConfig;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;

import resources.AppResources;

import settings.Preferences;

/**
 * The signed-in driver's session with the dispatch server, as the screens see it: the app's
 * component and resources, the driver's profile, account, settings and preferences, the host's fare
 * config and the wallet balance. changes tells each setting that changed; a preferences save runs
 * through save, and saveTask/saveDisposable hold the one that is running. It keeps the device in
 * step with the server's clock.
 */
public abstract class Session extends TimeSyncSession {
    public AppComponent component;
    /** The scope that the session's screens are built in (its component's core module); its component is the app's root one. */
    public review.ScopeHolder scope;
    public AppResources resources;
    public Object profile;
    public Object account;
    public Object settings;
    public Object preferences;
    public FareConfig config;
    /** The fare settings of the driver's host (an app.config.FareConfig). */
    public Object fareConfig;
    /** The wallet balance last known; null while none is. */
    public Object currentBalance;
    /** The wallet balance as it changes, each an Optional of it. */
    public final BehaviorSubject balanceStream = BehaviorSubject.create();
    /** The setting keys, as each changes. */
    public final PublishSubject changes = PublishSubject.create();
    public final BehaviorSubject profileSubject = BehaviorSubject.create();
    /** The session's state as the server sends it (message 144: the driver, a model.ActiveSession), as it changes. */
    public final BehaviorSubject sessionStateSubject = BehaviorSubject.create();
    public Completable saveTask;
    public Disposable saveDisposable;
    /** The screens' pages of the session. */
    public final mvp.Navigator navigator = new mvp.Navigator();

    /** Sends the driver's preferences to the server; they become preferences once it accepts. */
    public abstract Completable save(Preferences preferences);

    public abstract void setListener(Object listener);

    public abstract void close();
}
