package sources;

import components.ViewComponent;

import io.reactivex.rxjava3.core.Single;

import protocol.StatusRequest;

/**
 * The source of the screen header's connection state: the component that holds the ride session.
 */
public final class HeaderSource {
    public final ViewComponent component;

    public HeaderSource(ViewComponent component) {
        this.component = component;
        this.client = new Client(request -> component.session.request(request));
    }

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

    /** Sends the driver's status requests through the component's ride session. */
    public final Client client;
}
