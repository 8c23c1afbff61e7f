package app.widget;

/**
 * The kinds of ToggleEvent; CombinerFactory pairs one with a value.
 */
public enum ToggleEventType {
}
