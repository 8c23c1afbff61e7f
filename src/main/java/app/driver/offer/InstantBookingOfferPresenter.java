/*
 * Drives the instant-booking offer screen on top of the shared offer controller. createViewModel
 * adds five instant-only properties, and events merges their throttled clicks with the base
 * stream. onAction routes CUSTOM updates by sub-type into the estimation dialog, offer state,
 * estimate text or bid switch, and passes every other update to handleEvent. The four flags copied
 * from each OfferState are shared with updateButtons, which also reads the inherited paused flag.
 * Both setPaused and offer-state updates therefore end by recomputing the accept and bid buttons.
 */
package app.driver.offer;

import model.ConfigSnapshot;

import B0.ComponentDefaults;

import app.captcha.BookingType;
import app.data.action.ActionButton;
import app.data.action.ButtonStyle;
import app.dispatch.ResponseHolder;
import app.payment.ActionSupplier;
import app.screen.SwitchBiFunction;
import app.screen.SwitchEventSupplier;
import app.util.holder.SupplierPair;
import messaging.MessageSender;
import core.Action;
import mvp.Storage;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;

import bindings.ActionProperty;
import bindings.Property;
import bindings.TextProperty;
import bindings.TimerProperty;
import bindings.ViewModel;

import app.action.EstimationAction;

import common.SharedValue;

import core.Shared;

import dialogs.ChoiceDialog;

import formatting.DistanceFormatter;
import formats.DurationFormatter;

import offerdata.Offer;
import offerdata.OfferDetails;

import state.DialogState;

import updates.CustomUpdate;
import updates.CustomUpdateType;
import updates.EstimationInfo;
import updates.OfferState;
import updates.Update;
import updates.UpdateType;

public final class InstantBookingOfferPresenter extends OfferController {
    /**
     * These flags are copied from the latest OfferState in onAction. updateButtons derives button
     * enabled and visible state from them together with paused.
     */
    public boolean bidEnabled;
    public boolean bidSelected;
    public boolean customEnabled;
    public boolean customVisible;
    /**
     * These are the estimation dialog choices in minutes. Each becomes a button worth minutes ×
     * 60000 ms, so 7 yields 420000.
     */
    public static final int[] estimationMinutes = {2, 3, 5, 7, 10, 12, 15, 20};

    public InstantBookingOfferPresenter(Storage storage) {
        super(storage);
    }

    @Override
    public final Observable events() {
        // The four instant-only actions are throttled and mapped to EstimationAction values, then
        // merged with the base exit, interaction and dialog-result streams.
        ResponseHolder responseHolder = new ResponseHolder(this, new SwitchBiFunction(6));
        OfferScreenModel offerScreenModel = (OfferScreenModel) this.model;
        responseHolder.throttleAndAdd(offerScreenModel.rejectAction, EstimationAction.REJECT_OFFER);
        responseHolder.throttleAndAdd(offerScreenModel.acceptAction, EstimationAction.ACCEPT_OFFER);
        responseHolder.throttleAndAdd(offerScreenModel.bidAction, EstimationAction.BID_OFFER);
        responseHolder.throttleAndAdd(offerScreenModel.openEstimationAction, EstimationAction.OPEN_CUSTOM_ESTIMATION_PAGE);
        Observable observable = responseHolder.toObservable();
        return Observable.merge(super.events(), observable);
    }

    @Override
    public final ViewModel createViewModel() {
        OfferScreenModel offerScreenModel = new OfferScreenModel(this);
        // Indices 17 to 21 select fields of DriverInstantOfferActivity in StateGetter.apply, so
        // each property binds to its matching instant-offer view.
        offerScreenModel.openEstimationAction = new ActionProperty(offerScreenModel, new StateGetter(17));
        offerScreenModel.estimationText = new TextProperty(offerScreenModel, new StateGetter(18));
        offerScreenModel.bidPriceText = new TextProperty(offerScreenModel, new StateGetter(19));
        offerScreenModel.bidSwitch = new TextProperty(offerScreenModel, new StateGetter(20));
        offerScreenModel.bidAction = new ActionProperty(offerScreenModel, new StateGetter(21));
        return offerScreenModel;
    }

    @Override
    public final void onAction(Action action) {
        boolean visible = true;
        Update update = (Update) action;
        // Only CUSTOM updates are handled here; every other update type goes to handleEvent in the
        // base controller.
        if (update.type == UpdateType.CUSTOM) {
            Action customUpdate = (CustomUpdate) update.payload;
            int customOrdinal = ((CustomUpdateType) customUpdate.type).ordinal();
            int index = 0;
            MessageSender messageSender = this.messageSender;
            ViewModel viewModel = this.model;
            // Sub-type ordinal 0 opens the estimation dialog (the code after this block). Ordinal
            // 1 carries an OfferState, 2 an EstimationInfo and 3 the bid switch value; higher
            // ordinals are ignored.
            if (customOrdinal != 0) {
                Object payload = customUpdate.payload;
                if (customOrdinal != 1) {
                    if (customOrdinal != 2) {
                        if (customOrdinal == 3) {
                            Property bidSwitch = ((OfferScreenModel) viewModel).bidSwitch;
                            Boolean enabled = (Boolean) payload;
                            // The Boolean is emitted into the switch property's update stream
                            // instead of being set as its value.
                            bidSwitch.updates.emit(enabled);
                            return;
                        }
                        return;
                    }
                    EstimationInfo estimationInfo = (EstimationInfo) payload;
                    Long distance = estimationInfo.distance;
                    String distanceText = null;
                    DistanceFormatter distanceFormatter = messageSender.distanceFormatter(null);
                    // Distances under 100 are not shown. A distance of 80 leaves distanceText null
                    // and hides the estimate text, while 1500 is formatted.
                    if (distance != null && distance.longValue() >= 100L) {
                        distanceText = distanceFormatter.format(distance.longValue(), true);
                    }
                    DurationFormatter durationFormatter = messageSender.durationFormatter();
                    Long duration = estimationInfo.duration;
                    // Durations are floored at one minute before formatting, so 30000 ms displays
                    // as 60000 ms. A null duration shows "?".
                    String durationText = duration == null ? "?" : durationFormatter.format(Math.max(duration.longValue(), 60000L));
                    SharedValue sharedValue = Shared.value;
                    ConfigSnapshot configSnapshot = estimationInfo.location;
                    // Low-precision or missing location marks the estimate as approximate
                    String estimationLabel = configSnapshot == null || !(configSnapshot.accuracy <= 75.0f) ? ComponentDefaults.join("~", durationText) : durationText;
                    OfferScreenModel offerScreenModel = (OfferScreenModel) viewModel;
                    offerScreenModel.estimationText.setValue(distanceText);
                    // Visibility follows whether a distance text exists, while the duration label
                    // goes on the open-estimation button.
                    offerScreenModel.estimationText.setVisible(distanceText == null ? false : visible);
                    offerScreenModel.openEstimationAction.setValue(estimationLabel);
                    return;
                }
                OfferState offerState = (OfferState) payload;
                // acceptEnabled and acceptVisible feed the custom flags. bidVisible feeds
                // bidSelected, which decides whether accept or bid is shown.
                this.customEnabled = offerState.acceptEnabled;
                this.customVisible = offerState.acceptVisible;
                this.bidEnabled = offerState.bidEnabled;
                this.bidSelected = offerState.bidVisible;
                OfferBookingBase offerBookingBase = (OfferScreenModel) viewModel;
                Property countdown = offerBookingBase.countdownTimer;
                boolean timerVisible = offerState.timerVisible;
                countdown.setVisible(timerVisible);
                // Buttons are recomputed right after the flags change, before the timer is
                // handled.
                updateButtons();
                long now = this.clock.now();
                TimerProperty countdownTimer = offerBookingBase.countdownTimer;
                if (timerVisible) {
                    Long expiresAt = offerState.expiresAt;
                    // The countdown starts only for a visible timer with a future expiry that is
                    // not stopped. A visible but expired or stopped timer is left untouched.
                    if (expiresAt != null && now < expiresAt.longValue() && !offerState.timerStopped) {
                        Long startedAt = offerState.startedAt;
                        long total;
                        // Without a start time, total is 0, and the clamp below then gives
                        // start(0, 0).
                        if (startedAt != null) {
                            total = expiresAt.longValue() - startedAt.longValue();
                        } else {
                            total = 0L;
                        }
                        long remaining = expiresAt.longValue() - now;
                        // Remaining time is clamped to total. With expiresAt 10000, startedAt 4000
                        // and now 7000, the call is start(6000, 3000); with now 3000, remaining is
                        // 7000 and is clamped to 6000.
                        countdownTimer.start(total, remaining > total ? total : remaining);
                        return;
                    }
                }
                if (!timerVisible) {
                    countdownTimer.stop();
                    return;
                }
                return;
            }
            // Ordinal 0 builds the choice dialog with one secondary button per estimationMinutes
            // entry, plus a primary cancel button and a primary custom-estimation button.
            ArrayList arrayList = new ArrayList<>();
            ActionSupplier actionSupplier = new ActionSupplier(9);
            String cancelLabel = messageSender.strings().cancelLabel();
            ButtonStyle buttonStyle = ButtonStyle.PRIMARY;
            SupplierPair supplierPair = new SupplierPair(actionSupplier, new ActionButton(cancelLabel, buttonStyle));
            SwitchEventSupplier switchEventSupplier = new SwitchEventSupplier(14);
            String customLabel = texts().customEstimationLabel();
            SupplierPair supplierPair2 = new SupplierPair(switchEventSupplier, new ActionButton(customLabel, buttonStyle));
            String title = texts().estimationTitle();
            int[] minutes = estimationMinutes;
            int length = 8;
            // The loop runs a fixed 8 times, once per entry of estimationMinutes. The button label
            // and the supplied request use the same millisecond value.
            while (true) {
                if (index >= length) {
                    break;
                }
                long millis = minutes[index] * 60000L;
                String label = messageSender.durationFormatter().format(millis);
                CustomEstimationSupplier customEstimationSupplier = new CustomEstimationSupplier(millis);
                ButtonStyle buttonStyle2 = ButtonStyle.SECONDARY;
                arrayList.add(new SupplierPair(customEstimationSupplier, new ActionButton(label, buttonStyle2)));
                index++;
            }
            DialogState dialogs = ((OfferScreenModel) viewModel).dialogs;
            arrayList.size();
            arrayList.size();
            // The dialog is shown with no message and with the title as the last argument.
            dialogs.show(new ChoiceDialog(null, arrayList, supplierPair, supplierPair2, title));
            return;
        }
        super.handleEvent(update);
    }

    @Override
    public final boolean canShowOffer(OfferDetails offerDetails) {
        // Address lines are shown only when the order info marks addresses visible; bindOffer
        // reads this through canShowOffer.
        return ((Offer) offerDetails).orderInfo().addressesVisible;
    }

    @Override
    public final BookingType bookingType() {
        return BookingType.INSTANT_BOOKING;
    }

    @Override
    public final void setPaused(boolean paused) {
        super.setPaused(paused);
        // After the base updates paused, accept and bid are recomputed, because their enabled
        // state depends on it.
        updateButtons();
    }

    @Override
    public final void bindOfferState(Offer offer) {
        super.bindOfferState(offer);
        double multiplier = offer.multiplier();
        OfferScreenModel offerScreenModel = (OfferScreenModel) this.model;
        // The bid price shows only above a multiplier of 1.0: 1.0 hides it and 1.2 shows it. The
        // formatted value is set either way.
        offerScreenModel.bidPriceText.setVisible(multiplier > 1.0d);
        offerScreenModel.bidPriceText.setValue(this.messageSender.numberFormatter().format(multiplier));
    }

    public final void updateButtons() {
        ViewModel viewModel = this.model;
        boolean enabled = false;
        // Accept is enabled when not paused and customEnabled, and visible when customVisible
        // unless bidSelected. Bid is enabled when not paused and bidEnabled, and visible exactly
        // when bidSelected, so the two are never visible together.
        if (!this.paused && this.customEnabled) {
            enabled = true;
        }
        ((OfferScreenModel) viewModel).acceptAction.setEnabled(enabled);
        ((OfferScreenModel) viewModel).acceptAction.setVisible(this.customVisible && !this.bidSelected);
        ((OfferScreenModel) viewModel).bidAction.setEnabled(!this.paused && this.bidEnabled);
        ((OfferScreenModel) viewModel).bidAction.setVisible(this.bidSelected);
    }
}
