package app.reason;

/**
 * A reason that the driver picks for cancelling an order; a cancel request carries it to the
 * presenter.
 */
public final class CancelReason {
}
