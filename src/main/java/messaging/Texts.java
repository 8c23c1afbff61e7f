/*
 * Serves the app's user-facing texts from one Android Resources object. Each method looks up a
 * single string resource by its id and returns it. Methods that take arguments pass them to
 * getString as format arguments, in the order given, so they fill the resource's placeholders. A
 * few methods only delegate to another one, so two names give the same text. amountLabel first
 * turns a Money into a balance string with BalanceFormatter. The only state is the Resources
 * handed in, so every text follows that object's locale and configuration.
 */
package messaging;

import android.content.res.Resources;

import com.lanviren.taxi.driver.R;

import app.wallet.BalanceFormatter;

import model.Money;
import model.WalletBalance;

/**
 * The app's texts, read from its string resources.
 */
public final class Texts implements localization.CommonStrings {
    /**
     * Every lookup goes through this field. MessageSender also reads it to build its Labels and
     * its stop Plurals, so all of them share these resources and their locale.
     */
    public final Resources resources;

    /**
     * The Resources object is kept as given, with no check or copy. A null one fails only at the
     * first lookup, with a NullPointerException.
     */
    public Texts(Resources resources) {
        this.resources = resources;
    }

    /**
     * Nothing is cached. Each call reads the resource anew, so the text is whatever these
     * resources hold at call time, and an id missing from them throws Resources.NotFoundException.
     */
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

    @Override
    public String confirmedLabel() {
        return resources.getString(R.string.texts_confirmed);
    }

    public String messageHint() {
        return resources.getString(R.string.texts_chat_message_hint);
    }

    public String messageTooLong() {
        return resources.getString(R.string.texts_chat_message_too_long);
    }

    public String chatStatusActive() {
        return resources.getString(R.string.texts_chat_status_active);
    }

    public String chatStatusInactive() {
        return resources.getString(R.string.texts_chat_status_inactive);
    }

    /** As message(). */
    public String messageText() {
        // Shares texts_message with message(), so changing that resource changes both names at
        // once.
        return message();
    }

    public String footer() {
        return resources.getString(R.string.texts_footer);
    }

    public String address(String address) {
        // The argument fills the resource's placeholder through Java formatting, so a null address
        // shows as the word "null" rather than failing.
        return resources.getString(R.string.texts_address, address);
    }

    public String amount(String amount) {
        // Takes an amount that is already formatted. For a Money value, amountLabel does the
        // formatting as well.
        return resources.getString(R.string.texts_amount, amount);
    }

    public String time(String time) {
        // Expects a time already turned into text, such as the result of DateFormats.format. No
        // date handling happens here.
        return resources.getString(R.string.texts_time, time);
    }

    public String today() {
        // Unlike time(String), it takes no argument and returns the resource as it stands.
        return resources.getString(R.string.texts_today);
    }

    public String acceptOffer() {
        return resources.getString(R.string.texts_accept_offer);
    }

    public String rejectOffer() {
        return resources.getString(R.string.texts_reject_offer);
    }

    public String firstInputLabel() {
        return resources.getString(R.string.texts_first_input_label);
    }

    public String secondInputLabel() {
        return resources.getString(R.string.texts_second_input_label);
    }

    /** The count and the word for it, such as "+2 stops". */
    public String extraStopsText(String count, String stops) {
        // The count is the first format argument and the word the second. The word can come from
        // MessageSender.stopPlurals().forCount(n): for two stops, pass "2" and forCount(2), so the
        // word's form matches the number.
        return resources.getString(R.string.texts_extra_stops, count, stops);
    }

    /** The error of a license input that is not filled in. */
    public String licenseText() {
        // Reads texts_license, a separate resource from licenseMessage's texts_license_message, so
        // the error and the explanation can be worded apart.
        return resources.getString(R.string.texts_license);
    }

    /** Why the license is needed. */
    public String licenseMessage() {
        return resources.getString(R.string.texts_license_message);
    }

    public String closeDescription() {
        return resources.getString(R.string.texts_close_description);
    }

    public String backDescription() {
        return resources.getString(R.string.texts_back_description);
    }

    public String saveLabel() {
        return resources.getString(R.string.texts_save_label);
    }

    public String addPhotoLabel() {
        return resources.getString(R.string.texts_add_photo_label);
    }

    public String changePhotoLabel() {
        return resources.getString(R.string.texts_change_photo_label);
    }

    public String dismissLabel() {
        return resources.getString(R.string.texts_dismiss_label);
    }

    public String cancelLabel() {
        return resources.getString(R.string.texts_cancel_label);
    }

    public String discardChangesTitle() {
        return resources.getString(R.string.texts_discard_changes_title);
    }

    public String discardChangesMessage() {
        return resources.getString(R.string.texts_discard_changes_message);
    }

    public String discardLabel() {
        return resources.getString(R.string.texts_discard_label);
    }

    public String errorTitle() {
        return resources.getString(R.string.texts_error_title);
    }

    public String errorMessage() {
        return resources.getString(R.string.texts_error_message);
    }

    public String invalidNameError() {
        return resources.getString(R.string.texts_invalid_name_error);
    }

    public String invalidPhoneError() {
        return resources.getString(R.string.texts_invalid_phone_error);
    }

    public String invalidEmailError() {
        return resources.getString(R.string.texts_invalid_email_error);
    }

    public String logoutTitle() {
        return resources.getString(R.string.texts_logout_title);
    }

    public String logoutMessage() {
        return resources.getString(R.string.texts_logout_message);
    }

    public String logoutLabel() {
        return resources.getString(R.string.texts_logout_label);
    }

    public String stayLabel() {
        return resources.getString(R.string.texts_stay_label);
    }

    public String primaryOptionLabel() {
        return resources.getString(R.string.texts_primary_option_label);
    }

    public String fallbackOptionLabel() {
        return resources.getString(R.string.texts_fallback_option_label);
    }

    public String secondOptionLabel() {
        return resources.getString(R.string.texts_second_option_label);
    }

    public String extraOptionLabel() {
        return resources.getString(R.string.texts_extra_option_label);
    }

    public String imageOtherErrorMessage() {
        return resources.getString(R.string.texts_image_other_error_message);
    }

    public String imageErrorMessage() {
        return resources.getString(R.string.texts_image_error_message);
    }

    public String imageErrorTitle() {
        return resources.getString(R.string.texts_image_error_title);
    }

    public String okLabel() {
        return resources.getString(R.string.texts_ok_label);
    }

    public String savingMessage() {
        return resources.getString(R.string.texts_saving_message);
    }

    public String loadingMessage() {
        return resources.getString(R.string.texts_loading_message);
    }

    public String requiredFieldText() {
        return resources.getString(R.string.texts_required_field_text);
    }

    public String invalidFieldText() {
        return resources.getString(R.string.texts_invalid_field_text);
    }

    public String backText() {
        return resources.getString(R.string.texts_back_text);
    }

    public String secondaryFieldText() {
        return resources.getString(R.string.texts_secondary_field_text);
    }

    public String saveText() {
        return resources.getString(R.string.texts_save_text);
    }

    public String modeEnabledText() {
        return resources.getString(R.string.texts_mode_enabled_text);
    }

    public String modeDisabledText() {
        return resources.getString(R.string.texts_mode_disabled_text);
    }

    public String dismissText() {
        return resources.getString(R.string.texts_dismiss_text);
    }

    public String extrasOptionText() {
        return resources.getString(R.string.texts_extras_option_text);
    }

    public String closeText() {
        return resources.getString(R.string.texts_close_text);
    }

    /** As closeText: the name that the logout, notice and account screens use. */
    public String closeLabel() {
        // Delegates, so closeLabel and closeText always return the same text from
        // texts_close_text.
        return closeText();
    }

    public String editableTitleText() {
        return resources.getString(R.string.texts_editable_title_text);
    }

    public String readOnlyTitleText() {
        return resources.getString(R.string.texts_read_only_title_text);
    }

    public String documentMenuFirstText() {
        return resources.getString(R.string.texts_document_menu_first_text);
    }

    public String sharedMenuOptionText() {
        return resources.getString(R.string.texts_shared_menu_option_text);
    }

    public String imageMenuFirstText() {
        return resources.getString(R.string.texts_image_menu_first_text);
    }

    public String imageMenuSecondText() {
        return resources.getString(R.string.texts_image_menu_second_text);
    }

    public String imageMenuExtraText() {
        return resources.getString(R.string.texts_image_menu_extra_text);
    }

    public String sourceDialogTitleText() {
        return resources.getString(R.string.texts_source_dialog_title_text);
    }

    public String cameraSourceText() {
        return resources.getString(R.string.texts_camera_source_text);
    }

    public String otherSourceText() {
        return resources.getString(R.string.texts_other_source_text);
    }

    public String noticeTitleText() {
        return resources.getString(R.string.texts_notice_title_text);
    }

    public String noticeMessageText() {
        return resources.getString(R.string.texts_notice_message_text);
    }

    public String noticeConfirmText() {
        return resources.getString(R.string.texts_notice_confirm_text);
    }

    public String noticeDismissText() {
        return resources.getString(R.string.texts_notice_dismiss_text);
    }

    public String webActionText() {
        return resources.getString(R.string.texts_web_action_text);
    }

    /** The general error message, naming the app. */
    public String errorMessageFor(String appName) {
        // Reads texts_error_message_for with the app's name as its one argument. It is a separate
        // resource from errorMessage(), which has no placeholder.
        return resources.getString(R.string.texts_error_message_for, appName);
    }

    public String otherSourceTitle() {
        // Reads texts_source_other, which is not the texts_other_source_text that
        // otherSourceText() returns, so the two can differ.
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
        // Reads texts_cancel, a separate resource from cancelLabel()'s texts_cancel_label. The
        // same split holds for confirmText and for the ok texts.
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
        // The first and second strings fill the resource's placeholders in that order, so swapping
        // the arguments swaps the two ends in the text.
        return resources.getString(R.string.texts_route, first, second);
    }

    public String routeDetailsText(String first, String second) {
        // Takes the same two arguments as routeText but reads its own resource,
        // texts_route_details.
        return resources.getString(R.string.texts_route_details, first, second);
    }

    public String invalidPhoneMessage() {
        // Reads texts_invalid_phone, while invalidPhoneError() reads texts_invalid_phone_error.
        // Callers pick one by name, and the two resources are edited separately.
        return resources.getString(R.string.texts_invalid_phone);
    }

    public String invalidEmailMessage() {
        // Reads texts_invalid_email, while invalidEmailError() reads texts_invalid_email_error.
        return resources.getString(R.string.texts_invalid_email);
    }

    public String okText() {
        // Reads texts_ok, a separate resource from okLabel()'s texts_ok_label.
        return resources.getString(R.string.texts_ok);
    }

    public String fieldRequiredMessage() {
        return resources.getString(R.string.texts_field_required);
    }

    public String sendingText() {
        return resources.getString(R.string.texts_sending);
    }

    /** The message of a notice screen. */
    public String noticeMessage() {
        // Reads texts_notice_message, which is not the texts_notice_message_text that
        // noticeMessageText() returns.
        return resources.getString(R.string.texts_notice_message);
    }

    public String accountTitle() {
        return resources.getString(R.string.texts_account_title);
    }

    public String nameHint() {
        return resources.getString(R.string.texts_name_hint);
    }

    public String surnameHint() {
        return resources.getString(R.string.texts_surname_hint);
    }

    public String passwordHint() {
        return resources.getString(R.string.texts_password_hint);
    }

    public String addressHint() {
        return resources.getString(R.string.texts_address_hint);
    }

    /** What the address input holds before the driver types one: the form of an address. */
    public String addressText() {
        // Reads texts_address_text, a separate resource from addressHint()'s texts_address_hint.
        return resources.getString(R.string.texts_address_text);
    }

    /** An amount of money with its currency, such as "Credit: 12.50 USD". */
    public String amountLabel(Money money) {
        // The Money's amount and currency code are wrapped in a WalletBalance and formatted by a
        // new BalanceFormatter on each call. A Money with a null currency fails here with a
        // NullPointerException.
        String amount = new BalanceFormatter().format(new WalletBalance(money.amount, money.currency.code));
        // The currency code is passed again as the second argument, after the formatted amount, so
        // the resource places the code itself.
        return resources.getString(R.string.texts_amount_label, amount, money.currency.code);
    }

    public String ordersTitle() {
        // Reads from the orders_ resources rather than the texts_ ones. Renaming either set means
        // updating these lookups.
        return resources.getString(R.string.orders_title);
    }

    public String ordersSubtitle() {
        return resources.getString(R.string.orders_subtitle);
    }

    public String ordersHistory() {
        return resources.getString(R.string.orders_history);
    }

    /** The title of a pre-order's calendar event, naming the app. */
    public String preorderCalendarTitle(String appName) {
        // The app's name is the one format argument of the calendar event's title.
        return resources.getString(R.string.orders_preorder_calendar_title, appName);
    }

    public String understoodLabel() {
        // Reads texts_understood, a separate resource from okLabel() and okText().
        return resources.getString(R.string.texts_understood);
    }

    public String locationPermissionTitle() {
        // This title, the message and the details each read their own location_permission resource
        // and can be shown or changed apart.
        return resources.getString(R.string.location_permission_title);
    }

    public String locationPermissionMessage() {
        return resources.getString(R.string.location_permission_message);
    }

    public String locationPermissionDetails() {
        return resources.getString(R.string.location_permission_details);
    }
}
