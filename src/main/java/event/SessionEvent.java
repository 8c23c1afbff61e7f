package event;

import domain.OrderStatus;
import domain.SessionSettings;

import java.util.List;

import model.ConfigSnapshot;
import model.TripLocation;
import model.WalletBalance;

import people.Contact;

/**
 * An order as the order screen shows it (its own or its linked one): whom to contact, the status
 * text, what it allows, the arrival time, its stops and destination, its status and the
 * cancellation fees of the passenger and the driver (null when none).
 */
public final class SessionEvent {
    public final Contact contact;
    private final String statusText;
    private final SessionSettings settings;
    private final Long arrivalTime;
    private final List<TripLocation> stops;
    private final ConfigSnapshot destination;
    private final OrderStatus status;
    private final WalletBalance passengerCancellationFee;
    private final WalletBalance driverCancellationFee;

    public SessionEvent(Contact contact, String statusText, SessionSettings settings, Long arrivalTime,
            List<TripLocation> stops, ConfigSnapshot destination, OrderStatus status,
            WalletBalance passengerCancellationFee, WalletBalance driverCancellationFee) {
        this.contact = contact;
        this.statusText = statusText;
        this.settings = settings;
        this.arrivalTime = arrivalTime;
        this.stops = stops;
        this.destination = destination;
        this.status = status;
        this.passengerCancellationFee = passengerCancellationFee;
        this.driverCancellationFee = driverCancellationFee;
    }

    public String statusText() {
        return statusText;
    }

    public SessionSettings settings() {
        return settings;
    }

    /** Epoch milliseconds; null when not known. */
    public Long arrivalTime() {
        return arrivalTime;
    }

    /** The stops, the pickup first; the last is the destination. */
    public int stopCount() {
        return stops.size();
    }

    public TripLocation stop(int index) {
        return stops.get(index);
    }

    public ConfigSnapshot destination() {
        return destination;
    }

    public OrderStatus status() {
        return status;
    }

    public WalletBalance passengerCancellationFee() {
        return passengerCancellationFee;
    }

    public WalletBalance driverCancellationFee() {
        return driverCancellationFee;
    }
}
