/*
 * Turns an upstream wallet entry into a payment call on the gateway held by a WalletService's
 * Registry. Each kind casts the input to one entry type and takes the address from its EntryKey.
 * It then builds a PaymentRequest from the payer, that address and payment details derived from
 * the WalletBalance, encodes a kind-specific message as the body and sends it. The send result is
 * mapped by GatewayFunction with a per-kind index. WalletService uses kind 1 after a Pix charge
 * and kind 4 after a Fawry charge.
 */
package app.wallet.payments;

import billing.PaymentRequest;

import app.captcha.Pipeline;

import codec.RequestCodec;

import convert.WalletConverter;

import app.core2.Registry;

import dana.DanaEntry;

import app.deeplink.WalletLinkBuilder;

import entries.EntryKey;

import fawry.FawryEntry;

import gateway.GatewayFunction;
import gateway.PaymentGateway;

import holders.ObjectHolder;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;

import java.io.IOException;

import messages.ConfirmRequest;
import messages.DanaLinkRequest;
import messages.GopayLinkRequest;
import messages.PixRequest;
import messages.TokenRequest;

import model.Address;
import model.WalletBalance;

import payments.PaymentMethodKind;

import pending.PendingEntry;

import app.wrap.WrapperObject;

public final class WalletLinkFunction implements Function {
    /**
     * Picks the branch in apply: 0 Dana link, 1 Pix, 2 Gopay link, 3 confirm, and any other value
     * the Fawry token.
     */
    public final int kind;

    /**
     * Payer address, passed as the first argument of every PaymentRequest and of the link builder
     * calls.
     */
    public final Address user;

    /**
     * Must come from the twelve-argument constructor, because tokens, logger and clock are cast to
     * WalletLinkBuilder, Registry and Pipeline.
     */
    public final WalletService owner;

    /**
     * Converted to payment details on every emission, in each branch; the Dana and Gopay branches
     * also pass it to the link builder.
     */
    public final WalletBalance session;

    public WalletLinkFunction(WalletService walletService, Address address, WalletBalance walletBalance, int i) {
        this.kind = i;
        this.owner = walletService;
        this.user = address;
        this.session = walletBalance;
    }

    @Override
    public final Object apply(Object input) {
        switch (kind) {
            case 0: {
                var value = (DanaEntry) input;
                // The link is built before the request and before encoding, so it is created even
                // when encoding later fails and Single.error is returned.
                var imagingResult = ((WalletLinkBuilder) owner.tokens).buildWalletLink(user, PaymentMethodKind.BY_DANA_E_WALLET, session);
                Address address = ((EntryKey) value.key).address;
                var paymentGateway = ((Registry) owner.logger).gateway;
                var paymentDetails = WalletConverter.toPaymentDetails(session);
                PaymentRequest paymentRequest = new PaymentRequest(user, address, paymentDetails);
                // The body is set on this second request, built from the first, and only this
                // second request is sent.
                PaymentRequest paymentRequest2 = new PaymentRequest(paymentRequest);
                DanaLinkRequest danaLinkRequest = new DanaLinkRequest();
                danaLinkRequest.link = imagingResult.link;
                // An encoding failure is passed to Single.error and returned instead of thrown.
                // Because of this, apply never lets IOException escape.
                try {
                    paymentRequest2.body = RequestCodec.encode(danaLinkRequest);
                } catch (IOException e) {
                    return Single.error(e);
                }
                return paymentGateway.client.api.send(paymentRequest2).map(new GatewayFunction(paymentGateway, 0));
            }
            case 1: {
                var value = (PendingEntry) input;
                Address address = ((EntryKey) value.key).address;
                PaymentGateway paymentGateway = ((Registry) owner.logger).gateway;
                var paymentDetails = WalletConverter.toPaymentDetails(session);
                PaymentRequest paymentRequest = new PaymentRequest(user, address, paymentDetails);
                // PixRequest is encoded with no field set, so the Pix path carries neither a link
                // nor a token.
                PixRequest pixRequest = new PixRequest();
                try {
                    paymentRequest.body = RequestCodec.encode(pixRequest);
                } catch (IOException e) {
                    return Single.error(e);
                }
                return paymentGateway.client.api.send(paymentRequest).map(new GatewayFunction(paymentGateway, 2));
            }
            case 2: {
                var value = (ObjectHolder) input;
                // Same flow as kind 0, but with the Gopay method kind and GatewayFunction index 4.
                var imagingResult = ((WalletLinkBuilder) owner.tokens).buildWalletLink(user, PaymentMethodKind.BY_GOPAY, session);
                Address address = ((EntryKey) value.key).address;
                var paymentGateway = ((Registry) owner.logger).gateway;
                var paymentDetails = WalletConverter.toPaymentDetails(session);
                PaymentRequest paymentRequest = new PaymentRequest(user, address, paymentDetails);
                PaymentRequest paymentRequest2 = new PaymentRequest(paymentRequest);
                GopayLinkRequest gopayLinkRequest = new GopayLinkRequest();
                gopayLinkRequest.link = imagingResult.link;
                try {
                    paymentRequest2.body = RequestCodec.encode(gopayLinkRequest);
                } catch (IOException e) {
                    return Single.error(e);
                }
                return paymentGateway.client.api.send(paymentRequest2).map(new GatewayFunction(paymentGateway, 4));
            }
            case 3: {
                var value = (WrapperObject) input;
                Address address = ((EntryKey) value.key).address;
                PaymentGateway paymentGateway = ((Registry) owner.logger).gateway;
                var paymentDetails = WalletConverter.toPaymentDetails(session);
                PaymentRequest paymentRequest = new PaymentRequest(user, address, paymentDetails);
                try {
                    // ConfirmRequest is also encoded without setting any field.
                    var confirmRequest = new ConfirmRequest();
                    paymentRequest.body = RequestCodec.encode(confirmRequest);
                } catch (IOException e) {
                    return Single.error(e);
                }
                return paymentGateway.client.api.send(paymentRequest).map(new GatewayFunction(paymentGateway, 3));
            }
            default: {
                var value = (FawryEntry) input;
                Address address = ((EntryKey) value.key).address;
                // The token is read when this branch runs, on each upstream emission, not when the
                // function was built. A null current() throws NullPointerException.
                String token = ((Pipeline) owner.clock).current().token();
                var paymentGateway = ((Registry) owner.logger).gateway;
                var paymentDetails = WalletConverter.toPaymentDetails(session);
                PaymentRequest paymentRequest = new PaymentRequest(user, address, paymentDetails);
                try {
                    TokenRequest tokenRequest = new TokenRequest();
                    tokenRequest.token = token;
                    paymentRequest.body = RequestCodec.encode(tokenRequest);
                } catch (IOException e) {
                    return Single.error(e);
                }
                // payWithFawry reaches this branch with kind 4 after the InvoiceService resolves
                // the charge's Address, and the cast above requires that result to be a
                // FawryEntry.
                return paymentGateway.client.api.send(paymentRequest).map(new GatewayFunction(paymentGateway, 5));
            }
        }
    }
}
