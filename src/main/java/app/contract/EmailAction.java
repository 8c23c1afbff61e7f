package app.contract;

/**
 * The kinds of EmailEvent; CombinerFactory pairs one with a value.
 */
public enum EmailAction {
}
