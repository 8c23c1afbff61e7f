package app.child;

/**
 * A page shown inside a screen.
 */
public interface ChildPage {
}
