/*
 * Builds an ObjectHolder that carries only the request key.
 */
package paygate.factories;

import chat.ChatEntryKey;

import storage.StoredEntry;

import payload.Payload;
import payload.PayloadSpec;
import payload.ServicePayload;

import holders.ObjectHolder;

public final class CardResultFactory extends PayGateRequestHandler {

    @Override
    public final StoredEntry buildResult(ChatEntryKey key, Payload payload) {
        // The payload is cast but never used, so a payload of another type still throws
        // ClassCastException.
        ServicePayload servicePayload = (ServicePayload) payload;
        return new ObjectHolder(key);
    }

    public CardResultFactory(PayloadSpec payloadFactory) {
        super(payloadFactory);
    }
}
