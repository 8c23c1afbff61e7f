package limits;

/**
 * Limits how often the ride session sends; none is set up yet.
 */
public final class RateLimiter {
}
