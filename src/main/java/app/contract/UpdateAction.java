package app.contract;

/**
 * The kinds of UpdateEvent; CombinerFactory pairs one with a value.
 */
public enum UpdateAction {
}
