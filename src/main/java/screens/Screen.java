package screens;

/**
 * A screen of the app, as the code that drives it sees it.
 */
public interface Screen {
}
