package app.contract;

/**
 * The kinds of CodeEvent; CombinerFactory pairs one with a value.
 */
public enum CodeAction {
}
