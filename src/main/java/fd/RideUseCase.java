package fd;

import io.reactivex.rxjava3.core.Single;

import se.MessageRequest;

/**
 * The ride use case of the send-money screen: the dispatch server's api that sends a transfer. It is
 * the app graph's repository, which the component hands out as its client: the view component of the
 * driver's session, from which a screen's component makes its sources (paygate.factories.FactoryProvider).
 */
public final class RideUseCase extends components.ViewComponent implements Z8.Repository {
    public final Api api;

    public RideUseCase(Api api) {
        this.api = api;
    }

    /** The dispatch server's calls that the use case makes. */
    public interface Api {
        /** Sends the transfer; the answer's signal is the result of the operation. */
        Single send(MessageRequest request);
    }
}
