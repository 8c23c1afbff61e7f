package app.contract;

/**
 * The kinds of SupportEvent; CombinerFactory pairs one with a value.
 */
public enum SupportAction {
}
