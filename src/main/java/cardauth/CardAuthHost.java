package cardauth;

/**
 * The screen that shows a card's 3-D Secure check.
 */
public interface CardAuthHost {
}
