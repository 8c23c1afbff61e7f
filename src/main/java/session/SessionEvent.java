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
 * the change (null when none). The same order is a job of the driver's history (its id is the
 * ride's address, info.address), an order of the driver's orders list (app.presenter.OrdersPresenter)
 * and the one object that the order's screens are opened with (app.factory.ViewModelFactory).
 */
public final class SessionEvent implements OrderData, job.Job, entity.Job, java.io.Serializable {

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
    public transient PublishSubject<ClearSignal> signals = PublishSubject.create();
    /** The entry of the ride (an app.entries.AddressEntryHolder) that the driver picked; null for none. */
    public transient common.SharedValue selection = new common.SharedValue();
    /** When the ride started (epoch milliseconds), as the jobs history groups it. */
    public long time;

    /** A ride that came over the wire gets its own signals and an empty selection. */
    private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
        in.defaultReadObject();
        signals = PublishSubject.create();
        selection = new common.SharedValue();
    }

    @Override
    public model.Address getId() {
        return info == null ? null : info.address;
    }

    @Override
    public long getTime() {
        return time;
    }

    /** The ride as it stands: its address and its entries. */
    public SessionInfo current() {
        return info;
    }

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

    // The order as the orders list (app.presenter.OrdersPresenter) reads it.
    /** Where the order picks the customer up, as a place name; null when not known. */
    public String place;
    /** Whether the driver was offered to add the order to the calendar. */
    public boolean calendarNotified;

    @Override
    public entity.JobType type() {
        return entity.JobType.ORDER;
    }

    public String place() {
        return place;
    }

    /** When the order starts: its time. */
    public Long startTime() {
        return time;
    }

    // The order as the main screen (app.presenter.DriverMain) reads it.
    public String getPickup() {
        return place;
    }

    public String getComment() {
        return note;
    }

    public Long getStartTime() {
        return time;
    }

    public boolean isCancelled() {
        return pricing.RideStatusSets.cancelledStates.contains(status);
    }

    /** The driver closed the main screen's dialog about the order: the driver has been told of it. */
    public void onDialogClosed() {
        calendarNotified = true;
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

    /**
     * The order's address and tariff; which order a request names (info), how it is paid and the
     * key of its job, which payments for it name.
     */
    public static final class Details implements java.io.Serializable {
        public model.Address address;
        public model.Tariff tariff;
        public api.OrderInfo info;
        public Payment payment;
        public model.JobKey jobKey;
    }

    /** How the order is paid. */
    public static final class Payment implements java.io.Serializable {
        public final model.PaymentType paymentType;

        public Payment(model.PaymentType paymentType) {
            this.paymentType = paymentType;
        }
    }

    /** The tip given for the order; it may change until the order is rated. */
    public static final class TipHolder implements java.io.Serializable {
        public model.WalletBalance tip;

        public model.WalletBalance current() {
            return tip;
        }
    }

    public final TipHolder tipHolder = new TipHolder();

    public Details getDetails() {
        return details;
    }

    public model.PaymentType paymentMethod() {
        return details.payment.paymentType;
    }

    /** The order's fare: what it costs. */
    public model.WalletBalance fare() {
        return cost;
    }

    /** The tip holder's current tip; null without a tip. */
    public model.WalletBalance tip() {
        return tipHolder.current();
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
    public static final class Customer implements java.io.Serializable {
        public String phone;
        public Point locationOverride;
        public Object data;

        public String phone() {
            return phone;
        }
    }

    /** A point of the order's route (the elements of rideDetails.stops). */
    public static final class Point implements java.io.Serializable {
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
