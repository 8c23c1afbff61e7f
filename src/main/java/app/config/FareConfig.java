package app.config;

import java.util.ArrayList;

/**
 * The driver's account settings from the server: the currency that fares and balances are in, and
 * the driver's payment accounts (payouts among them). The session's driver profile
 * (model.DriverProfile) is one; the payout screen reads it as the driver's settings.
 */
public class FareConfig extends app.entity.DriverSettings {
    public model.Currency currency;
    public ArrayList accounts;
    /** What the driver needs to transfer money to the service; the payment screen's transfer action shows it. */
    public String transferInfo;
    /** The payment options of the driver's accounts (app.payment.PaymentOptions): how each pays. */
    public ArrayList paymentOptions;
    /** Whether the driver may take payouts through Stripe. */
    public boolean stripePayoutEnabled;
    /** The offset from UTC of the driver's time zone, in ms; the time check shows it. Null when not given. */
    public Long timeZone;
}
