package app.custom;

/**
 * The kinds of RatingEvent; CombinerFactory pairs one with a value.
 */
public enum RatingEventType {
}
