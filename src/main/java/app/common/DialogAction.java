package app.common;

/**
 * The kinds of DialogActionEvent; CombinerFactory pairs one with a value.
 */
public enum DialogAction {
}
