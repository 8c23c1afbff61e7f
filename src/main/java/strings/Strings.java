/*
 * Looks up texts for the booking, documents, rating, location, profile, settings and order screens
 * from one Resources object, mostly as plain getString calls. Two methods pass format arguments
 * into the resource text. futureOrderTitle instead builds a separate Resources from a copied
 * configuration in the given language, reads the title from it, and then reapplies the shared
 * resources' own configuration.
 */
package strings;

import android.content.res.Resources;

import com.lanviren.taxi.driver.R;

/**
 * The texts of the booking screen, read from the string resources.
 */
public final class Strings {
    public final Resources resources;

    public Strings(Resources resources) {
        this.resources = resources;
    }

    public String bookingTitle() {
        // The text is read from the resources at call time, so it matches their current locale.
        return resources.getString(R.string.booking_title);
    }

    public String bookingSubtitle() {
        return resources.getString(R.string.booking_subtitle);
    }

    public String bookingAction() {
        return resources.getString(R.string.booking_action);
    }

    public String documentsTitle() {
        return resources.getString(R.string.documents_title);
    }

    public String documentsSubtitle() {
        return resources.getString(R.string.documents_subtitle);
    }

    public String rateTitle() {
        return resources.getString(R.string.rate_title);
    }

    public String rateSubtitle() {
        return resources.getString(R.string.rate_subtitle);
    }

    /** The text that goes with a money transfer: who sends it from which card, to whom. */
    public String transferMessage(String driverId, String cardId, String recipientName, String recipientPhone) {
        // The four values are passed as format arguments in this order, and the resource text
        // decides where each one appears.
        return resources.getString(R.string.transfer_message, driverId, cardId, recipientName, recipientPhone);
    }

    public String locationTitle() {
        return resources.getString(R.string.location_title);
    }

    public String profileTitle() {
        return resources.getString(R.string.profile_title);
    }

    public String settingsTitle() {
        return resources.getString(R.string.settings_title);
    }

    public String locationPolicyTitle() {
        return resources.getString(R.string.location_policy_title);
    }

    /** The title of the dialog about a new future order, in the given language. */
    public String futureOrderTitle(String locale) {
        // The configuration is copied, so setting the locale below leaves the shared resources'
        // configuration unchanged.
        android.content.res.Configuration configuration = new android.content.res.Configuration(resources.getConfiguration());
        // The locale string is read as a language tag, such as fr-CA.
        configuration.setLocale(java.util.Locale.forLanguageTag(locale));
        // A separate Resources over the same assets and display metrics reads strings in that
        // language without switching the app's language.
        Resources localized = new Resources(resources.getAssets(), resources.getDisplayMetrics(), configuration);
        try {
            return localized.getString(R.string.future_order_title);
        } finally {
            // Runs whether or not the lookup threw, and reapplies the shared resources' current
            // configuration and metrics.
            resources.updateConfiguration(resources.getConfiguration(), resources.getDisplayMetrics());
        }
    }

    // The order screen's (app.order.ui.OrderPresenter).
    public String yes() {
        return resources.getString(R.string.order_yes);
    }

    public String no() {
        return resources.getString(R.string.order_no);
    }

    public String cancelOrderAction() {
        return resources.getString(R.string.order_cancel_action);
    }

    public String confirmCancellation() {
        return resources.getString(R.string.order_confirm_cancellation);
    }

    public String goBack() {
        return resources.getString(R.string.order_go_back);
    }

    public String yesCancel() {
        return resources.getString(R.string.order_yes_cancel);
    }

    public String keepOrder() {
        return resources.getString(R.string.order_keep);
    }

    /**
     * Returns the label text only and closes nothing.
     */
    public String close() {
        return resources.getString(R.string.order_close);
    }

    public String call() {
        return resources.getString(R.string.order_call);
    }

    public String message() {
        return resources.getString(R.string.order_message);
    }

    public String cancelOrderQuestion() {
        return resources.getString(R.string.order_cancel_question);
    }

    /**
     * The value is the warning text's single format argument.
     */
    public String cancellationFeeWarning(String value) {
        return resources.getString(R.string.order_cancellation_fee_warning, value);
    }

    public String cancellationFailed() {
        return resources.getString(R.string.order_cancellation_failed);
    }

    public String customCancelReason() {
        return resources.getString(R.string.order_custom_cancel_reason);
    }
}
