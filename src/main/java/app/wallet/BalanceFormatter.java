package app.wallet;

import java.math.BigDecimal;
import java.util.Currency;

import model.WalletBalance;

/**
 * Writes an amount in minor units as a plain decimal in the currency's major unit, e.g. 1250 in
 * USD as "12.50" and 1250 in JPY as "1250".
 */
public final class BalanceFormatter {

    public String format(WalletBalance balance) {
        int digits = Currency.getInstance(balance.currency).getDefaultFractionDigits();
        return BigDecimal.valueOf(balance.amount, Math.max(digits, 0)).toPlainString();
    }

    /** The amount as format writes it, with its currency's code after it, e.g. "12.50 EUR". */
    public String withCurrency(WalletBalance balance) {
        return format(balance) + " " + balance.currency;
    }
}
