package handlers;

/**
 * A handler slot of a screen state.
 */
public class Handler {
}
