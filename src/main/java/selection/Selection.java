package selection;

/**
 * What the driver picked on a selection screen.
 */
public final class Selection {
}
