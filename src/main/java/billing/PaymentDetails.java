package billing;

import java.math.BigDecimal;

/**
 * An amount as the pay gate takes it: whole currency units, and the currency's code.
 */
public final class PaymentDetails {
    public final BigDecimal amount;
    public final String currency;

    public PaymentDetails(BigDecimal amount, String currency) {
        this.amount = amount;
        this.currency = currency;
    }
}
