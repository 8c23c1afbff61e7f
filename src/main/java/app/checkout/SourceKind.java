package app.checkout;

/**
 * Where the ride being paid for came from; the payment screen's title names it.
 */
public enum SourceKind {
    PRIMARY,
    SECONDARY,
    TERTIARY,
    OTHER
}
