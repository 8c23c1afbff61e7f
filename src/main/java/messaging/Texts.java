package messaging;

import android.content.res.Resources;

import com.lanviren.taxi.driver.R;

/**
 * The app's texts, read from its string resources.
 */
public final class Texts {
    public final Resources resources;

    public Texts(Resources resources) {
        this.resources = resources;
    }

    public String title() {
        return resources.getString(R.string.texts_title);
    }

    public String subtitle() {
        return resources.getString(R.string.texts_subtitle);
    }

    public String hint() {
        return resources.getString(R.string.texts_hint);
    }

    public String message() {
        return resources.getString(R.string.texts_message);
    }

    public String footer() {
        return resources.getString(R.string.texts_footer);
    }

    public String address(String address) {
        return resources.getString(R.string.texts_address, address);
    }

    public String amount(String amount) {
        return resources.getString(R.string.texts_amount, amount);
    }

    public String time(String time) {
        return resources.getString(R.string.texts_time, time);
    }

    public String today() {
        return resources.getString(R.string.texts_today);
    }

    public String acceptOffer() {
        return resources.getString(R.string.texts_accept_offer);
    }

    public String rejectOffer() {
        return resources.getString(R.string.texts_reject_offer);
    }

    /** The count and the word for it, such as "+2 stops". */
    public String extraStopsText(String count, String stops) {
        return resources.getString(R.string.texts_extra_stops, count, stops);
    }

    public String otherSourceTitle() {
        return resources.getString(R.string.texts_source_other);
    }

    public String totalAmountValue(String value) {
        return resources.getString(R.string.texts_total_amount, value);
    }

    public String fareLabel() {
        return resources.getString(R.string.texts_fare_label);
    }

    public String durationLabel() {
        return resources.getString(R.string.texts_duration_label);
    }

    public String timeLabel() {
        return resources.getString(R.string.texts_time_label);
    }

    public String extraCostLabel() {
        return resources.getString(R.string.texts_extra_cost_label);
    }

    public String feeLabel() {
        return resources.getString(R.string.texts_fee_label);
    }

    public String totalLabel() {
        return resources.getString(R.string.texts_total_label);
    }

    public String otherIssueText() {
        return resources.getString(R.string.texts_other_issue);
    }

    public String wrongTotalText() {
        return resources.getString(R.string.texts_wrong_total);
    }

    public String cancelText() {
        return resources.getString(R.string.texts_cancel);
    }

    public String confirmText() {
        return resources.getString(R.string.texts_confirm);
    }

    public String cashMethodName() {
        return resources.getString(R.string.texts_method_cash);
    }

    public String terminalMethodName() {
        return resources.getString(R.string.texts_method_terminal);
    }

    public String routeText(String first, String second) {
        return resources.getString(R.string.texts_route, first, second);
    }

    public String routeDetailsText(String first, String second) {
        return resources.getString(R.string.texts_route_details, first, second);
    }

    public String invalidPhoneMessage() {
        return resources.getString(R.string.texts_invalid_phone);
    }

    public String invalidEmailMessage() {
        return resources.getString(R.string.texts_invalid_email);
    }

    public String okText() {
        return resources.getString(R.string.texts_ok);
    }

    public String fieldRequiredMessage() {
        return resources.getString(R.string.texts_field_required);
    }

    public String sendingText() {
        return resources.getString(R.string.texts_sending);
    }
}
