package fd;

import io.reactivex.rxjava3.core.Single;

import se.MessageRequest;

/**
 * The ride use case of the send-money screen: the dispatch server's api that sends a transfer. It is
 * the app graph's repository, which the component hands out as its client.
 */
public final class RideUseCase implements Z8.Repository {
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
