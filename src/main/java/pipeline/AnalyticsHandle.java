package pipeline;

/**
 * The analytics service that the app reports to.
 */
public interface AnalyticsHandle {
}
