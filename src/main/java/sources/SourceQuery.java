package sources;

import java.util.Optional;

/**
 * The source of funds that a payment is asked about; empty until the driver picks one.
 */
public final class SourceQuery {
    public final Optional<PaymentSource> source;

    public SourceQuery(Optional<PaymentSource> source) {
        this.source = source;
    }
}
