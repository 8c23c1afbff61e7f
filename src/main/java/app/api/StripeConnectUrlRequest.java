package app.api;

import protocol.Message;

/**
 * Asks the server for the page where the driver connects a Stripe payout account.
 */
public final class StripeConnectUrlRequest extends Message {
    /** The server's answer: the page's address. */
    public static final class Reply extends Message {
        public String url;
    }
}
