package app.location;

import app.api.StripeConnectUrlRequest;

import io.reactivex.rxjava3.core.Single;

/**
 * The driver's payout account on the server, reached through remote.service.api.
 */
public final class PayoutRepository {
    /** The server's payout interface. */
    public interface Api {
        /** Answers a StripeConnectUrlRequest.Reply. */
        Single getStripeConnectUrl(StripeConnectUrlRequest request);
    }

    /** Calls the server through its api. */
    public static final class Service {
        public final Api api;

        public Service(Api api) {
            this.api = api;
        }
    }

    /** Where the payout requests go. */
    public static final class Remote {
        public final Service service;

        public Remote(Service service) {
            this.service = service;
        }
    }

    public final Remote remote;

    public PayoutRepository(Remote remote) {
        this.remote = remote;
    }
}
