package presenters;

import binding.BindingConfig;

import core.Event;

import flow.MessageSender;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;

import widgets.WidgetGroup;
import widgets.WidgetGroupOwner;

/**
 * A screen's presenter that shows its state in widgets: it builds them when it is made; start()
 * sends what observeActions() makes of the driver's input to the storage and hands each event
 * that comes back to onEvent.
 */
public abstract class ScreenPresenter implements BindingConfig, WidgetGroupOwner {
    public final MessageSender storage;
    /** The app's texts and formats. */
    public final messaging.MessageSender resources;
    public final WidgetGroup model;
    public Disposable connection;

    protected ScreenPresenter(MessageSender storage) {
        this.storage = storage;
        this.resources = new messaging.MessageSender(storage.context());
        this.model = createScreenModel();
    }

    public abstract WidgetGroup createScreenModel();

    public abstract Observable observeActions();

    public abstract void onEvent(Event event);

    public void start() {
        connection = storage.connect(observeActions(), event -> onEvent((Event) event));
    }

    public void stop() {
        connection.dispose();
    }

    @Override
    public Scheduler getScheduler() {
        return storage.mainThread();
    }
}
