package app.widget;

/**
 * The kinds of TextEvent; CombinerFactory pairs one with a value.
 */
public enum TextEventType {
}
