package app.contract;

/**
 * The kinds of ProfileEvent; CombinerFactory pairs one with a value.
 */
public enum ProfileAction {
}
