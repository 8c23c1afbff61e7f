package handlers;

/**
 * The settings slot of a screen state.
 */
public class Settings {
}
