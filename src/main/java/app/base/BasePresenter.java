package app.base;

import app.flow.FlowEvent;
import app.flow.Storage;
import app.icons.Icons;
import app.state.Presenter;
import app.state.ScreenState;
import app.viewmodel.ViewModelHost;

import binding.BindingConfig;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;

import messaging.MessageSender;

/**
 * The base of the screens' presenters. A presenter builds its screen's state once, when it is made;
 * turns what the driver does on the screen into the actions of events(); and changes the state on
 * each event that its flow hands to onEvent. T is the type of the screen's own texts.
 */
public abstract class BasePresenter<T> implements BindingConfig, ViewModelHost, Presenter {
    public final Storage storage;
    /** The number that the flow gave this presenter's screen. */
    public final int id;
    public final MessageSender messages;
    public final Icons icons;
    public final ScreenState state;

    protected BasePresenter(Storage storage, int id) {
        this.storage = storage;
        this.id = id;
        this.messages = storage.messages;
        this.icons = storage.icons;
        this.state = createState();
    }

    public abstract ScreenState createState();

    public abstract Observable events();

    public abstract void onEvent(FlowEvent event);

    @SuppressWarnings("unchecked")
    public T texts() {
        return (T) storage.texts;
    }

    @Override
    public Scheduler getScheduler() {
        return storage.scheduler;
    }
}
