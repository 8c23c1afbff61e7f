package selection;

import java.util.Optional;

import payment.Merchant;

import sources.PaymentSource;
import sources.SourceQuery;

/**
 * What a wallet top-up pays by: its account, method and currency, and its source of funds once
 * known (a sources.SourceQuery, as the fee is worked out on it).
 */
public final class PaymentSelection extends SourceQuery {
    /** The merchant of the source of funds among the top-up server's; null until the source is known. */
    public Merchant merchant;

    public PaymentSelection(Optional<PaymentSource> source) {
        super(source);
    }
}
