/*
 * A Predicate on WalletBalance that passes a balance only when its currency is the same reference
 * as the stored one and its amount is positive. applyDiscount uses it to choose usable fixed
 * discounts.
 */
package pricing;

import java.util.function.Predicate;

import payments.Currency;
import payments.WalletBalance;

public final class TariffMatcher implements Predicate {

    public final Currency currency;
    public final int kind;

    public TariffMatcher(final Currency currency, final int funcKind) {
        kind = funcKind;
        this.currency = currency;
    }

    @Override
    public boolean test(final Object input) {
        // kind 0 and every other kind run the identical test, so a balance in the right currency
        // with amount 0 fails either way. Input that is not a WalletBalance throws
        // ClassCastException.
        switch(kind) {
            case(0):
                WalletBalance balance = (WalletBalance) input;
                return balance.currency == currency && balance.amount > 0;
            default:
                balance = (WalletBalance) input;
                return balance.currency == currency && balance.amount > 0;
        }
    }
}
