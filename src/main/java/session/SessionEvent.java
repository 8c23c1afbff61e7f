package session;

import domain.ProfileKey;

import io.reactivex.rxjava3.subjects.PublishSubject;

import model.OfferDetails;
import model.RideDetails;
import model.RideOrder;

import signal.ClearSignal;

/**
 * A change of the ride in the driver's session: the ride's status and the value that came with
 * the change (null when none).
 */
public final class SessionEvent {

    public final ProfileKey status;
    public final Object payload;
    /** The request that the event answers, such as an offer's; null when none. */
    public Object request;
    /** The request's details as they stood when tracking took the event up. */
    public OfferDetails snapshot;

    public SessionEvent(ProfileKey status, Object payload) {
        this.status = status;
        this.payload = payload;
    }

    /** Where the ride stands in its route: the stop it is at. */
    public int stepIndex;
    public RideDetails rideDetails;
    public SessionInfo info;
    /** Gets a ClearSignal whenever what is shown of the ride must be drawn anew. */
    public final PublishSubject<ClearSignal> signals = PublishSubject.create();

    public ProfileKey getProfileKey() {
        return status;
    }

    /** The ride's number of steps: its stops, at least one. */
    public int stepCount() {
        return rideDetails == null ? 1 : Math.max(1, rideDetails.stops.size());
    }

    /** The order that the request offers. */
    public RideOrder getRide() {
        return ((model.OfferRequest) request).order;
    }

    public SessionInfo getInfo() {
        return info;
    }

    /** Drops the ride's route, which is asked anew, and has the ride drawn again. */
    public void refresh() {
        rideDetails = null;
        signals.onNext(ClearSignal.INSTANCE);
    }

    public ProfileKey getStatus() {
        return status;
    }

    public Object getValue() {
        return payload;
    }
}
