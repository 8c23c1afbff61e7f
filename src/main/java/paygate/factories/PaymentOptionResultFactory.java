/*
 * Wraps a payment-option payload's first and second values, in that order, into a ChatEntry keyed
 * by the request.
 */
package paygate.factories;

import chat.ChatEntry;
import chat.ChatEntryKey;

import storage.StoredEntry;

import payload.Payload;
import payload.PayloadSpec;
import payload.PaymentOptionPayload;

public final class PaymentOptionResultFactory extends PayGateRequestHandler {

    @Override
    public final StoredEntry buildResult(ChatEntryKey key, Payload payload) {
        PaymentOptionPayload paymentOptionPayload = (PaymentOptionPayload) payload;
        // Each value is guarded separately, so a null payload still produces a ChatEntry with both
        // values null.
        return new ChatEntry(key, paymentOptionPayload != null ? paymentOptionPayload.first : null, paymentOptionPayload != null ? paymentOptionPayload.second : null);
    }

    public PaymentOptionResultFactory(PayloadSpec payloadFactory) {
        super(payloadFactory);
    }
}
