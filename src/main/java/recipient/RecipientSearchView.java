package recipient;

/**
 * The screen where the driver finds the recipient of a transfer, as its item getters read it.
 */
public interface RecipientSearchView {
}
