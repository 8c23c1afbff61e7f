package decorations;

/** Which edge of each row a list's divider runs along. */
public enum DividerPosition {
    TOP
}
