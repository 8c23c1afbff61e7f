package geo;

import client.MessageClient;
import client.OutgoingMessage;

import java.util.ArrayList;

import logging.LogLevel;
import logging.Logger;

import model.ConfigSnapshot;

import protocol.LocationUpdate;

/**
 * Posts the driver's location fixes to the server.
 */
public final class LocationReporter {
    public final MessageClient client;
    public final Logger logger = Logger.forClass(LocationReporter.class);
    /** Fixes not newer than this (epoch milliseconds) are not posted; 0 posts every fix. */
    public long minTimestamp;
    public ConfigSnapshot lastLocation;
    public boolean started;
    /** Fixes collected while no connection was open; null until the first. */
    public ArrayList pending;

    public LocationReporter(MessageClient client) {
        this.client = client;
    }

    /** Posts the fixes at once when connected; otherwise keeps them for flush. */
    public void report(ArrayList fixes) {
        started = true;
        if (pending == null) {
            pending = new ArrayList();
        }
        for (Object fix : fixes) {
            if (isNewer((ConfigSnapshot) fix)) {
                pending.add(fix);
            }
        }
        if (client.isConnected()) {
            flush();
        }
    }

    /** Whether the fix is to be posted: any fix while minTimestamp is 0, else only a newer one. */
    public boolean isNewer(ConfigSnapshot fix) {
        return minTimestamp == 0L || fix.timestamp > minTimestamp;
    }

    /** Posts the kept fixes, in order, while connected. */
    public void flush() {
        if (pending == null || !client.isConnected()) {
            return;
        }
        for (Object fix : pending) {
            client.send(new OutgoingMessage(new LocationUpdate((ConfigSnapshot) fix)));
        }
        logger.logMessage(LogLevel.TRACE, null, "Posted " + pending.size() + " locations");
        pending.clear();
    }
}
