package pageloading;

import cardauth.CardAuthViewModel;

/**
 * Loads the bank's 3-D Secure page into the card check's screen, whose state it tells.
 */
public final class PageLoader {
    public final CardAuthViewModel state;

    public PageLoader(CardAuthViewModel state) {
        this.state = state;
    }
}
