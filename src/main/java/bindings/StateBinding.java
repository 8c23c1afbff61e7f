package bindings;

/**
 * Binds a state shown on a screen.
 */
public class StateBinding {
}
