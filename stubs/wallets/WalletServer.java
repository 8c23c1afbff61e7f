package wallets;

import api.WalletApiClient;

import entities.MerchantId;

import billing.PaymentRoute;

import gateway.GatewayApi;

import io.reactivex.rxjava3.core.Single;

import payment.Merchant;

import payments.PaymentMethodKind;

import proto.SourceOfFundRequest;

import repository.TopUpApi;

import se.ResultPair;

/**
 * Stand-in for the wallet server (no server here): the source of funds of a top-up to a payment
 * account is a card payment that it opens at the pay gate for the account, which the top-up server
 * then knows as a merchant that takes top-ups into the account. A payment that the pay gate was
 * paid for a top-up's payment at the top-up server (its route) settles that one.
 */
public final class WalletServer implements WalletApiClient.WalletApi {
    public final GatewayApi gate;
    public final TopUpApi topUps;

    public WalletServer(GatewayApi gate, TopUpApi topUps) {
        this.gate = gate;
        this.topUps = topUps;
        gate.settled.subscribe(topUps::settle);
    }

    @Override
    public Single getSourceOfFund(SourceOfFundRequest request) {
        return gate.open(PaymentMethodKind.BY_CARD, new PaymentRoute(request.address.id)).map(payment -> {
            MerchantId source = new MerchantId(payment.id);
            topUps.merchants.put(source, new Merchant(source, request.address.id));
            return new ResultPair(true, source);
        });
    }
}
