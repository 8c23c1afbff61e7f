package app.presenter;

import commands.TripCostCommand;

import communication.SessionEvent;

import domain.CostBreakdown;
import domain.FeatureState;
import domain.TripStatus;

import io.reactivex.rxjava3.subjects.PublishSubject;

import logging.Logger;

/**
 * The trip cost screen: keeps the cost breakdown of one trip, takes the amounts the driver enters
 * (see BookingStateConsumer) and tells its view what to show through commands.
 */
public final class TripCostPresenter {
    public final SessionEvent trip;
    public final String currency;
    public CostMode mode;
    public CostBreakdown costBreakdown;
    public boolean submitting;
    public boolean loading;
    public int closeReason;
    public final Logger log = Logger.forClass(TripCostPresenter.class);
    /** Commands for the view: each is a TripCostCommand and its value. */
    public final PublishSubject<Object[]> commands = PublishSubject.create();

    public TripCostPresenter(SessionEvent trip, String currency, CostMode mode) {
        this.trip = trip;
        this.currency = currency;
        this.mode = mode;
        this.costBreakdown = trip.getDetails().costBreakdown;
    }

    public void send(TripCostCommand command, Object value) {
        commands.onNext(new Object[] {command, value});
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        send(TripCostCommand.SHOW_LOADING, loading);
    }

    public void showAmountError(long amount) {
        send(TripCostCommand.SHOW_AMOUNT_ERROR, amount);
    }

    public void refreshCosts() {
        send(TripCostCommand.SHOW_COSTS, costBreakdown);
    }

    public void refreshTotal() {
        send(TripCostCommand.SHOW_TOTAL, costBreakdown == null ? 0L : costBreakdown.total());
    }

    public void refreshExtra() {
        send(TripCostCommand.SHOW_EXTRA_COST, costBreakdown == null ? null : costBreakdown.extraCost);
    }

    public void renderCosts() {
        refreshCosts();
        refreshTotal();
        refreshExtra();
    }

    public void refreshStatus() {
        send(TripCostCommand.SHOW_STATUS, trip.getStatus());
    }

    public void refreshSettings() {
        send(TripCostCommand.SHOW_SETTINGS, trip.getDetails().settings);
    }

    /** The total may be changed only in the review summary, and only while cost editing is on. */
    public void refreshEditing() {
        boolean allowed = trip.getStatus() == TripStatus.REVIEW_SUMMARY
                && trip.getDetails().settings.costEditing != FeatureState.DISABLED;
        send(TripCostCommand.ALLOW_CHANGE_TOTAL_COST, allowed);
    }

    /** The actions stay off while a submit runs. */
    public void refreshActions() {
        send(TripCostCommand.ENABLE_ACTIONS, !submitting);
    }

    public void refreshPayment() {
        send(TripCostCommand.SHOW_PAYMENT, costBreakdown);
    }

    /** Shows the trip again after the server updated it. */
    public void onTripUpdated() {
        refreshTotal();
    }

    public void close() {
        send(TripCostCommand.CLOSE, closeReason);
    }
}
