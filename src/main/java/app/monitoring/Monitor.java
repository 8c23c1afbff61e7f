package app.monitoring;

/**
 * Watches the app's services.
 */
public interface Monitor {
}
