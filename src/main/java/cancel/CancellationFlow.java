package cancel;

import commands.Reporter;

import domain.ProfileKey;

import mvp.BasePresenter;

import pricing.RideStatusSets;

import session.SessionEvent;

/**
 * The cancellation of an order from its on-the-way screen (the controller): the view is asked for
 * the reason (reasonRequest) and, when the cancellation costs a fee, to confirm it
 * (confirmRequest). onDismiss runs when the driver leaves the confirmation without cancelling.
 */
public final class CancellationFlow {
    public final Object controller;
    public final SessionEvent order;
    public final Runnable onDismiss;
    public final Reporter reasonRequest;
    public final Reporter confirmRequest;

    public CancellationFlow(Object controller, SessionEvent order, Runnable onDismiss, Reporter reasonRequest,
            Reporter confirmRequest) {
        this.controller = controller;
        this.order = order;
        this.onDismiss = onDismiss;
        this.reasonRequest = reasonRequest;
        this.confirmRequest = confirmRequest;
    }

    /** Asks the view for the reason to cancel the order in its status. */
    public void request(ProfileKey status) {
        ((BasePresenter) controller).update(reasonRequest, status);
    }

    /** A cancellation the server priced costs the fee only before the trip has started. */
    public boolean requiresFee(ProfileKey status, boolean withFee) {
        return withFee && RideStatusSets.preRideStates.contains(status) && !RideStatusSets.inRideStates.contains(status);
    }
}
