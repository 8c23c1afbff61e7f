/*
 * A Function whose apply reads one value, chosen by an integer case id, from the object it is
 * given. Mostly this is the current value of a field on a screen, dialog or transition host,
 * reached by casting the input to its interface and then to the concrete activity class. A few ids
 * instead unwrap an order or offer payload, stream a list, or build a cancel-order request from a
 * reason. The function keeps no state besides the id, and andThen and compose return the standard
 * chained functions around apply.
 */
package app.screen;

import app.presenter.DialogView;

import com.lanviren.taxi.driver.view.DriverAssignedPreorderActivity;
import com.lanviren.taxi.driver.view.DriverEnterAmountActivity;
import com.lanviren.taxi.driver.view.DriverFloatingButtonActivity;
import com.lanviren.taxi.driver.view.account.DriverCreditInfoActivity;

import app.action.CancelOrderAction;
import app.action.CancelOrderRequest;
import app.amount.EnterAmountView;
import app.dialog.BaseDialogActivity;
import app.event.OfferEvent;
import app.floating.FloatingButtonView;
import app.offer.OfferDetails;
import app.order.OrderWrapper;
import app.preorder.AssignedPreorderView;
import app.driver.offer.OfferListener;
import app.transition.TransitionHost;
import app.transition.TransitionHostActivity;

import driver.ui.BaseDriverScreenActivity;

import java.util.List;
import java.util.function.Function;

import app.reason.CancelReason;

public final class SwitchFunction implements Function {
    /**
     * Fixed at construction and read on every apply.
     */
    public final int caseId;

    public SwitchFunction(int i) {
        this.caseId = i;
    }

    @Override
    public final Function andThen(Function function) {
        int i = this.caseId;
        return Function.super.andThen(function);
    }

    @Override
    public final Object apply(Object obj) {
        // Ids 0 to 28 have their own case; every other id, negatives included, falls to the
        // default and expects an OfferListener.
        switch (this.caseId) {
            case 0:
                // Each screen branch needs obj to implement the interface and also be the named
                // activity class; an object that only implements the interface throws
                // ClassCastException at the second cast.
                return ((DriverCreditInfoActivity) ((CreditInfoScreen) obj)).header.getValue();
            case 1:
                return ((DriverCreditInfoActivity) ((CreditInfoScreen) obj)).balance.getValue();
            case 2:
                return ((DriverCreditInfoActivity) ((CreditInfoScreen) obj)).title.getValue();
            case 3:
                return ((DriverCreditInfoActivity) ((CreditInfoScreen) obj)).subtitle.getValue();
            case 4:
                return ((DriverCreditInfoActivity) ((CreditInfoScreen) obj)).history.getValue();
            case 5:
                // The offer payload is cast to offer details before its value is read, whereas id
                // 9 returns the payload uncast.
                return ((OfferDetails) ((OfferEvent) obj).payload).value;
            case 6:
                // Ids 6 and 8 both unwrap the order from an order wrapper.
                return ((OrderWrapper) obj).order;
            case 7:
                // Returns a new sequential stream over the list; a null input throws
                // NullPointerException.
                return ((List) obj).stream();
            case 8:
                return ((OrderWrapper) obj).order;
            case 9:
                return ((OfferEvent) obj).payload;
            case 10:
                return ((DriverEnterAmountActivity) ((EnterAmountView) obj)).header.getValue();
            case 11:
                return ((DriverEnterAmountActivity) ((EnterAmountView) obj)).amountInput.getValue();
            case 12:
                return ((DriverEnterAmountActivity) ((EnterAmountView) obj)).confirmButton.getValue();
            case 13:
                // Ids 13, 14 and 16 return a field itself rather than calling getValue on it as
                // the other screen branches do.
                return ((DriverFloatingButtonActivity) ((FloatingButtonView) obj)).primaryAction;
            case 14:
                return ((DriverFloatingButtonActivity) ((FloatingButtonView) obj)).secondaryAction;
            case 15:
                return ((DriverFloatingButtonActivity) ((FloatingButtonView) obj)).header.getValue();
            case 16:
                return ((TransitionHostActivity) ((TransitionHost) obj)).content;
            case 17:
                return ((TransitionHostActivity) ((TransitionHost) obj)).topPanel.getValue();
            case 18:
                return ((TransitionHostActivity) ((TransitionHost) obj)).bottomPanel.getValue();
            case 19:
                return ((BaseDialogActivity) ((DialogView) obj)).items.getValue();
            case 20:
                return ((BaseDialogActivity) ((DialogView) obj)).actionButton.getValue();
            case 21:
                return ((BaseDialogActivity) ((DialogView) obj)).title.getValue();
            case 22:
                return ((BaseDialogActivity) ((DialogView) obj)).message.getValue();
            case 23:
                return ((DriverAssignedPreorderActivity) ((AssignedPreorderView) obj)).pickupLabel.getValue();
            case 24:
                return ((DriverAssignedPreorderActivity) ((AssignedPreorderView) obj)).dropoffLabel.getValue();
            case 25:
                return ((DriverAssignedPreorderActivity) ((AssignedPreorderView) obj)).header.getValue();
            case 26:
                return ((DriverAssignedPreorderActivity) ((AssignedPreorderView) obj)).image.getValue();
            case 27:
                // The two cancel branches differ in payload: id 27 takes a free-text reason
                // string, id 28 a cancel-reason value.
                return new CancelOrderRequest(CancelOrderAction.CANCEL_ORDER_WITH_CUSTOM_REASON, (String) obj);
            case 28:
                return new CancelOrderRequest(CancelOrderAction.CANCEL_ORDER_WITH_REASON, (CancelReason) obj);
            default:
                return ((BaseDriverScreenActivity) ((OfferListener) obj)).exitButton();
        }
    }

    /**
     * Returns the default composition: the given function runs first and its result is passed to
     * apply.
     */
    public final Function compose(Function function) {
        int i = this.caseId;
        return Function.super.compose(function);
    }
}
