package app.config;

import java.util.ArrayList;

/**
 * The driver's account settings from the server: the currency that fares and balances are in, and
 * the driver's payment accounts (payouts among them).
 */
public final class FareConfig {
    public String currency;
    public ArrayList accounts;
}
