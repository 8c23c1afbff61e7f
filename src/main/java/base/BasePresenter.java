package base;

import app.core.AppContext;
import app.data.action.ScreenTransition;

import controller.ScreenController;

import model.ActiveSession;

import image.ImageValue;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.function.Consumer;

import model.ApiError;

import ub.ScreenContext;

import ui.ScreenEvent;
import ui.ScreenParams;

/**
 * The base of the presenters of the screens that edit the driver's account, a page of the driver's
 * session. It sends its view commands built by actionFactory, saves the account through the server
 * and closes the screen with a result.
 */
public abstract class BasePresenter extends mvp.BasePresenter {

    public final ScreenContext context;

    /** Whether the screen closed saved; it has a value once the screen is finished. */
    public final BehaviorSubject<Boolean> result = BehaviorSubject.create();

    /** The account update last started; null before the first. */
    public Disposable updateDisposable;

    /** The direction that the screen's texts slide in when a subclass names none. */
    public ScreenTransition defaultTextDirection = ScreenTransition.RIGHT_TO_LEFT;

    protected BasePresenter(ScreenContext context) {
        super(context);
        this.context = context;
    }

    /** What the account screens take from the app, which the app's context that the screen was built in holds. */
    public PresenterComponent getComponent() {
        return ((AppContext) context).accountScreens;
    }

    public abstract void handleIntent(ScreenEvent action);

    public abstract void setProfileImage(ImageValue image);

    public abstract ScreenController bindViews(ScreenParams params);

    public void sendEvent(Object type) {
        sendEvent(type, null);
    }

    /** Sends the view the state that it shows first; the base has none of its own. */
    public void loadInitialState() {
    }

    /** Whether the screen still takes actions: not once it is finished. */
    public boolean canProceed() {
        return !result.hasValue();
    }

    /** Closes the screen; saved tells whether the account was saved. */
    public void finish(boolean saved) {
        result.onNext(saved);
        close();
    }

    /**
     * Sends the account to the server. Once saved it becomes the stored profile and onUpdated runs,
     * or the screen finishes saved when onUpdated is null. A failure goes to onFailed, or else to
     * onUpdateError for an error that the server answered and to onConnectionError for any other.
     */
    public void updateAccount(ActiveSession account, Runnable onUpdated, Consumer<Throwable> onFailed) {
        PresenterComponent component = getComponent();
        updateDisposable = component.accounts.update(account).subscribe(saved -> {
            component.driverProfile = saved;
            if (onUpdated != null) {
                onUpdated.run();
            } else {
                finish(true);
            }
        }, error -> {
            if (onFailed != null) {
                onFailed.accept(error);
            } else if (error instanceof ApiError) {
                onUpdateError((ApiError) error);
            } else {
                onConnectionError();
            }
        });
    }

    public void onConnectionError() {
        logger.warn("The account could not be sent: no connection.");
    }

    public void onUpdateError(ApiError error) {
        logger.warn("The server refused the account update.", error);
    }

    public ScreenTransition getTextDirection() {
        return defaultTextDirection;
    }
}
