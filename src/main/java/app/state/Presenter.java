package app.state;

/**
 * The presenter that a screen state belongs to.
 */
public interface Presenter {
}
