package app.presenter;

import java.util.Locale;

import r8.VirtualMoney;

import taxi.DriverState;

/**
 * Formats what the side menu shows of the driver's money.
 */
public final class TripsFacade {

    /** The balance in major units with its currency, such as "12.50 USD"; empty without a balance. */
    public String formatBalance(VirtualMoney balance, Option wallet, DriverState state) {
        if (balance == null) {
            return "";
        }
        return String.format(Locale.getDefault(), "%.2f %s", balance.amount / 100.0, balance.currency);
    }
}
