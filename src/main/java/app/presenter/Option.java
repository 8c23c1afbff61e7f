package app.presenter;

import se.Wallet;

/**
 * The wallet whose balance the side menu shows.
 */
public final class Option {
    public final Wallet wallet;

    public Option(Wallet wallet) {
        this.wallet = wallet;
    }
}
