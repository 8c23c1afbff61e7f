package handlers;

/**
 * A listener slot of a screen state.
 */
public class Listener {
}
