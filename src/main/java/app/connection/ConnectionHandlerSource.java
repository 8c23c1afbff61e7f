package app.connection;

import java.util.concurrent.Callable;

/**
 * The first event of a handler's task stream: the handler is ready, made when subscribed.
 */
public final class ConnectionHandlerSource implements Callable<Object> {
    public final ConnectionHandler handler;

    public ConnectionHandlerSource(ConnectionHandler handler) {
        this.handler = handler;
    }

    @Override
    public Object call() {
        return new ConnectionEvent(0);
    }
}
