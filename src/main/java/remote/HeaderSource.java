package remote;

import io.reactivex.rxjava3.core.Single;

import protocol.StatusRequest;

/**
 * Where the driver's status requests go.
 */
public final class HeaderSource {
    /** The server's status interface. */
    public interface Api {
        Single sendStatus(StatusRequest request);
    }

    /** Reaches the server through its api. */
    public static final class Client {
        public final Api api;

        public Client(Api api) {
            this.api = api;
        }
    }

    public final Client client;

    public HeaderSource(Client client) {
        this.client = client;
    }
}
