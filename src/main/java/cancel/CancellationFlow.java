package cancel;

import app.contract.StatusAction;
import app.presenter.DriverOnTheWayController;

import commands.Reporter;

import domain.ProfileKey;

import model.ReasonList;
import model.SessionQuery;
import model.WalletBalance;

import pricing.RideStatusSets;

import session.SessionEvent;

import statuschange.StatusRequest;

/**
 * The cancellation of an order from its on-the-way screen (the controller): the view is asked for
 * the reason among the server's (reasonRequest, with their list) and, when the cancellation costs a
 * fee, to confirm it (confirmRequest). onDismiss runs when the driver leaves the confirmation without
 * cancelling.
 */
public final class CancellationFlow {
    public final Object controller;
    public final SessionEvent order;
    public final Runnable onDismiss;
    public final Reporter reasonRequest;
    public final Reporter confirmRequest;
    /** The reason that the driver picked last; null before one is. */
    public String reason;

    public CancellationFlow(Object controller, SessionEvent order, Runnable onDismiss, Reporter reasonRequest,
            Reporter confirmRequest) {
        this.controller = controller;
        this.order = order;
        this.onDismiss = onDismiss;
        this.reasonRequest = reasonRequest;
        this.confirmRequest = confirmRequest;
    }

    /** Asks the view for the reason to cancel the order in its status, among the server's reasons. */
    public void request(ProfileKey status) {
        DriverOnTheWayController owner = (DriverOnTheWayController) controller;
        owner.compositeDisposable.add(owner.getOrderRepository().request(new SessionQuery(order.info().address))
                .subscribe(reasons -> owner.update(reasonRequest, ((ReasonList) reasons).reasons), error -> onDismiss.run()));
    }

    /**
     * The driver cancels the order for the reason, with the fee agreed (null for none): the status
     * is asked of the server, and kept for a retry.
     */
    public void submit(String reason, WalletBalance fee) {
        this.reason = reason;
        DriverOnTheWayController owner = (DriverOnTheWayController) controller;
        owner.orderStatusRequest = new StatusRequest(ProfileKey.CANCELLED_BY_DRIVER, StatusAction.CANCEL, fee, reason);
        owner.requestStatus(new StatusRequest(ProfileKey.CANCELLED_BY_DRIVER, StatusAction.CANCEL, fee, reason));
    }

    /** The server asks a fee for the cancellation (withFee) while the order is active: the driver is asked to agree. */
    public boolean requiresFee(ProfileKey status, boolean withFee) {
        return withFee && RideStatusSets.activeStates.contains(status);
    }
}
