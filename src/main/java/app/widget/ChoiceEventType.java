package app.widget;

/**
 * The kinds of ChoiceEvent; CombinerFactory pairs one with a value.
 */
public enum ChoiceEventType {
}
