package screen;

import androidx.core.content.ContextCompat;

import binding.BindingConfig;

import components.Component;
import components.ComponentHost;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import messaging.MessageSender;

import mvp.Event;
import mvp.Storage;

/**
 * A screen's presenter that shows its state in components: it builds them when it is made;
 * start() sends what actions() makes of the driver's input to the screen's flow, which hands its
 * events back through handleEvent.
 */
public abstract class ScreenPresenter implements BindingConfig, ComponentHost {
    public final Storage storage;
    public final MessageSender messageSender;
    public final Component component;
    public Disposable connection;

    protected ScreenPresenter(Storage storage) {
        this.storage = storage;
        this.messageSender = new MessageSender(storage.container.getContext());
        this.component = createComponent();
    }

    public abstract Component createComponent();

    public abstract Observable actions();

    public abstract void handleEvent(Event event);

    public void start(Consumer flow) {
        connection = actions().subscribe(flow);
    }

    public void stop() {
        connection.dispose();
    }

    @Override
    public Scheduler getScheduler() {
        return Schedulers.from(ContextCompat.getMainExecutor(storage.container.getContext()));
    }
}
