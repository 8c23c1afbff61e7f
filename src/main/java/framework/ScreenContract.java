package framework;

/**
 * What a screen's view offers to the code that drives it.
 */
public interface ScreenContract {
}
