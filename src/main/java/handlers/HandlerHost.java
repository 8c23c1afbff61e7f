package handlers;

/**
 * Owns a screen state and fills its handler slots.
 */
public interface HandlerHost {
}
