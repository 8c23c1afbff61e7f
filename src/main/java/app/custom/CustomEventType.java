package app.custom;

/**
 * The kinds of CustomEvent; CombinerFactory pairs one with a value.
 */
public enum CustomEventType {
    LICENSE_CHANGED
}
