package driver;

import data.OnlineRequests;

import driverstatus.ConnectionStatus;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.Collection;

/**
 * Whether the driver is online, as the main screen keeps it: from the status sources and the
 * server's statuses, and switched through the online requests. onChange runs on each change.
 */
public final class StateModel {
    public Object statusStore;
    public Object onlineRequests;
    public Object restrictions;
    public boolean isOnline;
    public Object onlineSubject;
    public Collection<Object> sources;
    public Runnable onChange;

    public StateModel() {
    }

    public StateModel(Collection<Object> sources, Runnable onChange) {
        this.sources = sources;
        this.onChange = onChange;
    }

    /** Asks the server to switch the driver; the Maybe gives the status it answered. */
    public Maybe<Object> switchState(boolean online) {
        return ((OnlineRequests) onlineRequests).request(online);
    }

    /** A status came: online unless it says offline. */
    public void apply(Object status) {
        setOnline(status != ConnectionStatus.OFFLINE);
    }

    public void setOnline(boolean online) {
        isOnline = online;
        if (onlineSubject != null) {
            ((BehaviorSubject<Boolean>) onlineSubject).onNext(online);
        }
        if (onChange != null) {
            onChange.run();
        }
    }
}
