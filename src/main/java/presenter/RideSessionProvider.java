package presenter;

import app.domain.usecase.RideSessionManager;

import io.reactivex.rxjava3.core.Maybe;
import java.util.function.Supplier;

/**
 * What gives a screen's parts the ride session, and a handler of what requests need: a presenter
 * (one that can be finished).
 */
public abstract class RideSessionProvider extends Presenter {
    /** Asks the driver for what a request needs, such as a permission. */
    public interface RequestHandler {
        boolean isAvailable(RideSessionProvider provider);

        /** Runs onGranted once granted; the Maybe gets the result, or nothing when refused. */
        Maybe request(RideSessionProvider provider, Supplier onGranted, Object onResult);
    }

    /** Null until the screen sets one. */
    public RequestHandler requestHandler;

    public abstract RideSessionManager sessionManager();
}
