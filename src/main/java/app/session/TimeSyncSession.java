package app.session;

import app.clock.ServerClock;
import app.model.TimeSyncRequest;
import app.util.SettingsStore;

import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * The part of the driver's session that keeps the device in step with the server's clock. A sync
 * sends its request on timeRequests; the connection answers through onServerTime or
 * onSyncFailed. settingsChanges and timeChanges tell of changed settings and of the device clock
 * or time zone being changed.
 */
public abstract class TimeSyncSession {
    public final ServerClock serverClock = new ServerClock();
    public SettingsStore settingsStore;
    public final PublishSubject<Object> settingsChanges = PublishSubject.create();
    public final PublishSubject<Object> timeChanges = PublishSubject.create();
    public final PublishSubject<TimeSyncRequest> timeRequests = PublishSubject.create();
    private TimeSyncRequest pending;

    /** Starts a sync unless one is under way; true when it started. */
    public synchronized boolean syncTime(TimeSyncRequest request) {
        if (pending != null) {
            return false;
        }
        pending = request;
        timeRequests.onNext(request);
        return true;
    }

    /** The server's time for the pending request; half the round trip is taken as the way back. */
    public void onServerTime(long serverTime, long receivedAt) {
        TimeSyncRequest request;
        synchronized (this) {
            request = pending;
            pending = null;
        }
        long sentAt = request != null ? request.sentAt : receivedAt;
        serverClock.update(serverTime + (receivedAt - sentAt) / 2 - receivedAt);
    }

    public void onSyncFailed() {
        synchronized (this) {
            pending = null;
        }
        serverClock.failed();
    }
}
