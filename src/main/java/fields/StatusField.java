package fields;

/**
 * The driver status field of a presenter.
 */
public interface StatusField {
}
