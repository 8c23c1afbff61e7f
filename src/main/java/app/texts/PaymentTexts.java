/*
 * Turns the payment screen's string resource ids into text, one getter per text: source titles,
 * note states, amount prompts, labels, payment option names and result texts. Each getter reads
 * through the held Resources at call time, so the text follows the current locale and is never
 * cached. Only couponText fills a value into its resource.
 */
package app.texts;

import android.content.res.Resources;

import com.lanviren.taxi.driver.R;

/**
 * The texts of the payment screen, read from the app's string resources.
 */
public final class PaymentTexts {
    /**
     * Given once at construction, and every getter goes through it, so a null here makes each
     * getter throw a NullPointerException.
     */
    public final Resources resources;

    public PaymentTexts(Resources resources) {
        this.resources = resources;
    }

    public String primarySourceTitle() {
        return resources.getString(R.string.payment_title_primary);
    }

    public String secondarySourceTitle() {
        return resources.getString(R.string.payment_title_secondary);
    }

    public String tertiarySourceTitle() {
        return resources.getString(R.string.payment_title_tertiary);
    }

    /**
     * The note has one text for each state, and the caller picks between them by whether the note
     * is on.
     */
    public String noteOnText() {
        return resources.getString(R.string.payment_note_on);
    }

    public String noteOffText() {
        return resources.getString(R.string.payment_note_off);
    }

    public String noAmountText() {
        return resources.getString(R.string.payment_no_amount);
    }

    /**
     * getString with an argument treats the resource as a format string and puts value into its
     * placeholder, so a value of "10%" appears as 10% where the placeholder stands.
     */
    public String couponText(String value) {
        return resources.getString(R.string.payment_coupon, value);
    }

    public String totalAmountPrompt() {
        return resources.getString(R.string.payment_total_prompt);
    }

    public String routeLabel() {
        return resources.getString(R.string.payment_route_label);
    }

    public String discountLabel() {
        return resources.getString(R.string.payment_discount_label);
    }

    public String noticeText() {
        return resources.getString(R.string.payment_notice);
    }

    public String tipLabel() {
        return resources.getString(R.string.payment_tip_label);
    }

    public String multiplierLabel() {
        return resources.getString(R.string.payment_multiplier_label);
    }

    public String confirmTotalText() {
        return resources.getString(R.string.payment_confirm_total);
    }

    public String reviewTotalText() {
        return resources.getString(R.string.payment_review_total);
    }

    /**
     * Each payment option, from card through wallet, has its own resource and getter, so a new
     * option needs both.
     */
    public String cardOptionText() {
        return resources.getString(R.string.payment_option_card);
    }

    public String savedCardOptionText() {
        return resources.getString(R.string.payment_option_saved_card);
    }

    public String cashOptionText() {
        return resources.getString(R.string.payment_option_cash);
    }

    public String corporateOptionText() {
        return resources.getString(R.string.payment_option_corporate);
    }

    public String onlineCardOptionText() {
        return resources.getString(R.string.payment_option_online_card);
    }

    public String terminalOptionText() {
        return resources.getString(R.string.payment_option_terminal);
    }

    public String walletOptionText() {
        return resources.getString(R.string.payment_option_wallet);
    }

    public String doneText() {
        return resources.getString(R.string.payment_done);
    }

    public String reportTitle() {
        return resources.getString(R.string.payment_report_title);
    }

    public String approvalTitle() {
        return resources.getString(R.string.payment_approval_title);
    }

    public String declineText() {
        return resources.getString(R.string.payment_decline);
    }
}
