package app.texts;

import android.content.res.Resources;

import com.lanviren.taxi.driver.R;

/**
 * The texts of the payment and balance screens, read from the app's string resources.
 */
public final class Texts {
    public final Resources resources;

    public Texts(Resources resources) {
        this.resources = resources;
    }

    /** The texts as they are now; they are read from the resources on each call. */
    public Texts current() {
        return this;
    }

    public String paymentMethodsText() {
        return resources.getString(R.string.payment_methods_tab);
    }

    public String payoutStripeText() {
        return resources.getString(R.string.payment_payout_stripe_tab);
    }

    public String transactionHistoryText() {
        return resources.getString(R.string.payment_transaction_history_tab);
    }

    public String balanceText() {
        return resources.getString(R.string.balance_title);
    }

    public String networkReceiverText() {
        return resources.getString(R.string.exit_network_text);
    }

    public String locationReceiverText() {
        return resources.getString(R.string.exit_location_text);
    }

    /** The location policy that the driver accepts, in the given language. */
    public String locationPolicyMessage(String locale) {
        android.content.res.Configuration configuration = new android.content.res.Configuration(resources.getConfiguration());
        configuration.setLocale(java.util.Locale.forLanguageTag(locale));
        Resources localized = new Resources(resources.getAssets(), resources.getDisplayMetrics(), configuration);
        try {
            return localized.getString(R.string.location_policy_message);
        } finally {
            resources.updateConfiguration(resources.getConfiguration(), resources.getDisplayMetrics());
        }
    }
}
