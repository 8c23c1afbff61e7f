package location;

/**
 * The view of the location screen.
 */
public interface LocationView {
}
