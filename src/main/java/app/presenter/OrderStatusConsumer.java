/*
 * Handles the user's answer to a fee confirmation for an order status change: kind 0 acts on the
 * controller's main order and requestedStatus, any other kind on its linked order and
 * pendingStatus. A confirmed answer moves the order on, while a declined one either asks again
 * with the fee or clears the status and reports failure.
 */
package app.presenter;

import model.WalletBalance;

import commands.Reporter;

import cancel.CancellationFlow;

import io.reactivex.rxjava3.functions.Consumer;

import entity.FeeConfirmation;

public final class OrderStatusConsumer
implements Consumer {
    public final int kind;
    public final DriverOnTheWayController target;

    public OrderStatusConsumer(DriverOnTheWayController target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        int kind = this.kind;
        // The cast sits before the switch, so every kind expects a FeeConfirmation.
        FeeConfirmation confirmation = (FeeConfirmation) value;
        switch (kind) {
            case 0: {
                DriverOnTheWayController controller = this.target;
                if (confirmation.confirmed) {
                    int ordinal = controller.requestedStatus.ordinal();
                    // Only ordinals 1 and 2 of the requested status lead to proceed; any other
                    // ordinal drops the confirmation with no event.
                    if (ordinal == 1 || ordinal == 2) {
                        controller.order.proceed();
                    }
                } else {
                    CancellationFlow policy = controller.cancellation;
                    boolean withFee = confirmation.withFee;
                    // When declined and the fee policy requires a fee, the user is asked to
                    // confirm cancelling with the fee. Otherwise reviewState is cleared and a
                    // failure is reported.
                    // reviewState is requestedStatus; the request (orderStatusRequest) stays for the retry.
                    if (policy.requiresFee(controller.order.getStatus(), withFee)) {
                        controller.sendEvent(Reporter.REQUEST_CONFIRM_CANCELLATION_WITH_FEE, confirmation.fee);
                    } else {
                        controller.requestedStatus = null;
                        controller.sendEvent(Reporter.NOTIFY_ORDER_STATUS_UPDATE_FAILED);
                    }
                }
                return;
            }
            default: {
                DriverOnTheWayController controller = this.target;
                if (confirmation.confirmed) {
                    int ordinal = controller.pendingStatus.ordinal();
                    if (ordinal == 1 || ordinal == 2) {
                        WalletBalance balance = controller.linkedOrder.getBalance();
                        // For the linked order a known balance is reported as a charge instead of
                        // proceeding; proceed runs only when getBalance returns null.
                        if (balance != null) {
                            controller.sendEvent(Reporter.NOTIFY_LINKED_CUSTOMER_CHARGED, balance);
                        } else {
                            controller.linkedOrder.proceed();
                        }
                    }
                } else {
                    CancellationFlow policy = controller.linkedCancellation;
                    boolean withFee = confirmation.withFee;
                    if (policy.requiresFee(controller.linkedOrder.getStatus(), withFee)) {
                        // Unlike kind 0, this fee request carries no fee amount.
                        controller.sendEvent(Reporter.REQUEST_CONFIRM_LINKED_CANCELLATION_WITH_FEE);
                    } else {
                        // Only the linked flow's pendingStatus is cleared here; requestedStatus is
                        // left as it was.
                        controller.pendingStatus = null;
                        controller.sendEvent(Reporter.NOTIFY_ORDER_STATUS_UPDATE_FAILED);
                    }
                }
                return;
            }
        }
    }
}
