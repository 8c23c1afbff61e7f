package app.list;

import app.api.StripeConnectUrlRequest;

import io.reactivex.rxjava3.functions.Function;

/**
 * Takes what a server reply carries. Variant 6: the Stripe Connect page's address.
 */
public final class ResponseMapper implements Function {
    public final int variant;

    public ResponseMapper(int variant) {
        this.variant = variant;
    }

    @Override
    public Object apply(Object reply) {
        return ((StripeConnectUrlRequest.Reply) reply).url;
    }
}
