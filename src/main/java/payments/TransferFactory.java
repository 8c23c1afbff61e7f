package payments;

import chat.ChatEntryKey;

import paygate.factories.PayGateRequestHandler;

import payload.Payload;
import payload.PayloadSpec;

import storage.StoredEntry;

/**
 * Builds the stored entry of a money transfer. The entry holds only the message's key; the payload is read
 * for its type alone.
 */
public final class TransferFactory extends PayGateRequestHandler {

    public TransferFactory(PayloadSpec payloadFactory) {
        super(payloadFactory);
    }

    @Override
    public final StoredEntry buildResult(ChatEntryKey key, Payload payload) {
        return new StoredEntry(key);
    }
}
