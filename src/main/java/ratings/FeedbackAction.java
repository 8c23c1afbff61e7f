package ratings;

/**
 * An action of the feedback screen.
 */
public interface FeedbackAction {
}
