package app.view;

/**
 * The kinds of ListEvent; CombinerFactory pairs one with a value.
 */
public enum ListEventType {
}
