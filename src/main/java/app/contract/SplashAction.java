package app.contract;

/**
 * The kinds of SplashEvent; CombinerFactory pairs one with a value. The restrictions screen's
 * presenter gives its view these (CombinerFactory kind 16).
 */
public enum SplashAction {
    SET_RESTRICTIONS_DATA,
    SET_REQUEST_MODE,
    DISALLOW_TO_SKIP
}
