package wallets;

import domain.TopUpRequest;

import io.reactivex.rxjava3.core.Single;

import repository.TopUpApi;

/**
 * Stand-in for the e-wallet apps (GoPay, Zain Cash, Dana), which can't be opened here: a payment
 * request is paid by a payment that the top-up server makes for it, and confirmed under its id.
 */
public final class WalletClient {
    public final TopUpApi server;

    public WalletClient(TopUpApi server) {
        this.server = server;
    }

    public Single<String> pay(TopUpRequest request) {
        return server.requestPayment(request);
    }
}
