package events;

/**
 * An event of the app; a silent event is dispatched but not published.
 */
public class Event {
    public final String name;
    public final boolean silent;

    public Event(String name, boolean silent) {
        this.name = name;
        this.silent = silent;
    }

    public boolean shouldPublish() {
        return !silent;
    }

    @Override
    public String toString() {
        return name;
    }
}
