package mvp;

import app.data.action.ScreenTransition;
import app.di.AppComponent;
import app.domain.usecase.RideSessionManager;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.subjects.CompletableSubject;
import io.reactivex.rxjava3.subjects.ReplaySubject;

import java.util.Optional;
import java.util.function.BiFunction;

import logging.Logger;

import navigation.ScreenArgs;

import resources.AppResources;

import settings.SettingKey;

import ui.ScreenEvent;
import ui.ScreenParams;
import ui.UiAction;
import ui.ViewContext;

/**
 * The base of the screens' presenters. A presenter works in the driver's session that its args
 * hand it (reached as session(), component(), sessionManager(), getSession(), host() or
 * viewState()); it sends its view commands, each built by the screen's command factory from a
 * command type and a value, and closes the screen with close() or finish(). The subscriptions made
 * while it is started are disposed when it stops.
 */
public abstract class BasePresenter {
    public final ScreenArgs args;
    public final RideSessionManager host;
    public final AppResources resources;

    public final CompositeDisposable compositeDisposable = new CompositeDisposable();
    public final CompositeDisposable disposables = compositeDisposable;
    public final CompositeDisposable subscriptions = compositeDisposable;
    public final CompositeDisposable disposer = compositeDisposable;

    /**
     * The screen's command factory: builds a view command from its type and value. Screens set it
     * under one of these names; the first one set is used.
     */
    public BiFunction handler;
    public BiFunction actionFactory;
    public BiFunction combiner;
    public BiFunction stateMapper;
    public BiFunction screenKey;
    public BiFunction screenFactory;
    public BiFunction eventMapper;

    /** The commands for the view, kept so that a view attached later still gets all of them. */
    public final ReplaySubject<Object> commands = ReplaySubject.create();
    /** Completes when the screen asks to be closed. */
    public final CompletableSubject closed = CompletableSubject.create();
    public ScreenTransition transition;
    public boolean started;
    public final Logger logger = Logger.forClass(getClass());
    /** The view attached to the presenter; null while none is. */
    public Object attachedView;

    protected BasePresenter(ScreenArgs args) {
        this.args = args;
        this.host = args.session();
        this.resources = host.resources;
    }

    public RideSessionManager session() {
        return host;
    }

    public RideSessionManager component() {
        return host;
    }

    public RideSessionManager sessionManager() {
        return host;
    }

    public RideSessionManager getSession() {
        return host;
    }

    public RideSessionManager host() {
        return host;
    }

    public RideSessionManager viewState() {
        return host;
    }

    public RideSessionManager repository() {
        return host;
    }

    public AppComponent appComponent() {
        return host.component;
    }

    /** The host's fare config; empty while the session has none. */
    public Optional currentConfig() {
        return Optional.ofNullable(host.config);
    }

    public void attach(Object view) {
        attachedView = view;
    }

    public void attachView(Object view) {
        attach(view);
    }

    public boolean isAttached() {
        return attachedView != null;
    }

    /** Whether the session is connected to the dispatch server. */
    public boolean isOnline() {
        return Boolean.TRUE.equals(host.connectedSubject.getValue());
    }

    public void onStart() {
        started = true;
    }

    public void onResume() {
    }

    public void onStop() {
        started = false;
        compositeDisposable.clear();
    }

    /** The screen is gone: the view detaches and nothing more runs. */
    public void onDestroy() {
        attachedView = null;
        compositeDisposable.dispose();
    }

    /** A setting of the session changed; screens that show it override this. */
    public void onSettingChanged(SettingKey key) {
    }

    public BiFunction commandFactory() {
        BiFunction[] factories = {handler, actionFactory, combiner, stateMapper, screenKey, screenFactory, eventMapper};
        for (BiFunction factory : factories) {
            if (factory != null) {
                return factory;
            }
        }
        throw new IllegalStateException("No command factory is set for " + getClass().getName());
    }

    public void emit(Object type, Object value) {
        commands.onNext(commandFactory().apply(type, value));
    }

    public void emit(Object type) {
        emit(type, null);
    }

    public void emitWith(Object type, Object value) {
        emit(type, value);
    }

    public void send(Object type, Object value) {
        emit(type, value);
    }

    public void sendValue(Object type, Object value) {
        emit(type, value);
    }

    public void sendCommand(Object type) {
        emit(type, null);
    }

    public void postCustomEvent(Object type, Object value) {
        emit(type, value);
    }

    public void setState(Object type, Object value) {
        emit(type, value);
    }

    public void postWithData(Object type, Object value) {
        emit(type, value);
    }

    public void sendEvent(Object type, Object value) {
        emit(type, value);
    }

    public void showEvent(Object type) {
        emit(type, null);
    }

    public void dispatch(Object type) {
        emit(type, null);
    }

    public void close() {
        closed.onComplete();
    }

    public void finish() {
        close();
    }

    // What the view hands the presenter; each screen overrides the one for its events.
    public void handleIntent(ScreenEvent event) {
    }

    public void onEvent(event.ScreenEvent event) {
    }

    public void handleAction(UiAction action) {
    }

    public void onCommand(screen.ScreenEvent event) {
    }

    public void onEvent(screen.ScreenEvent event) {
    }

    public void handleEvent(app.screen.ScreenEvent event) {
    }

    public void handleEvent(app.screenapi.ScreenEvent event) {
    }

    // Builds the screen's view; each screen overrides the one for its view kind.
    public E8.ScreenBinding bindViews(ScreenParams params) {
        throw unsupported();
    }

    public controller.ScreenController createView(ScreenParams params) {
        throw unsupported();
    }

    public view.ScreenView createView(ViewContext context) {
        throw unsupported();
    }

    public ui.ScreenController createScreen(screen.ScreenParams params) {
        throw unsupported();
    }

    public ui.ScreenController createController(screen.ScreenParams params) {
        throw unsupported();
    }

    public app.ui.Screen createScreen(app.screen.ScreenParams params) {
        throw unsupported();
    }

    public app.screen.ScreenController createScreen(app.screenapi.ScreenParams params) {
        throw unsupported();
    }

    public app.screen.ScreenController createController(app.screenapi.ScreenParams params) {
        throw unsupported();
    }

    private UnsupportedOperationException unsupported() {
        return new UnsupportedOperationException(getClass().getName() + " builds its view another way");
    }
}
