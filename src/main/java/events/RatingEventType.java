package events;

/**
 * What the driver does on the rating screen: choose a rating (its value), submit it, or go on to
 * the order's next step.
 */
public enum RatingEventType {
    RATING_CHANGED,
    SUBMIT,
    NEXT_STEP
}
