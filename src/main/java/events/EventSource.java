package events;

import io.reactivex.rxjava3.subjects.PublishSubject;

/** A source of events: what it publishes goes out on updates. */
public final class EventSource {
    public final PublishSubject<Object> updates = PublishSubject.create();
}
