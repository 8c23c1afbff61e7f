package imaging;

import app.core2.Registry;
import app.wallet.payments.WalletService;

import billing.PaymentRequest;

import codec.RequestCodec;

import convert.WalletConverter;

import entries.ChatEntry;
import entries.EntryKey;

import gateway.PaymentGateway;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;

import java.io.IOException;
import java.util.Optional;

import messages.IdentifierRequest;

import model.Address;
import model.WalletBalance;

/**
 * Kind 3 asks the pay gate to pay the amount at the payment's address from the account that the
 * card entry is filed under, with the account's label (if any) as the driver saw it. Gives the pay
 * gate's answer; an encoding failure is returned as the error.
 */
public final class ImagingFunction implements Function {
    public final WalletService owner;
    public final Address address;
    public final ChatEntry card;
    public final WalletBalance amount;
    public final int kind;

    public ImagingFunction(WalletService owner, Address address, ChatEntry card, WalletBalance amount, int kind) {
        this.owner = owner;
        this.address = address;
        this.card = card;
        this.amount = amount;
        this.kind = kind;
    }

    @Override
    public Object apply(Object input) {
        Optional<String> label = (Optional<String>) input;
        PaymentGateway gateway = ((Registry) owner.logger).gateway;
        PaymentRequest request = new PaymentRequest(((EntryKey) card.key).target, address, WalletConverter.toPaymentDetails(amount));
        IdentifierRequest identifierRequest = new IdentifierRequest();
        identifierRequest.label = label.orElse(null);
        try {
            request.body = RequestCodec.encode(identifierRequest);
        } catch (IOException e) {
            return Single.error(e);
        }
        return gateway.client.api.send(request);
    }
}
