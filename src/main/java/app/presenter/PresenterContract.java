package app.presenter;

/**
 * What a screen's presenter offers to the state that binds it.
 */
public interface PresenterContract {
}
