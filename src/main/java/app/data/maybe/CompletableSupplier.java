/*
 * Builds the completable that sends an update for one stored address, reading the address only
 * when get() runs. Type 0 reads the session's primary address and any other type reads the user
 * address. A missing address yields an empty completable that finishes at once. Otherwise the
 * address goes into a fresh UpdateRequest, the session's event bus is started and a growth session
 * is begun, and then the request is handed to the session's execute.
 */
package app.data.maybe;

import model.Address;
import model.UpdateRequest;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.functions.Supplier;
import io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty;

public final class CompletableSupplier implements Supplier {
    /**
     * 0 selects the primary address; every other value selects the user address.
     */
    public final int type;
    public final SessionManager session;

    public CompletableSupplier(SessionManager sessionManager, int type) {
        this.type = type;
        this.session = sessionManager;
    }

    @Override
    public final Object get() {
        switch (this.type) {
            case 0:
                {
                    SessionManager sessionManager = this.session;
                    Address address = sessionManager.primaryRequest;
                    Completable completable;
                    if (address == null) {
                        completable = CompletableEmpty.INSTANCE;
                    } else {
                        UpdateRequest updateRequest = new UpdateRequest();
                        updateRequest.primary = address;
                        // These calls run before execute, so the event bus is started when the
                        // request goes out. startGrowthSession does nothing unless growth is
                        // enabled, connected is false and no earlier init is live.
                        sessionManager.publishEvent();
                        sessionManager.startGrowthSession();
                        completable = sessionManager.execute(updateRequest);
                    }
                    return completable;
                }
            default:
                {
                    SessionManager sessionManager = this.session;
                    Address address = sessionManager.userRequest;
                    Completable completable;
                    if (address == null) {
                        completable = CompletableEmpty.INSTANCE;
                    } else {
                        UpdateRequest updateRequest = new UpdateRequest();
                        updateRequest.user = address;
                        sessionManager.publishEvent();
                        sessionManager.startGrowthSession();
                        completable = sessionManager.execute(updateRequest);
                    }
                    return completable;
                }
        }
    }
}
