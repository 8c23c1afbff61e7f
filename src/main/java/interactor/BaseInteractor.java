package interactor;

import binding.BindingConfig;

import core.Storage;

import interaction.Event;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;

import messaging.MessageSender;

import viewmodel.Model;
import viewmodel.ModelHost;

/**
 * A screen's interactor: it builds the screen's model when it is made; start() sends the events
 * that buildEvents() makes of the view to the storage and hands each change back to handleEvent.
 */
public abstract class BaseInteractor implements BindingConfig, ModelHost {
    public final Storage storage;
    /** The number that the flow gave this screen. */
    public final int id;
    public final MessageSender formatterProvider;
    public final Model model;
    public Disposable connection;

    protected BaseInteractor(Storage storage, int id) {
        this.storage = storage;
        this.id = id;
        this.formatterProvider = new MessageSender(storage.context());
        this.model = createModel();
    }

    public abstract Observable buildEvents();

    public abstract Model createModel();

    public abstract void handleEvent(Event event);

    public void start() {
        connection = storage.connect(buildEvents(), change -> handleEvent((Event) change));
    }

    public void stop() {
        connection.dispose();
    }

    @Override
    public Scheduler getScheduler() {
        return storage.mainThread();
    }
}
