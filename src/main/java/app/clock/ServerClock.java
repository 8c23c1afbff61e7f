package app.clock;

import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.Subject;

/**
 * The server's time as the device sees it: the offset of the server clock from the device clock.
 * updates gets true after each sync that set the offset, false after one that failed; a new
 * subscriber gets the last of them at once.
 */
public final class ServerClock {
    public final Subject<Boolean> updates = BehaviorSubject.create();
    private volatile long offset;

    /** Server time minus device time, in milliseconds; 0 until a sync sets it. */
    public long offset() {
        return offset;
    }

    /** As offset(), as the main screen reads it. */
    public long offsetMillis() {
        return offset;
    }

    public void update(long offset) {
        this.offset = offset;
        updates.onNext(Boolean.TRUE);
    }

    public void failed() {
        updates.onNext(Boolean.FALSE);
    }
}
