/*
 * Enumerates the three visual styles available to an ActionButton.
 */
package app.data.action;

public enum ButtonStyle {
    PRIMARY,
    SECONDARY,
    DESTRUCTIVE
}
