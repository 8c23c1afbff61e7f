package app.contract;

/**
 * The kinds of SplashEvent; CombinerFactory pairs one with a value.
 */
public enum SplashAction {
}
