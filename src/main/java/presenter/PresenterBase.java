package presenter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import app.icon.IconSource;

import binding.BindingConfig;

import components.ComponentContext;

import core.Event;
import core.Storage;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import messaging.MessageSender;

import model.ScreenModel;

/**
 * A screen's presenter: start() builds the screen model, sends the view's events to the storage
 * and shows each change that the storage gives back.
 */
public abstract class PresenterBase implements BindingConfig, ComponentContext {
    public final Storage storage;
    public final MessageSender sender;
    public final IconSource icons;
    public Object component;
    public final CompositeDisposable subscriptions = new CompositeDisposable();

    protected PresenterBase(Storage storage) {
        this.storage = storage;
        Context context = storage.context();
        this.sender = new MessageSender(context);
        this.icons = new IconSource();
    }

    public abstract Observable createEventStream();

    public abstract ScreenModel createViewModel();

    public abstract void handleAction(Event event);

    public void start() {
        component = createViewModel();
        subscriptions.add(createEventStream().subscribe(storage::dispatch));
        subscriptions.add(storage.changes().observeOn(getScheduler()).subscribe(change -> handleAction((Event) change)));
    }

    public void stop() {
        subscriptions.clear();
    }

    public AppConfig appConfig() {
        return new AppConfig(storage.context().getResources());
    }

    /** Events and changes are delivered on the main thread. */
    @Override
    public Scheduler getScheduler() {
        return Schedulers.from(ContextCompat.getMainExecutor(storage.context()));
    }
}
