package events;

/**
 * An event of the app; a silent event is dispatched but not published. A form screen's change is
 * an event of an EventType, named after it, with its payload.
 */
public class Event extends core.Action {
    public final String name;
    public final boolean silent;

    public Event(String name, boolean silent) {
        super(null, null);
        this.name = name;
        this.silent = silent;
    }

    public Event(EventType type, Object payload) {
        super(type, payload);
        this.name = type.name();
        this.silent = false;
    }

    public boolean shouldPublish() {
        return !silent;
    }

    @Override
    public String toString() {
        return name;
    }
}
