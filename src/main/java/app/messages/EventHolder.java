package app.messages;

import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * Where the orders of message events go.
 */
public final class EventHolder {
    public final PublishSubject<Object> messages = PublishSubject.create();
}
