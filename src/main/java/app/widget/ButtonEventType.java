package app.widget;

/**
 * The kinds of ButtonEvent; CombinerFactory pairs one with a value.
 */
public enum ButtonEventType {
}
