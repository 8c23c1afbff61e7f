package bindings;

/**
 * Binds a user action of a screen.
 */
public class ActionBinding {
}
