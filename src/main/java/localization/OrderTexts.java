/*
 * Supplies the texts of the order and offer screens. Each method makes one getString lookup on the
 * held Resources each time it is called, and keeps no result. The methods that take a value pass
 * it to getString as a format argument, and the resource's placeholder receives it. The methods
 * share no state except the Resources reference, and no call depends on another having been made
 * first.
 */
package localization;

import android.content.res.Resources;

import com.lanviren.taxi.driver.R;

/**
 * The texts of the order and offer screens, read from the string resources.
 */
public final class OrderTexts {
    /**
     * All lookups go through this one reference. It is not checked in the constructor, so a null
     * surfaces as a NullPointerException on the first text requested.
     */
    public final Resources resources;

    public OrderTexts(Resources resources) {
        this.resources = resources;
    }

    /**
     * These four methods return the labels for the navigation apps that the driver can choose.
     * Each returns the resource text exactly as stored.
     */
    public String googleMaps() {
        return resources.getString(R.string.order_google_maps);
    }

    public String appleMaps() {
        return resources.getString(R.string.order_apple_maps);
    }

    public String waze() {
        return resources.getString(R.string.order_waze);
    }

    public String yandexNavigator() {
        return resources.getString(R.string.order_yandex_navigator);
    }

    /**
     * These are the contact action labels for the order screen. They are separate resources, so
     * the driver-side and passenger-side wording can differ.
     */
    public String callDriver() {
        return resources.getString(R.string.order_call_driver);
    }

    public String callPassenger() {
        return resources.getString(R.string.order_call_passenger);
    }

    public String messagePassenger() {
        return resources.getString(R.string.order_message_passenger);
    }

    public String startTripAnyway() {
        return resources.getString(R.string.order_start_trip_anyway);
    }

    public String details() {
        return resources.getString(R.string.order_details);
    }

    public String cancelOrder() {
        return resources.getString(R.string.order_cancel_order);
    }

    public String openIntegration() {
        return resources.getString(R.string.order_open_integration);
    }

    public String routeTitle() {
        return resources.getString(R.string.order_route_title);
    }

    /**
     * getString with an argument formats by String.format rules in the current locale. For
     * example, if the stored text were "Call %1$s" and value were "office", the result would be
     * "Call office". A null value becomes "null", and a value is ignored if the text has no
     * placeholder.
     */
    public String callContact(String value) {
        return resources.getString(R.string.order_call_contact, value);
    }

    /**
     * The titles and messages come in pairs: short transfer, short trip, far from pickup, and call
     * options. Each half is a separate lookup, so a dialog needs both calls.
     */
    public String shortTransferTitle() {
        return resources.getString(R.string.order_short_transfer_title);
    }

    public String shortTransferMessage() {
        return resources.getString(R.string.order_short_transfer_message);
    }

    public String shortTripTitle() {
        return resources.getString(R.string.order_short_trip_title);
    }

    public String shortTripMessage() {
        return resources.getString(R.string.order_short_trip_message);
    }

    public String farFromPickupTitle() {
        return resources.getString(R.string.order_far_from_pickup_title);
    }

    public String farFromPickupMessage() {
        return resources.getString(R.string.order_far_from_pickup_message);
    }

    public String callOptionsTitle() {
        return resources.getString(R.string.order_call_options_title);
    }

    public String callOptionsMessage() {
        return resources.getString(R.string.order_call_options_message);
    }

    public String orderStatusUpdateFailed() {
        return resources.getString(R.string.order_status_update_failed);
    }

    /**
     * The fee arrives here already as text and is inserted unchanged. No amount or currency
     * formatting happens in this class, so the caller must format it first.
     */
    public String linkedCanceledWithPassengerFee(String value) {
        return resources.getString(R.string.order_linked_canceled_passenger_fee, value);
    }

    public String linkedCanceledWithDriverFee(String value) {
        return resources.getString(R.string.order_linked_canceled_driver_fee, value);
    }

    public String linkedOrderCanceled() {
        return resources.getString(R.string.order_linked_canceled);
    }

    public String linkedOrderExpired() {
        return resources.getString(R.string.order_linked_expired);
    }

    public String linkedOrderRejected() {
        return resources.getString(R.string.order_linked_rejected);
    }

    public String linkedOrderCanceledTitle() {
        return resources.getString(R.string.order_linked_canceled_title);
    }

    public String linkedOrderReassigned() {
        return resources.getString(R.string.order_linked_reassigned);
    }

    public String linkedOrderRemoved() {
        return resources.getString(R.string.order_linked_removed);
    }

    public String linkedOrderDisposedTitle() {
        return resources.getString(R.string.order_linked_disposed_title);
    }

    /**
     * The charged amount follows the same rule as the fee methods: the caller's string is placed
     * into the resource's placeholder as it is.
     */
    public String passengerChargedMessage(String value) {
        return resources.getString(R.string.order_passenger_charged, value);
    }

    public String cancelReasonTitle() {
        return resources.getString(R.string.order_cancel_reason_title);
    }

    public String callTitle() {
        return resources.getString(R.string.order_call_title);
    }

    public String callMessage() {
        return resources.getString(R.string.order_call_message);
    }

    public String cancellationWarning() {
        return resources.getString(R.string.order_cancellation_warning);
    }

    /**
     * These four methods return the status labels. Nothing here maps a status value to its label,
     * so that choice rests with the caller.
     */
    public String statusNew() {
        return resources.getString(R.string.order_status_new);
    }

    public String statusAssigned() {
        return resources.getString(R.string.order_status_assigned);
    }

    public String statusStarted() {
        return resources.getString(R.string.order_status_started);
    }

    public String statusCompleted() {
        return resources.getString(R.string.order_status_completed);
    }

    // The offer screens' texts (app.driver.offer).
    public String acceptLabel() {
        return resources.getString(R.string.offer_accept_label);
    }

    /**
     * From here down are the offer screens' texts. They read offer_ resources, while the methods
     * above read order_ ones.
     */
    public String customEstimationLabel() {
        return resources.getString(R.string.offer_custom_estimation_label);
    }

    public String estimationTitle() {
        return resources.getString(R.string.offer_estimation_title);
    }

    public String closedMessage() {
        return resources.getString(R.string.offer_closed_message);
    }

    public String waitingTitle() {
        return resources.getString(R.string.offer_waiting_title);
    }

    public String waitingMessage() {
        return resources.getString(R.string.offer_waiting_message);
    }

    public String failureTitle() {
        return resources.getString(R.string.offer_failure_title);
    }

    public String failureMessage() {
        return resources.getString(R.string.offer_failure_message);
    }

    /**
     * Confirmation has three parts: a title, a message and a button label. Each is fetched by its
     * own call.
     */
    public String confirmTitle() {
        return resources.getString(R.string.offer_confirm_title);
    }

    public String confirmMessage() {
        return resources.getString(R.string.offer_confirm_message);
    }

    public String confirmLabel() {
        return resources.getString(R.string.offer_confirm_label);
    }

    public String refreshMessage() {
        return resources.getString(R.string.offer_refresh_message);
    }

    /**
     * This is the last offer text. Like the others, it takes no argument, so any time value the
     * screen shows must be added outside this string.
     */
    public String pickupTimeLabel() {
        return resources.getString(R.string.offer_pickup_time_label);
    }
}
