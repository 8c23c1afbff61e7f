package app.presenter;

/**
 * Marks a presenter whose screen is never tracked.
 */
public interface UntrackedPresenter {
}
