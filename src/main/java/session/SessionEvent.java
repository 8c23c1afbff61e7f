package session;

import orders.OrderData;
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
public final class SessionEvent implements OrderData {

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

    /** The server's request to take the order from the driver; null when none came. */
    public Object disposeRequest;

    /**
     * The details that came with the ride's cancellation (the event's value) while the ride has
     * that status; null otherwise. The linked order's are not carried by this event.
     */
    public Object getCancellationInfo(ProfileKey status, boolean linked) {
        return !linked && status == this.status ? payload : null;
    }

    // The order as its detail screen (app.presenter.OrderDetailPresenter) reads it.
    /** What the order costs and what the service takes from the driver for it; null when not known. */
    public model.WalletBalance cost;
    public model.WalletBalance driverFee;
    public Details details;
    public contact.ContactOptions contactOptions;

    /** The order's address and tariff. */
    public static final class Details {
        public model.Address address;
        public model.Tariff tariff;
    }

    public ProfileKey status() {
        return status;
    }

    public model.WalletBalance cost() {
        return cost;
    }

    public model.WalletBalance driverFee() {
        return driverFee;
    }

    public Details details() {
        return details;
    }

    public contact.ContactOptions contactOptions() {
        return contactOptions;
    }

    // The order as its on-the-way screen (app.presenter.DriverOnTheWayController) reads it.
    public final Customer customer = new Customer();
    public String note;
    /** What the customer was charged; null when nothing. */
    public model.WalletBalance balance;

    /** The customer: their phone, a pickup location they set (null for none) and their data (orders.CustomerData). */
    public static final class Customer {
        public String phone;
        public Point locationOverride;
        public Object data;

        public String phone() {
            return phone;
        }
    }

    /** A point of the order's route (the elements of rideDetails.stops). */
    public static final class Point {
        public model.ConfigSnapshot location;
    }

    /** The order's route: its points. */
    public static final class RoutePlan {
        public final java.util.List points;

        RoutePlan(java.util.List points) {
            this.points = points;
        }
    }

    /** Null while the route is not known. */
    public RoutePlan routePlan() {
        return rideDetails == null ? null : new RoutePlan(rideDetails.stops);
    }

    public int pointCount() {
        return stepCount();
    }

    public Point point(int index) {
        return (Point) rideDetails.stops.get(index);
    }

    /** The pickup; null while the route is not known. */
    public Point firstPoint() {
        return rideDetails == null || rideDetails.stops.isEmpty() ? null : point(0);
    }

    /** The point that the ride's status is about: the one the ride is at. */
    public int statusPointIndex() {
        return stepIndex;
    }

    public int getCurrentPoint() {
        return stepIndex;
    }

    public void setCurrentPoint(int index) {
        stepIndex = index;
    }

    public SessionInfo info() {
        return info;
    }

    public String note() {
        return note;
    }

    public model.WalletBalance getBalance() {
        return balance;
    }

    /** The ride goes on to its next point. */
    public void proceed() {
        if (stepIndex < stepCount() - 1) {
            stepIndex++;
        }
        signals.onNext(ClearSignal.INSTANCE);
    }

    /** The ride leaves the driver's screen: what is shown of it is drawn anew. */
    public void detach() {
        signals.onNext(ClearSignal.INSTANCE);
    }
}
