package handlers;

/**
 * Keeps the latest result of a background task (null before the first).
 */
public final class ResultHandler {
    public volatile Object result;
}
