package events;

/**
 * Handles what fails while an action is processed.
 */
public interface EventProcessor {
    void handleException(Object action, Throwable throwable);
}
