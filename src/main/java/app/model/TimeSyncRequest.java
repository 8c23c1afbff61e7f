package app.model;

/** A request to the server for its time, with the device time when it was sent. */
public final class TimeSyncRequest {
    public final Long sentAt;

    public TimeSyncRequest(Long sentAt) {
        this.sentAt = sentAt;
    }
}
