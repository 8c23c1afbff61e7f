package fields;

/**
 * The fare estimate field of a presenter.
 */
public interface FareField {
}
