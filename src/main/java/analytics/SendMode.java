package analytics;

/**
 * When an analytics event is sent: INSTANTLY skips the batch.
 */
public enum SendMode {
    INSTANTLY
}
