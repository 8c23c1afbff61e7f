package app.custom;

/**
 * The kinds of AddressEvent; CombinerFactory pairs one with a value.
 */
public enum AddressEventType {
}
