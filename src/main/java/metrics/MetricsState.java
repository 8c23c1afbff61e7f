package metrics;

/**
 * The level of metrics that the app reports, as the remote config sets it.
 */
public final class MetricsState {
    public static int level;

    private MetricsState() {
    }
}
