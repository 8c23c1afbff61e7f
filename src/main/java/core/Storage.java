package core;

import android.content.Context;

import io.reactivex.rxjava3.core.Observable;

/**
 * What a presenter is built on: the screen's context, a sink for the events of its view and the
 * changes that its view is to show.
 */
public interface Storage {

    Context context();

    void dispatch(Object event);

    Observable changes();
}
