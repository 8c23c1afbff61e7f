/*
 * Holds offer-screen behaviour shared by booking types. It publishes exit, interaction and
 * dialog-result events, and handleEvent turns typed updates into pause state, offer binding,
 * waiting and timeout handling, and message dialogs. The countdownRunning flag records whether a
 * waiting or failure dialog opened here is showing, so a later dismissal update closes only that
 * dialog. offerAccepted and showingWaiting gate the timeout handler, which is started with the
 * subclass's bookingType.
 */
package app.driver.offer;

import io.reactivex.rxjava3.core.Observable;

import common.LocalStore;

import settings.SettingsStore;
import core.TextUtil;

import app.captcha.BookingType;
import app.dispatch.OfferTexts;
import app.dispatch.ResponseHolder;
import app.imaging.FareInfo;
import app.data.action.ButtonStyle;
import app.data.action.ActionButton;
import app.payment.ActionSupplier;
import app.screen.SwitchBiFunction;
import app.screen.SwitchEventSupplier;
import app.util.holder.SupplierPair;
import messaging.MessageSender;
import mvp.Storage;

import bindings.Property;
import bindings.TextProperty;
import bindings.TimerProperty;
import bindings.ViewModel;

import app.action.OfferAction;

import dialogs.DialogBuilder;
import dialogs.MessageDialog;

import offerdata.Offer;

import protocol.RemoveRequest;
import protocol.Surcharge;

import screens.ScreenListener;

import updates.Update;
import updates.UpdateType;

public abstract class OfferController extends OfferPresenter {
    /**
     * Supplies the current time through now(); the instant subclass compares it with the offer's
     * expiry.
     */
    public SettingsStore clock;
    public boolean countdownRunning;
    public boolean offerAccepted;
    public boolean showingWaiting;
    /**
     * Started with bookingType() when a waiting update arrives while ActiveDialog.current is set,
     * and cancelled by any accept result.
     */
    public LocalStore timeoutHandler;

    public OfferController(Storage storage) {
        // After the base constructor has created the model, this sets the accept label and
        // registers the screen listener.
        super(storage);
        ((OfferBookingBase) this.model).acceptAction.setValue(texts().acceptLabel());
        ((OfferBookingBase) this.model).addListener(new ScreenListener(this, 1));
    }

    @Override
    public Observable events() {
        // Exit and interaction clicks are throttled and mapped to OfferAction values; dialog
        // results are added unthrottled.
        ResponseHolder responseHolder = new ResponseHolder(this, new SwitchBiFunction(5));
        OfferBookingBase offerBookingBase = (OfferBookingBase) this.model;
        responseHolder.throttleAndAdd(offerBookingBase.exitAction, OfferAction.EXIT);
        responseHolder.throttleAndAdd(offerBookingBase.userInteractionAction, OfferAction.USER_INTERACTED_WITH_APP);
        responseHolder.addStream(offerBookingBase.dialogs.results);
        return responseHolder.toObservable();
    }

    @Override
    public final void refresh() {
        // The flag is cleared first so that a later dismissal update (ordinal 9) leaves the
        // refresh dialog open.
        this.countdownRunning = false;
        super.refresh();
    }

    /**
     * The base returns true, which lets bindOfferState show the surcharge block.
     */
    public boolean canShowDetails(Offer offer) {
        return true;
    }

    public void handleEvent(Update update) {
        int ordinal = ((UpdateType) update.type).ordinal();
        ButtonStyle buttonStyle = ButtonStyle.PRIMARY;
        Object payload = update.payload;
        ViewModel viewModel = this.model;
        MessageSender messageSender = this.messageSender;
        // Dispatch is by UpdateType ordinal; ordinal 0 and ordinals above 10 are ignored.
        switch (ordinal) {
            case 1:
                setPaused(((Boolean) payload).booleanValue());
                return;
            case 2:
                bindOfferState((Offer) payload);
                return;
            case 3:
                // This is ignored once the offer is accepted. With ActiveDialog.current set, the
                // timeout starts at once and showingWaiting is cleared; otherwise showingWaiting
                // is only marked.
                if (!this.offerAccepted) {
                    if (ActiveDialog.current != null) {
                        this.showingWaiting = false;
                        this.timeoutHandler.start(bookingType());
                        return;
                    }
                    this.showingWaiting = true;
                    return;
                }
                return;
            case 4:
                // Only a true payload marks the offer accepted, but any result ends waiting and
                // cancels the timeout.
                if (((Boolean) payload).booleanValue()) {
                    this.offerAccepted = true;
                }
                this.showingWaiting = false;
                this.timeoutHandler.cancel();
                return;
            case 5:
                refresh();
                return;
            case 6:
                // The closed-offer dialog is not meant for ordinal 9 dismissal, so the flag is
                // cleared.
                this.countdownRunning = false;
                ActionSupplier actionSupplier = new ActionSupplier(9);
                String okLabel = messageSender.strings().okLabel();
                SupplierPair supplierPair = new SupplierPair(actionSupplier, new ActionButton(okLabel, buttonStyle));
                String closedMessage = texts().closedMessage();
                MessageDialog messageDialog = new MessageDialog(null, closedMessage, supplierPair);
                ((OfferBookingBase) viewModel).dialogs.show(messageDialog);
                return;
            case 7:
                // The flag is set so that ordinal 9 can later dismiss this waiting dialog.
                this.countdownRunning = true;
                DialogBuilder dialogBuilder = new DialogBuilder(4);
                dialogBuilder.title = texts().waitingTitle();
                dialogBuilder.message = texts().waitingMessage();
                dialogBuilder.setPositive(new SwitchEventSupplier(13), messageSender.strings().okLabel());
                OfferBookingBase offerBookingBase = (OfferBookingBase) viewModel;
                offerBookingBase.dialogs.show(dialogBuilder.build());
                return;
            case 8:
                // The failure dialog is likewise made dismissable by ordinal 9.
                this.countdownRunning = true;
                SwitchEventSupplier switchEventSupplier = new SwitchEventSupplier(10);
                String okLabel2 = messageSender.strings().okLabel();
                SupplierPair supplierPair2 = new SupplierPair(switchEventSupplier, new ActionButton(okLabel2, buttonStyle));
                String failureTitle = texts().failureTitle();
                String failureMessage = texts().failureMessage();
                MessageDialog messageDialog2 = new MessageDialog(failureTitle, failureMessage, supplierPair2);
                ((OfferBookingBase) viewModel).dialogs.show(messageDialog2);
                return;
            case 9:
                // The dialog is dismissed only when flagged, then the flag is cleared, so a second
                // dismissal does nothing.
                if (this.countdownRunning) {
                    ((OfferBookingBase) viewModel).dialogs.dismiss();
                    this.countdownRunning = false;
                    return;
                }
                return;
            case 10:
                // The flag is cleared so that ordinal 9 leaves this confirm/cancel dialog open.
                this.countdownRunning = false;
                DialogBuilder dialogBuilder2 = new DialogBuilder(4);
                dialogBuilder2.title = texts().confirmTitle();
                dialogBuilder2.message = texts().confirmMessage();
                dialogBuilder2.setPositive(new SwitchEventSupplier(11), texts().confirmLabel());
                dialogBuilder2.setNegative(new SwitchEventSupplier(12), messageSender.strings().cancelLabel());
                OfferBookingBase offerBookingBase2 = (OfferBookingBase) viewModel;
                offerBookingBase2.dialogs.show(dialogBuilder2.build());
                return;
            default:
                return;
        }
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
        OfferScreenBase offerScreenBase = (OfferScreenBase) this.model;
        // Pausing shows the toggle and disables reject and the countdown timer; unpausing reverses
        // all three.
        offerScreenBase.toggle.setVisible(paused);
        Property rejectAction = offerScreenBase.rejectAction;
        rejectAction.setEnabled(!paused);
        TimerProperty countdownTimer = ((OfferBookingBase) this.model).countdownTimer;
        countdownTimer.setEnabled(!paused);
    }

    public void bindOfferState(Offer offer) {
        String surchargeLabel;
        bindOffer(offer);
        // A null fareInfo hides both the fare text and the star icon; otherwise the text is also
        // set.
        FareInfo fareInfo = OfferTexts.fareInfo(offer, texts());
        boolean visible = true;
        boolean hasFare = fareInfo != null;
        OfferScreenBase offerScreenBase = (OfferBookingBase) this.model;
        offerScreenBase.fareText.setVisible(hasFare);
        offerScreenBase.starIcon.setVisible(hasFare);
        if (hasFare) {
            offerScreenBase.fareText.setValue(fareInfo.text);
        }
        // The surcharge shows only when details are allowed and the details carry a surcharge. A
        // null RemoveRequest gives a null label and hidden text.
        if (canShowDetails(offer)) {
            RemoveRequest removeRequest = (RemoveRequest) offer.details;
            Surcharge surcharge = removeRequest != null ? removeRequest.surcharge : null;
            if (surcharge == null) {
                surchargeLabel = null;
            } else {
                surchargeLabel = TextUtil.formatAmount(surcharge.amount);
            }
            offerScreenBase.surchargeText.setValue(surchargeLabel);
            TextProperty surchargeText = offerScreenBase.surchargeText;
            if (surchargeLabel == null) {
                visible = false;
            }
            surchargeText.setVisible(visible);
            return;
        }
        // The surcharge is hidden and cleared when details are not allowed.
        offerScreenBase.surchargeText.setVisible(false);
        offerScreenBase.surchargeText.setValue(null);
    }

    /**
     * This value is passed to the timeout handler when a waiting update starts it.
     */
    public abstract BookingType bookingType();
}
