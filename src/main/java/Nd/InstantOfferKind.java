package Nd;

/**
 * How an instant offer's text is laid out.
 */
public enum InstantOfferKind {
    SINGLE_LINE
}
