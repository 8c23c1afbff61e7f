package tasks;

import app.domain.usecase.RideSessionManager;

import domain.ProfileKey;

import entity.FeeConfirmation;

import handlers.StatusUpdateMapper;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Supplier;

import model.Address;
import model.ConfigSnapshot;
import model.WalletBalance;

import orders.StatusChange;

import tracking.Tracker;

/**
 * Sends a change of an order's status when the Single that defers to it is subscribed. It gives a
 * FeeConfirmation: confirmed once the server took the change, not confirmed when it refused it,
 * asking for a fee where the server would take the change with one that the driver hasn't agreed to.
 */
public final class StatusUpdateTask implements Supplier<SingleSource<FeeConfirmation>> {
    public final RideSessionManager manager;
    public final Address orderId;
    public final StatusChange change;

    /**
     * current, location, tracker and scheduler (the order's status now, the driver's last location,
     * the screen's tracker and scheduler) are not read: the server decides from the change.
     */
    public StatusUpdateTask(RideSessionManager manager, Address orderId, ProfileKey current, StatusChange change,
            ConfigSnapshot location, Tracker tracker, Scheduler scheduler) {
        this.manager = manager;
        this.orderId = orderId;
        this.change = change;
    }

    @Override
    public SingleSource<FeeConfirmation> get() {
        boolean withFee = change.fee != null;
        // The session names the order by its id as the server's address of it.
        return ((Single<?>) manager.updateOrderStatus(new protocol.Address(orderId.id, 0L), change, null))
                .map(order -> new FeeConfirmation(true, withFee, change.fee))
                .onErrorReturn(error -> {
                    WalletBalance asked = error instanceof StatusUpdateMapper.Refused ? ((StatusUpdateMapper.Refused) error).fee : null;
                    return asked != null && !withFee ? new FeeConfirmation(false, true, asked) : new FeeConfirmation(false, false, change.fee);
                });
    }
}
