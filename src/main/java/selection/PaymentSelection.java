package selection;

import java.util.Optional;

import sources.PaymentSource;
import sources.SourceQuery;

/**
 * What a wallet top-up pays by: its account, method and currency, and its source of funds once
 * known (a sources.SourceQuery, as the fee is worked out on it).
 */
public final class PaymentSelection extends SourceQuery {
    public PaymentSelection(Optional<PaymentSource> source) {
        super(source);
    }
}
