/*
 * Filters trip events for a TripCostPresenter: kind 0 passes them only while no submit is running,
 * and other kinds pass only the very trip object the presenter holds, compared by reference. Every
 * kind casts the input to SessionEvent.
 */
package app.presenter;

import io.reactivex.rxjava3.functions.Predicate;

import communication.SessionEvent;

public final class TripFilterPredicate implements Predicate {
    public final int kind;
    public final TripCostPresenter owner;

    public TripFilterPredicate(TripCostPresenter owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final boolean test(Object o) {
        int kind = this.kind;
        SessionEvent trip = (SessionEvent) o;
        switch (kind) {
            case 0: {
                return !this.owner.submitting;
            }
            default: {
                return trip == this.owner.trip;
            }
        }
    }
}
