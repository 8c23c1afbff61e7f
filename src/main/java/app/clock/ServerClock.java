package app.clock;

import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.Subject;

/**
 * The server's time as the device sees it: the offset of the server clock from the device clock.
 * updates gets true after each sync that set the offset, false after one that failed.
 */
public final class ServerClock {
    public final Subject<Boolean> updates = PublishSubject.create();
    private volatile long offset;

    /** Server time minus device time, in milliseconds; 0 until a sync sets it. */
    public long offset() {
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
