/*
 * Routes trip-cost events for a TripCostPresenter. The kind given at construction picks the
 * reaction, and every branch works on the presenter's shared fields such as costBreakdown,
 * currency, submitting and closeReason. Kind 0 validates an entered amount and writes it as trip
 * cost or extra cost, depending on the presenter's mode. Kinds 2 to 4 refresh parts of the view,
 * and kind 5 merges a trip update from the server or closes the screen. Kind 1 closes the
 * presenter, and any kind above 5 closes it with reason 3.
 */
package app.presenter;

import model.WalletBalance;

import io.reactivex.rxjava3.functions.Consumer;

import commands.TripCostCommand;
import communication.SessionEvent;
import domain.Assignment;
import domain.CostBreakdown;
import domain.FeatureState;
import domain.TripSettings;
import domain.TripStatus;
import rules.TripStatusGroups;

public final class BookingStateConsumer implements Consumer {
    public final int kind;
    public final TripCostPresenter owner;

    public BookingStateConsumer(TripCostPresenter owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void accept(Object o) {
        switch (this.kind) {
            case 0:
                {
                    Long amount = (Long) o;
                    TripCostPresenter presenter = this.owner;
                    // Mode ordinal 0 edits the trip cost and 1 edits the extra cost; any other
                    // mode ignores the amount.
                    int ordinal = presenter.mode.ordinal();
                    if (ordinal != 0) {
                        if (ordinal == 1) {
                            // Amounts must stay within 0..1E13, also together with the trip cost.
                            if (amount >= 0L && !(amount.longValue() > 1E13)) {
                                Long tripCost = presenter.costBreakdown.tripCost != null ? presenter.costBreakdown.tripCost.amount : null;
                                if (tripCost != null) {
                                    long tripCostValue = tripCost;
                                    // The extra cost is checked again as a sum with the current
                                    // trip cost. Example: a trip cost of 9E12 plus an amount of
                                    // 2E12 gives 1.1E13, which goes to showAmountError as the
                                    // total and leaves the breakdown unchanged. Without a trip
                                    // cost only the amount itself is checked.
                                    long total = amount + tripCostValue;
                                    if (total < 0L || total > 1E13) {
                                        presenter.showAmountError(total);
                                        return;
                                    }
                                }
                                // Zero removes the extra cost instead of storing an amount of 0. A
                                // non-zero amount updates the existing WalletBalance in place, or
                                // creates one in the presenter's currency.
                                if (amount.longValue() != 0L) {
                                    CostBreakdown breakdown = presenter.costBreakdown;
                                    WalletBalance extra = breakdown.extraCost;
                                    if (extra == null) {
                                        breakdown.extraCost = new WalletBalance(amount, presenter.currency);
                                    } else {
                                        extra.amount = amount;
                                    }
                                } else {
                                    presenter.costBreakdown.extraCost = null;
                                }
                                // These three refreshes run only after a valid amount; an invalid
                                // one only reports the error.
                                presenter.refreshCosts();
                                presenter.refreshTotal();
                                presenter.refreshExtra();
                            } else {
                                presenter.showAmountError(amount);
                            }
                        }
                    } else {
                        // In trip-cost mode an out-of-range amount is only logged and leaves the
                        // trip cost as it was, yet costs and total are still refreshed. Zero again
                        // clears the entry.
                        if (amount >= 0L && !(amount.longValue() > 1E13)) {
                            if (amount.longValue() != 0L) {
                                CostBreakdown breakdown = presenter.costBreakdown;
                                WalletBalance tripCost = breakdown.tripCost;
                                if (tripCost == null) {
                                    breakdown.tripCost = new WalletBalance(amount, presenter.currency);
                                } else {
                                    tripCost.amount = amount;
                                }
                            } else {
                                presenter.costBreakdown.tripCost = null;
                            }
                        } else {
                            presenter.log.warn("Wrong trip cost");
                        }
                        presenter.refreshCosts();
                        presenter.refreshTotal();
                    }
                    return;
                }
            case 1:
                {
                    this.owner.close();
                    return;
                }
            case 2:
                {
                    TripCostPresenter presenter = this.owner;
                    // Clearing submitting lets TripFilterPredicate kind 0 pass events again;
                    // loading ends before the view is redrawn.
                    presenter.submitting = false;
                    presenter.setLoading(false);
                    presenter.refreshStatus();
                    presenter.renderCosts();
                    return;
                }
            case 3:
                {
                    TripCostPresenter presenter = this.owner;
                    SessionEvent trip = presenter.trip;
                    TripSettings settings = trip.getDetails().settings;
                    presenter.refreshSettings();
                    if (trip.getStatus() == TripStatus.REVIEW_SUMMARY) {
                        CostBreakdown breakdown = presenter.costBreakdown;
                        // Costs and total are redrawn only on the review summary, with a breakdown
                        // present and cost editing disabled. The five cost parts are cleared first
                        // only when the presenter has no currency.
                        if (breakdown != null && settings.costEditing == FeatureState.DISABLED) {
                            if (presenter.currency == null) {
                                breakdown.tripCost = null;
                                breakdown.baseFare = null;
                                breakdown.extraCost = null;
                                breakdown.adjustment = null;
                                breakdown.extraFees = null;
                            }
                            presenter.refreshCosts();
                            presenter.refreshTotal();
                        }
                    }
                    // Status, editing and actions are refreshed for every trip status.
                    presenter.refreshStatus();
                    presenter.refreshEditing();
                    presenter.refreshActions();
                    return;
                }
            case 4:
                {
                    TripCostPresenter presenter = this.owner;
                    presenter.refreshCosts();
                    presenter.refreshActions();
                    presenter.refreshPayment();
                    return;
                }
            case 5:
                {
                    SessionEvent trip = (SessionEvent) o;
                    TripCostPresenter presenter = this.owner;
                    TripStatus status = trip.getStatus();
                    Assignment assignment;
                    int reason;
                    // A finished trip whose assignment exists but has no driver closes with reason
                    // 1. Any status outside the editable group closes with reason 3. Only editable
                    // statuses keep the screen open.
                    if (TripStatusGroups.finishedStatuses.contains(status)
                            && (assignment = (Assignment) trip.assignment) != null
                            && assignment.driver == null) {
                        reason = 1;
                    } else {
                        if (TripStatusGroups.editableStatuses.contains(status)) {
                            presenter.refreshStatus();
                            if (trip.getDetails().costBreakdown != null) {
                                CostBreakdown updated = trip.getDetails().costBreakdown;
                                CostBreakdown current = presenter.costBreakdown;
                                WalletBalance previousTripCost = null;
                                WalletBalance previousExtraCost;
                                if (current != null) {
                                    previousExtraCost = current.extraCost;
                                } else {
                                    previousExtraCost = null;
                                }
                                if (current != null) {
                                    previousTripCost = current.tripCost;
                                }
                                // The server breakdown replaces the local one, and the merge below
                                // writes into that same object. Example: with a local extra cost
                                // of 500 and an update without an extra cost, the result keeps
                                // 500; an update that has its own extra cost wins.
                                presenter.costBreakdown = updated;
                                // Keep locally entered amounts the server has not reported yet.
                                if (previousExtraCost != null && updated.extraCost == null) {
                                    updated.extraCost = previousExtraCost;
                                }
                                if (previousTripCost != null && updated.tripCost == null) {
                                    updated.tripCost = previousTripCost;
                                }
                                presenter.renderCosts();
                            }
                            // Outside the review summary, changing the total cost is switched off
                            // and editing and actions are redrawn.
                            if (status != TripStatus.REVIEW_SUMMARY) {
                                presenter.refreshEditing();
                                presenter.send(TripCostCommand.ALLOW_CHANGE_TOTAL_COST, Boolean.FALSE);
                                presenter.refreshActions();
                            }
                            presenter.refreshPayment();
                            presenter.onTripUpdated();
                            return;
                        }
                        reason = 3;
                    }
                    presenter.closeReason = reason;
                    presenter.close();
                    return;
                }
            // Any kind above 5 closes with reason 3.
            default:
                {
                    TripCostPresenter presenter = this.owner;
                    presenter.closeReason = 3;
                    presenter.close();
                    return;
                }
        }
    }
}
