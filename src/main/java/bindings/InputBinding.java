package bindings;

/**
 * Binds an input of a screen.
 */
public class InputBinding {
}
