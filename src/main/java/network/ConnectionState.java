package network;

import status.StatusHolder;

/**
 * The connection to the dispatch server, as the main screen watches it.
 */
public final class ConnectionState {
    public final Holder holder = new Holder();

    public static final class Holder {
        public final StatusHolder status = new StatusHolder();
    }
}
