package app.contract;

/**
 * The kinds of StatusEvent; CombinerFactory pairs one with a value.
 */
public enum StatusAction {
}
