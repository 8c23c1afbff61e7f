/*
 * Binds a form screen to its storage. attach() keeps the view's consumer and connects the screen's
 * events() to the storage, and detach() clears the view and drops that connection, so detach is
 * only valid after attach. Each change the storage sends back goes to handleAction.
 */
package presenters;

import app.icons.Icons;

import binding.BindingConfig;

import core.Action;
import core.Storage;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Optional;
import java.util.function.Consumer;

import messaging.MessageSender;

import presenter.AppConfig;

import widgets.FormContext;
import widgets.ScreenBase;

/**
 * A form screen's presenter. A view that attaches is sent the events meant for it, the storage
 * the screen's events, and each change of the storage is shown until the view detaches.
 */
public abstract class BasePresenter implements BindingConfig, FormContext {
    public final Storage storage;
    public final MessageSender sender;
    public final Icons iconProvider;
    public ScreenBase screen;
    public Consumer view;
    public Disposable connection;

    protected BasePresenter(Storage storage) {
        this.storage = storage;
        this.sender = new MessageSender(storage.context());
        this.iconProvider = new Icons(storage.context());
    }

    public abstract Observable events();

    public abstract ScreenBase createScreen();

    public abstract void handleAction(Action action);

    public void attach(Consumer view) {
        this.view = view;
        // Each change the storage sends back is cast to Action, so this screen's storage may emit
        // only actions.
        connection = storage.connect(events(), change -> handleAction((Action) change));
    }

    public void detach() {
        view = null;
        // connection stays null until attach() runs, so calling detach() first would fail.
        connection.dispose();
    }

    public Optional attachedView() {
        // Empty once detach() has cleared the view.
        return Optional.ofNullable(view);
    }

    public AppConfig platform() {
        // Builds a new AppConfig on each call from the resources of the storage's context.
        return new AppConfig(storage.context().getResources());
    }

    @Override
    public Scheduler getScheduler() {
        return storage.mainThread();
    }
}
