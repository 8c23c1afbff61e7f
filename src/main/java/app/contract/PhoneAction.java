package app.contract;

/**
 * The kinds of PhoneEvent; CombinerFactory pairs one with a value.
 */
public enum PhoneAction {
}
