package job;

import model.Address;

/**
 * A trip of the driver's jobs history: its id and when it started (epoch milliseconds).
 */
public final class SessionEvent implements Job, java.io.Serializable {
    public Address id;
    public long time;

    @Override
    public Address getId() {
        return id;
    }

    @Override
    public long getTime() {
        return time;
    }
}
