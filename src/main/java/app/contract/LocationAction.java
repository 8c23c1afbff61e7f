package app.contract;

/**
 * The kinds of LocationEvent; CombinerFactory pairs one with a value.
 */
public enum LocationAction {
}
