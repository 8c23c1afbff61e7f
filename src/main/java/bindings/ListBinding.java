package bindings;

/**
 * Binds a list of a screen.
 */
public class ListBinding {
}
