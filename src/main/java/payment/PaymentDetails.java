package payment;

import model.Currency;

/**
 * An amount in minor units and its currency.
 */
public final class PaymentDetails {
    public final Long amount;
    public final Currency currency;

    public PaymentDetails(Long amount, Currency currency) {
        this.amount = amount;
        this.currency = currency;
    }
}
