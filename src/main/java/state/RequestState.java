package state;

/**
 * Whether a request is running: TRUE while it is, FALSE once it ended, null before the first.
 */
public final class RequestState {
    public Boolean inFlight;
}
