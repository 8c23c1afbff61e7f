package app.custom;

/**
 * The kinds of MapEvent; CombinerFactory pairs one with a value.
 */
public enum MapEventType {
}
