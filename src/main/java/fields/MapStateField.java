package fields;

/**
 * The map state field of a presenter.
 */
public interface MapStateField {
}
