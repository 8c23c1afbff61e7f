package events;

/**
 * The trace line for a dispatched event, built only when it is written. Kind 1: the event is
 * published on the subject; kind 2: it goes to the handler.
 */
public final class EventLogMessage {
    public final EventDispatcher dispatcher;
    public final Event event;
    public final int kind;

    public EventLogMessage(EventDispatcher dispatcher, Event event, int kind) {
        this.dispatcher = dispatcher;
        this.event = event;
        this.kind = kind;
    }

    @Override
    public String toString() {
        switch (kind) {
            case 1:
                return "Publishing event " + event;
            default:
                return "Handling event " + event + " without a subject";
        }
    }
}
