package presenter;

import app.icon.IconSource;

import binding.BindingConfig;

import components.ComponentContext;

import core.Event;
import core.Storage;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;

import messaging.MessageSender;

import model.ScreenModel;

/**
 * A screen's presenter: it builds its screen model when it is made; start() sends the view's
 * events to the storage and shows each change that the storage gives back.
 */
public abstract class PresenterBase implements BindingConfig, ComponentContext {
    public final Storage storage;
    public final MessageSender sender;
    public final IconSource icons;
    public Object component;
    public Disposable connection;

    protected PresenterBase(Storage storage) {
        this.storage = storage;
        this.sender = new MessageSender(storage.context());
        this.icons = new IconSource(storage.context());
        this.component = createViewModel();
    }

    public abstract Observable createEventStream();

    public abstract ScreenModel createViewModel();

    public abstract void handleAction(Event event);

    public void start() {
        connection = storage.connect(createEventStream(), change -> handleAction((Event) change));
    }

    public void stop() {
        connection.dispose();
    }

    public AppConfig appConfig() {
        return new AppConfig(storage.context().getResources());
    }

    @Override
    public Scheduler getScheduler() {
        return storage.mainThread();
    }
}
