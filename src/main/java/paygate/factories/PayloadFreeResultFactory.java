/*
 * Builds a SubscriptionEntry that holds only the key, with both data values left null.
 */
package paygate.factories;

import chat.ChatEntryKey;

import storage.StoredEntry;

import payload.EmptyPayload;
import payload.Payload;
import payload.PayloadSpec;

import subscription.SubscriptionEntry;

public final class PayloadFreeResultFactory extends PayGateRequestHandler {

    @Override
    public final StoredEntry buildResult(ChatEntryKey key, Payload payload) {
        // The cast only checks that the payload is an EmptyPayload or null; its contents are never
        // read.
        EmptyPayload emptyPayload = (EmptyPayload) payload;
        return new SubscriptionEntry(key, null, null);
    }

    public PayloadFreeResultFactory(PayloadSpec payloadFactory) {
        super(payloadFactory);
    }
}
