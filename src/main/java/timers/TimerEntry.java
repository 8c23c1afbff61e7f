package timers;

import storage.StoredEntry;

/**
 * A chat timer as it is stored, under its key.
 */
public final class TimerEntry extends StoredEntry {
    public TimerEntry(Object key) {
        super(key);
    }
}
