package ratings;

/**
 * An action of the rating screen.
 */
public interface RatingAction {
}
