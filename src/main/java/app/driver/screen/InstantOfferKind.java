package app.driver.screen;

/**
 * How a text item lays out its lines.
 */
public enum InstantOfferKind {
    SINGLE_LINE
}
