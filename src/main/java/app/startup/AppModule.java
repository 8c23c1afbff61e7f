package app.startup;

import app.wallet.payments.ConnectionTracker;

import app.wallet.payments.PaymentAccountSource;

import com.google.firebase.inject.Provider;

/**
 * The app module: the providers of the sync client's parts and of the payment screens' services,
 * set when the graph is built.
 */
public final class AppModule {
    public Provider listenerProvider;
    public Provider registryProvider;
    public Provider checksProvider;
    public Provider resolverProvider;
    public Provider providerSupplier;
    public Provider registryHolderSupplier;
    public Provider dataSourceSupplier;
    public Provider resolverSupplier;
    public Provider writerSupplier;
    public Provider guardedSupplier;
    public Provider clockSupplier;
    public Provider storeSupplier;
    public Provider feesSupplier;
    public Provider pixSupplier;
    public Provider accountsSupplier;
    public Provider paymentAccountSupplier;
    public Provider connectionTrackerSupplier;

    public PaymentAccountSource paymentAccountSource() {
        return (PaymentAccountSource) paymentAccountSupplier.get();
    }

    /** The tracker that the order screens give their cancellation (app.driver.OrderPresenter). */
    public ConnectionTracker connectionTracker() {
        return (ConnectionTracker) connectionTrackerSupplier.get();
    }
}
