package app.common;

/**
 * The kinds of CommonActionEvent; CombinerFactory pairs one with a value.
 */
public enum CommonAction {
}
