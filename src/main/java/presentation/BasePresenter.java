package presentation;

import app.core2.Registry;
import app.domain.usecase.RideSessionManager;

import binding.ViewBinder;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.subjects.CompletableSubject;
import io.reactivex.rxjava3.subjects.ReplaySubject;

import java.util.function.BiFunction;

import mvp.BaseEvent;
import mvp.Storage;

/**
 * The base of the wallet screens' presenters. A presenter works in the session of the registry
 * that it is built with; it sends its view commands, each built by actionFactory from a command
 * type and a value, and closes with close(). The subscriptions made while it is started are
 * disposed when it stops.
 */
public abstract class BasePresenter {
    public final Registry registry;
    public BiFunction actionFactory;
    public final CompositeDisposable subscriptions = new CompositeDisposable();
    /** The commands for the view, kept so that a view attached later still gets all of them. */
    public final ReplaySubject<Object> commands = ReplaySubject.create();
    /** Completes when the screen asks to be closed. */
    public final CompletableSubject closed = CompletableSubject.create();

    protected BasePresenter(Registry registry) {
        this.registry = registry;
    }

    /** The driver's session; null while there is none. */
    public RideSessionManager session() {
        return registry.session;
    }

    public void onStart() {
    }

    public void onStop() {
        subscriptions.clear();
    }

    public abstract void onViewEvent(BaseEvent event);

    public abstract ViewBinder createViewState(Storage storage);

    public void emit(Object type, Object value) {
        commands.onNext(actionFactory.apply(type, value));
    }

    public void signal(Object type) {
        emit(type, null);
    }

    public void send(Object type, Object value) {
        emit(type, value);
    }

    public void close() {
        closed.onComplete();
    }
}
