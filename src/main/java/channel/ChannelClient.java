package channel;

import session.BaseSession;

/**
 * The app's channel of requests to the dispatch server: the session that carries them.
 */
public final class ChannelClient {
    public final BaseSession connection;

    public ChannelClient(BaseSession connection) {
        this.connection = connection;
    }
}
