package repository;

/**
 * Labels payment accounts for display.
 */
public final class AccountLabels {
    public final LabelFormatter formatter = new LabelFormatter();
}
