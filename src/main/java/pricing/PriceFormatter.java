package pricing;

import app.wallet.BalanceFormatter;

import messaging.Texts;

import model.WalletBalance;

import protocol.FareType;

/**
 * Writes an order's fare: "12.50 EUR", "~12.50 EUR" when estimated, and the fare label alone when
 * the fare is not known.
 */
public final class PriceFormatter {

    private PriceFormatter() {
    }

    public static String format(Long fare, String currency, FareType fareType, Texts strings) {
        if (fare == null) {
            return strings.fareLabel();
        }
        String amount = new BalanceFormatter().format(new WalletBalance(fare, currency)) + " " + currency;
        return fareType == FareType.ESTIMATED ? "~" + amount : amount;
    }
}
