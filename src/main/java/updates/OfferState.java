package updates;

/**
 * The buttons and the answer timer of the instant-booking screen: whether accept and bid are
 * enabled and shown, whether the timer shows or is stopped, and when it started and expires
 * (epoch milliseconds, null when not known).
 */
public final class OfferState {
    public boolean acceptEnabled;
    public boolean acceptVisible;
    public boolean bidEnabled;
    public boolean bidVisible;
    public boolean timerVisible;
    public boolean timerStopped;
    public Long startedAt;
    public Long expiresAt;
}
