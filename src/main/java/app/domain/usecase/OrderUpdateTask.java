package app.domain.usecase;

import client.MessageClient;

import app.bridge.MultiActionConsumer;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import io.reactivex.rxjava3.functions.Function;

import java.util.Optional;

import model.ExemplarRequest;

import protocol.Address;

import retry.RetryCoordinator;

/**
 * One class with two roles: apply reads owner as a RideSessionManager and payload as an Address,
 * while execute reads them as RetryCoordinator and TransportContext. Construct it with the pair that
 * matches the method the caller will invoke, or the casts throw ClassCastException.
 */
public final class OrderUpdateTask implements Function, SynchronizationGuard.CriticalSection {
    public final Object owner;
    public final Object payload;
    public final int index;

    public OrderUpdateTask(int index, Object owner, Object payload) {
        this.owner = owner;
        this.payload = payload;
        this.index = index;
    }

    @Override
    public Object apply(Object obj) {
        Optional opt = (Optional) obj;
        MessageClient manager = (RideSessionManager) this.owner;
        Integer exemplarId = index;
        ExemplarRequest msg = new ExemplarRequest();
        msg.orderId = (Address) payload;
        msg.exemplarId = exemplarId;
        // An empty Optional sends the request with only orderId and exemplarId set. A present
        // value is handed to the consumer before request() is called.
        opt.ifPresent(new MultiActionConsumer(msg, 2));
        return manager.request(msg);
    }

    @Override
    public Object execute() {
        RetryCoordinator coordinator = (RetryCoordinator) owner;
        TransportContext context = (TransportContext) payload;
        // Schedules the next attempt, so index 0 schedules attempt 1.
        coordinator.scheduler.schedule(context, index + 1, false);
        return null;
    }
}
