package id;

import data.DriverStatusStore;
import data.OnlineRequests;

import io.reactivex.rxjava3.core.Scheduler;

import network.ConnectionState;

/**
 * What the main screen follows to show whether the driver is online: the connection to the
 * dispatch server, the driver's status store, the requests to go online or offline, and the
 * scheduler they run on. (The main screen names it ConnectionDependencies; the class of that name
 * in this package holds other dependencies.)
 */
public final class DriverConnections {
    public final ConnectionState connection;
    public final DriverStatusStore statusStore;
    public final OnlineRequests onlineRequests;
    public final Scheduler scheduler;

    public DriverConnections(ConnectionState connection, DriverStatusStore statusStore, OnlineRequests onlineRequests, Scheduler scheduler) {
        this.connection = connection;
        this.statusStore = statusStore;
        this.onlineRequests = onlineRequests;
        this.scheduler = scheduler;
    }
}
