package settle;

import app.core2.Registry;
import app.wallet.payments.WalletService;

import entries.ChatEntry;

import gateway.GatewayFunction;
import gateway.PaymentResult;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;

import model.Address;
import model.WalletBalance;

/**
 * Settles a payment from a named account: the pay gate's answer is read as GatewayFunction kind 1
 * reads it, and the result carries the identifier that the driver gave (the pay gate's reference
 * where none was given).
 */
public final class SettleFunction implements Function {
    public final WalletService owner;
    public final Address address;
    public final ChatEntry card;
    public final WalletBalance amount;
    public final String identifier;

    public SettleFunction(WalletService owner, Address address, ChatEntry card, WalletBalance amount, String identifier) {
        this.owner = owner;
        this.address = address;
        this.card = card;
        this.amount = amount;
        this.identifier = identifier;
    }

    @Override
    public Object apply(Object input) throws Throwable {
        PaymentResult result = (PaymentResult) new GatewayFunction(((Registry) owner.logger).gateway, 1).apply(input);
        return Single.just(identifier == null ? result : new PaymentResult(result.method, identifier, result.page));
    }
}
