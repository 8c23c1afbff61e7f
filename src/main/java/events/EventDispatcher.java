package events;

import io.reactivex.rxjava3.subjects.Subject;

import logging.Logger;

/**
 * Dispatches events: to its subject when it has one, otherwise to a handler.
 */
public final class EventDispatcher {
    public final Logger logger = Logger.forClass(EventDispatcher.class);
    public Subject<Object> subject;
}
