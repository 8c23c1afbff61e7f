/*
 * Builds a SubscriptionEntry from a payment-data payload's first and second values.
 */
package paygate.factories;

import chat.ChatEntryKey;

import storage.StoredEntry;

import payload.Payload;
import payload.PayloadSpec;
import payload.PaymentDataPayload;

import subscription.SubscriptionEntry;

public final class PayloadWithOptionalPaymentFactory extends PayGateRequestHandler {

    @Override
    public final StoredEntry buildResult(ChatEntryKey key, Payload payload) {
        PaymentDataPayload paymentDataPayload = (PaymentDataPayload) payload;
        // Same entry type as PayloadFreeResultFactory, but filled from the payload; a null payload
        // leaves both values null, matching that factory's output.
        return new SubscriptionEntry(key, paymentDataPayload != null ? paymentDataPayload.first : null, paymentDataPayload != null ? paymentDataPayload.second : null);
    }

    public PayloadWithOptionalPaymentFactory(PayloadSpec payloadFactory) {
        super(payloadFactory);
    }
}
