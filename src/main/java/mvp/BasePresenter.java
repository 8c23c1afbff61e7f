package mvp;

import app.data.action.AnimatedView;
import app.data.action.ScreenTransition;
import app.domain.usecase.RideSessionManager;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.subjects.CompletableSubject;
import io.reactivex.rxjava3.subjects.ReplaySubject;

import java.util.Optional;
import java.util.function.BiFunction;

import logging.Logger;

import navigation.ScreenArgs;

import presenter.RideSessionProvider;

import resources.AppResources;

import settings.SettingKey;

import ui.ActionEvent;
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
public abstract class BasePresenter extends RideSessionProvider implements presentation.FlowHandle {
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
    /** The session's pages: whether this one is started, on top and may navigate on. */
    public final Navigator navigator;
    /** The app's graph (getAppGraph()); null while the session has no component. */
    public final graph.AppGraph appGraph;
    /** Where the presenter posts work to run after the current step. */
    public final app.presenter.Handlers mainThread = app.presenter.Handlers.MAIN;

    protected BasePresenter(ScreenArgs args) {
        this.args = args;
        this.host = args.session();
        this.resources = host.resources;
        this.navigator = host.navigator;
        this.appGraph = host.component != null ? getAppGraph() : null;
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

    /** The session again: the menu and rating screens read the driver's data and send through it. */
    public RideSessionManager appComponent() {
        return host;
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

    public void attachView(AnimatedView view) {
        attach(view);
    }

    public void detachView(AnimatedView view) {
        attachedView = null;
    }

    /** The screen binds its view to the presenter. */
    public void onBind(ActionEvent view) {
        attach(view);
    }

    public void onUnbind(ActionEvent view) {
        attachedView = null;
    }

    // The offer screens' names (app.driver.OfferPresenter) for binding and unbinding a view.
    public void onCreateEvent(app.data.action.ViewEvent view) {
        attach(view);
    }

    public void onUpdateEvent(app.data.action.ViewEvent view) {
        attachedView = null;
    }

    public void onPermissionDenied(AnimatedView view) {
        attachView(view);
    }

    /** An offer screen's view (app.driver.offer.OfferView) is bound. */
    public void onPermissionDenied(Object view) {
        attachView(view);
    }

    public void onUnbindEvent(AnimatedView view) {
        detachView(view);
    }

    /** An offer screen's view is unbound. */
    public void onUnbindEvent(Object view) {
        attachedView = null;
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
        navigator.onStarted(this);
    }

    public void onResume() {
    }

    public void onStop() {
        started = false;
        navigator.onStopped(this);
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

    /** The first factory set, else Command's. */
    public BiFunction commandFactory() {
        BiFunction[] factories = {handler, actionFactory, combiner, stateMapper, screenKey, screenFactory, eventMapper};
        for (BiFunction factory : factories) {
            if (factory != null) {
                return factory;
            }
        }
        return Command::new;
    }

    /** The command of a presenter that sets no factory of its own: its type and value. */
    public static final class Command extends app.action.TypedPayload {
        public Command(Object type, Object value) {
            super((Enum) type, value);
        }
    }

    public void emit(Object type, Object value) {
        post(commandFactory().apply(type, value));
    }

    /** Sends the view a command built already. */
    public void post(Object command) {
        commands.onNext(command);
    }

    public void showDialog(Object type) {
        emit(type, null);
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

    /** What the screen shows changed under it: it stops and starts again, so it shows all anew. */
    public void refresh() {
        if (started) {
            onStop();
            onStart();
        }
    }

    /** The child flow shown over the screen (a dialog's presenter); null while none is. */
    public ChildPresenter activeChild() {
        Object current = dialogHost.popups.current;
        Object dialog = current != null ? ((DialogRequest) current).dialog : null;
        return dialog instanceof ChildPresenter ? (ChildPresenter) dialog : null;
    }

    /** The driver answered the dialog of the tag: it is no longer shown. Screens override this for the answer. */
    public void onDialogResult(String tag, dialog.DialogButton button, dialog.DialogResult result) {
        Object current = dialogHost.popups.current;
        if (current != null && ((DialogRequest) current).tag.equals(tag)) {
            dialogHost.popups.current = null;
        }
    }

    public void close() {
        closed.onComplete();
    }

    /** The presenter is done: it closes, and its subject tells so. */
    public void finish() {
        close();
        super.finish();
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
    public controller.ScreenController bindViews(ScreenParams params) {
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

    public app.screen.ScreenController createScreen(ScreenParams params) {
        throw unsupported();
    }

    public app.screen.ScreenController createController(ScreenParams params) {
        throw unsupported();
    }

    private UnsupportedOperationException unsupported() {
        return new UnsupportedOperationException(getClass().getName() + " builds its view another way");
    }

    // Main screen and menus (part 3): what the main screen's and the menus' presenters read.

    /** How the screen is shown (its window flags); null keeps the defaults. */
    public options.ScreenOptions screenOptions;
    /** Why the screen was closed; its caller reads it once the screen is gone. */
    public int closeReason;
    /** Whether the screen leaves the driver's channels out. */
    public boolean channelsHidden;
    /** Set when the screen leaves a trip for the trip history. */
    public boolean fromTripToTripHistory;
    /** What the screen opens its pages with (the main screen's feature component). */
    public Object pageInteractor;
    /** The main screen's own state, set by the main screen. */
    public app.presenter.DriverMainScreen screen;
    /** The actions run each time the screen is shown again. */
    public final ScreenRegistry screenRegistry = new ScreenRegistry();
    /** The popups over the screen and the work posted to run on the main thread. */
    public final popups.DialogHost dialogHost = new popups.DialogHost();
    /** The view hears here that the screen's side menu is to be closed. */
    public final io.reactivex.rxjava3.subjects.PublishSubject<Object> menuCloses = io.reactivex.rxjava3.subjects.PublishSubject.create();
    private dialog.DialogButton okButton;

    /** What the driver's screens show of the session. */
    public driver.DriverModel model() {
        return driver.DriverModel.of(host);
    }

    /** The app's graph: the component's owner, or what its owner module (the profile screens' one) hands out. */
    public graph.AppGraph getAppGraph() {
        Object owner = host.component.owner;
        return (graph.AppGraph) (owner instanceof modules.ProfileModule ? ((modules.ProfileModule) owner).appGraph.get() : owner);
    }

    /** The app's graph, as the main screen names it. */
    public graph.AppGraph getApp() {
        return getAppGraph();
    }

    /** The app's texts, in the driver's language. */
    public AppResources getLocalization() {
        return resources;
    }

    public app.texts.Texts getTexts() {
        return new app.texts.Texts(resources.resources);
    }

    /** The OK button of the screen's popups: one instance, so a result's button is compared with it. */
    public dialog.DialogButton getOkButton() {
        if (okButton == null) {
            okButton = new dialog.DialogButton(resources.texts().okLabel(), app.data.action.ButtonStyle.PRIMARY);
        }
        return okButton;
    }

    public void closeMenu() {
        menuCloses.onNext(this);
    }

    /** Sends the view a command that has no value. */
    public void signal(Object type) {
        emit(type, null);
    }

    /** Whether the driver may cancel the screen (with back). */
    public boolean isCancelable() {
        return true;
    }

    /** Whether the screen covers the ones below it, so that they take no input. */
    public boolean isBlocking() {
        return true;
    }

    /** The screen's view is shown; the registered actions run. */
    public void onViewShown(views.ScreenView view) {
        screenRegistry.runAll();
    }

    public void onViewAttached(app.screens.ScreenContract view) {
        attach(view);
    }

    public void onScreenViewAttached(view.ScreenView view) {
        attach(view);
    }

    public void onScreenViewDetached(view.ScreenView view) {
        attachedView = null;
    }

    public void onDialogViewAttached(screen.DialogView view) {
        attach(view);
    }

    public void onDialogViewDetached(screen.DialogView view) {
        attachedView = null;
    }

    public common.ScreenModel createSideMenu(ViewContext context) {
        throw unsupported();
    }

    /** The page shown: this one, unless a screen puts another over it. */
    public BasePresenter currentPage() {
        return this;
    }

    /** The page that this presenter is part of: itself, unless it presents a part of another page. */
    public BasePresenter ownerPage() {
        return this;
    }

    /** How the screen is left. */
    public ScreenTransition transition() {
        return transition;
    }

    // Order and offer screens (app.driver): their names for emit and their events.
    public void publish(Object type, Object value) {
        emit(type, value);
    }

    public void trigger(Object type) {
        emit(type, null);
    }

    public void send(Object type) {
        emit(type, null);
    }

    public void sendWith(Object type, Object value) {
        emit(type, value);
    }

    public void sendCommand(Object type, Object value) {
        emit(type, value);
    }

    public void sendNotification(Object type) {
        emit(type, null);
    }

    public void sendEvent(Object type) {
        emit(type, null);
    }

    /** An offer screen lets go of its offer: the subscriptions it made for it end. */
    public void releaseOffer() {
        subscriptions.clear();
    }

    public void handleEvent(state.StateEvent event) {
    }

    public void handleEvent(events.PresenterEvent event) {
    }

    /** The first state of the screen's view, built in the storage's container. */
    public state.ScreenState initialState(Storage storage) {
        throw unsupported();
    }

    // The on-the-way screen's controller (app.presenter.DriverOnTheWayController, list 2).

    /** The screen's tag for analytics. */
    public tags.ScreenTag screenTag;
    /** How the screen's map is shown; the on-the-way screen sets 3. */
    public int mode;
    /** Where errors the screen meets are reported. */
    public final Logger errorReporter = logger;
    /** The feature component that opens the screen's order pages. */
    public Object orderProvider;
    /** The session's location, clock and main thread, as the screen's parts take them. */
    public final Environment environment = new Environment(this);
    private Object screenModel;

    /** The session whose rides the screen shows. */
    public RideSessionManager rideRepository() {
        return host;
    }

    /** The screen's model, made by router() on first read. */
    public views.DriverOnTheWayModel getModel() {
        if (screenModel == null) {
            screenModel = router(new events.Screen(args));
        }
        return (views.DriverOnTheWayModel) screenModel;
    }

    /** Makes the screen's model; screens with a model override it. */
    public Object router(events.Screen screen) {
        throw unsupported();
    }

    /** Tells the view a value of the given type. */
    public void update(Object type, Object value) {
        emit(type, value);
    }

    /** Asks the view for what the type names. */
    public void request(Object type) {
        emit(type, null);
    }

    /** The view while one is attached; null otherwise. */
    public Object view() {
        return attachedView;
    }

    public Optional<Object> findView() {
        return Optional.ofNullable(attachedView);
    }

    public boolean isVisible() {
        return attachedView != null && started;
    }

    /** The view has to show the screen again; the reason is logged. */
    public void invalidate(boolean animate, String reason) {
        logger.debug(reason);
        refresh();
    }

    public void onShow(views.OrderView view) {
        attachView(view);
    }

    public void onHide(views.OrderView view) {
        attachedView = null;
    }

    public void onHideAlt(views.OrderView view) {
        attachView(view);
    }

    public void onPermissionDenied(views.OrderView view) {
        attachedView = null;
    }

    /** What the screen's parts take from the session. */
    public static final class Environment {
        private final BasePresenter presenter;

        Environment(BasePresenter presenter) {
            this.presenter = presenter;
        }

        /** Follows the driver's location fixes for the screen's requests: the session's tracker at work, which the fixes go to. */
        public tracking.Tracker getClock() {
            return presenter.host.syncHelper.current;
        }

        /** The session: it has the driver's last location. */
        public RideSessionManager locationSource() {
            return presenter.host;
        }

        /** The session's settings, which the map reads. */
        public settings.SettingsStore mapSettings() {
            return presenter.host.messageSender;
        }

        public io.reactivex.rxjava3.core.Scheduler mainScheduler() {
            return io.reactivex.rxjava3.schedulers.Schedulers.from(new android.os.Handler(android.os.Looper.getMainLooper())::post);
        }
    }

    /** Actions that run each time their screen is shown again. */
    public static final class ScreenRegistry {
        public final java.util.List<Runnable> actions = new java.util.concurrent.CopyOnWriteArrayList<>();

        public void register(Runnable action) {
            actions.add(action);
        }

        public void runAll() {
            for (Runnable action : actions) {
                action.run();
            }
        }
    }
}
