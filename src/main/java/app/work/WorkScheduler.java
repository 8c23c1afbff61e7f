package app.work;

/**
 * Runs the settings' background work, such as sending a changed setting to the server.
 */
public interface WorkScheduler {
}
