package app.view;

/**
 * The kinds of InputEvent; CombinerFactory pairs one with a value.
 */
public enum InputEventType {
}
