package app.view;

/**
 * The kinds of ViewEvent; CombinerFactory pairs one with a value.
 */
public enum ViewEventType {
    CUSTOM
}
