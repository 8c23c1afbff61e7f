package app.custom;

/**
 * The kinds of PaymentEvent; CombinerFactory pairs one with a value.
 */
public enum PaymentEventType {
}
