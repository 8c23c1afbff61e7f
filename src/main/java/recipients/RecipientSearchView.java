package recipients;

/**
 * The screen where the driver finds the recipient of a transfer.
 */
public interface RecipientSearchView extends recipient.RecipientSearchView {
}
