package fields;

/**
 * The route information field of a presenter.
 */
public interface RouteInfoField {
}
