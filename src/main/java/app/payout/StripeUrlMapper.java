package app.payout;

import android.net.Uri;

import io.reactivex.rxjava3.functions.Function;

/**
 * Turns an address into the Uri that opens it. Variant 3: the Stripe Connect page.
 */
public final class StripeUrlMapper implements Function {
    public final int variant;

    public StripeUrlMapper(int variant) {
        this.variant = variant;
    }

    @Override
    public Object apply(Object url) {
        return Uri.parse((String) url);
    }
}
