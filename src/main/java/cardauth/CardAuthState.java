package cardauth;

/**
 * The steps of a card's 3-D Secure check that its screen is told of.
 */
public enum CardAuthState {
    LOAD_PAGE_BODY,
    CARD_3DS_FINISHED
}
