package wallets;

import api.WalletApiClient;

import entities.MerchantId;

import billing.PaymentRoute;

import gateway.GatewayApi;

import io.reactivex.rxjava3.core.Single;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import model.Address;

import payments.PaymentMethodKind;

import proto.SourceOfFundRequest;

import se.ResultPair;

/**
 * Stand-in for the wallet server (no server here): the source of funds of a top-up to a payment
 * account is a card payment that it opens at the pay gate for the account; it keeps the sources it
 * made, by account.
 */
public final class WalletServer implements WalletApiClient.WalletApi {
    public final GatewayApi gate;
    public final Map<Address, MerchantId> sources = new ConcurrentHashMap<>();

    public WalletServer(GatewayApi gate) {
        this.gate = gate;
    }

    @Override
    public Single getSourceOfFund(SourceOfFundRequest request) {
        return gate.open(PaymentMethodKind.BY_CARD, new PaymentRoute(request.address.id)).map(payment -> {
            MerchantId source = new MerchantId(payment.id);
            sources.put(request.address, source);
            return new ResultPair(true, source);
        });
    }
}
