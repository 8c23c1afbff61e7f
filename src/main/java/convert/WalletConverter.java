package convert;

import billing.PaymentDetails;
import billing.PaymentRoute;

import conversion.AmountConverter;

import model.WalletBalance;

public final class WalletConverter {

    private WalletConverter() {
    }

    /**
     * The amount in whole units for the pay gate: 1250 minor units are 12.50.
     */
    public static PaymentDetails toPaymentDetails(WalletBalance balance) {
        return new PaymentDetails(AmountConverter.toMoney(balance.amount).value, balance.currency);
    }

    /**
     * The route to the account; no account, or a blank one, gives none (null).
     */
    public static PaymentRoute toPaymentRoute(String account) {
        return account == null || account.trim().isEmpty() ? null : new PaymentRoute(account);
    }
}
