/*
 * Copies a card payload's four values, in order, into a DetailedEntry keyed by the request.
 */
package paygate.factories;

import chat.ChatEntryKey;

import detailed.DetailedEntry;

import storage.StoredEntry;

import payload.CardPayload;
import payload.Payload;
import payload.PayloadSpec;

public final class DetailedPaymentFactory extends PayGateRequestHandler {

    @Override
    public final StoredEntry buildResult(ChatEntryKey key, Payload payload) {
        CardPayload cardPayload = (CardPayload) payload;
        // Each value is null-checked on its own, so a null payload gives a DetailedEntry with only
        // the key set.
        return new DetailedEntry(key, cardPayload != null ? cardPayload.first : null, cardPayload != null ? cardPayload.second : null, cardPayload != null ? cardPayload.third : null, cardPayload != null ? cardPayload.fourth : null);
    }

    public DetailedPaymentFactory(PayloadSpec payloadFactory) {
        super(payloadFactory);
    }
}
