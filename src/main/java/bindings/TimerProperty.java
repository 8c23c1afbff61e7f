package bindings;

import java.util.function.Function;

import lifecycle.ScopeOwner;

/**
 * A countdown that its view runs: the whole time and the time left when it started, in
 * milliseconds. Each start and stop sends the time left (null once stopped) to updates.
 */
public class TimerProperty extends Property {
    public long total;
    public long remaining;
    public boolean running;

    public TimerProperty(ScopeOwner owner, Function getter) {
        super(owner, getter);
    }

    public void start(long total, long remaining) {
        this.total = total;
        this.remaining = remaining;
        this.running = true;
        updates.emit(remaining);
    }

    public void stop() {
        running = false;
        updates.emit(null);
    }
}
