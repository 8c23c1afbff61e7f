package core;

import android.content.Context;

import androidx.core.content.ContextCompat;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * What a presenter is built on: the screen's context, a sink for the events of its view and the
 * changes that its view is to show.
 */
public interface Storage {

    Context context();

    void dispatch(Object event);

    Observable changes();

    /** The screen's thread, on which its events and changes are delivered. */
    default Scheduler mainThread() {
        return Schedulers.from(ContextCompat.getMainExecutor(context()));
    }

    /** Sends the view's events here and hands each change, on the main thread, to onChange. */
    default Disposable connect(Observable events, Consumer onChange) {
        CompositeDisposable connection = new CompositeDisposable();
        connection.add(events.subscribe(this::dispatch));
        connection.add(changes().observeOn(mainThread()).subscribe(onChange));
        return connection;
    }
}
