/*
 * Routes an RxJava callback to an OfferPresenter, and the mode fixed at construction picks the
 * reaction. Modes 0, 1 and 3 refresh the working state and clear the offer views. Mode 2 closes
 * the presenter, and mode 4 turns a StatusEvent into a command or a close. Mode 5 and any other
 * mode pass an Offer on.
 */
package app.driver;

import commands.SubscriptionCommand;

import protocol.RemoveRequest;
import settings.StatusEvent;
import payments.SubscriptionStatus;

import io.reactivex.rxjava3.functions.Consumer;

import entity.Offer;

public final class OrderErrorConsumer implements Consumer {
    public final  int                 mode;
    public final OfferPresenter owner;

    @Override
    public final void accept(Object obj) {
        // Modes 0 to 3 ignore obj, mode 4 casts it to StatusEvent and higher modes cast it to
        // Offer, so a value of another type throws ClassCastException.
        switch (this.mode) {
            case 0:
                this.owner.updateWorkingState();
                this.owner.clearOfferViews();
                return;
            case 1:
                this.owner.updateWorkingState();
                this.owner.clearOfferViews();
                return;
            case 2:
                this.owner.close();
                return;
            case 3:
                this.owner.updateWorkingState();
                this.owner.clearOfferViews();
                return;
            case 4:
                StatusEvent statusEvent = (StatusEvent) obj;
                OfferPresenter driverPresenter = this.owner;
                driverPresenter.updateWorkingState();
                driverPresenter.clearOfferViews();
                // Ordinals 1, 2 and 3 each map to one SubscriptionCommand for trigger. Ordinal 0
                // takes the close check below, and any higher ordinal returns after the refresh
                // with no command.
                int ordinal = statusEvent.type.ordinal();
                if (ordinal != 0) {
                    SubscriptionCommand command;
                    if (ordinal == 1) {
                        command = SubscriptionCommand.NOTIFY_STATUS_UPDATE_FAILED;
                    } else if (ordinal == 2) {
                        command = SubscriptionCommand.SHOW_ADD_CREDIT_DIALOG;
                    } else if (ordinal == 3) {
                        command = SubscriptionCommand.NOTIFY_SWITCHING_SUBSCRIPTION;
                    } else {
                        return;
                    }
                    driverPresenter.trigger(command);
                } else {
                    Offer orderData = (Offer) driverPresenter.orderInfo;
                    // Stays open only when the request is ACCEPTED and the offer does not match
                    // the current route value; an ACCEPTED offer that matches still closes.
                    if (((RemoveRequest) orderData.model).status != SubscriptionStatus.ACCEPTED || orderData.matches(driverPresenter.routeSubscription.current())) {
                        driverPresenter.close();
                    }
                }
                return;
            case 5:
                this.owner.onOfferUpdated((Offer) obj);
                return;
            // Reached by every mode other than 0 to 5, negative ones included.
            default:
                OfferPresenter nearbyOfferActivityPresenter = this.owner;
                Offer offer = (Offer) obj;
                nearbyOfferActivityPresenter.handleAssignedOffer(offer);
                return;
        }
    }

    public OrderErrorConsumer(OfferPresenter owner, int mode) {
        this.mode  = mode;
        this.owner = owner;
    }
}
