package payments;

import chat.ChatEntryKey;

import paygate.factories.PayGateRequestHandler;

import payload.Payload;
import payload.PayloadSpec;

import storage.StoredEntry;

/**
 * Builds the stored entry of a payment receipt. The entry holds only the message's key; the payload is read
 * for its type alone.
 */
public final class ReceiptFactory extends PayGateRequestHandler {

    public ReceiptFactory(PayloadSpec payloadFactory) {
        super(payloadFactory);
    }

    @Override
    public final StoredEntry buildResult(ChatEntryKey key, Payload payload) {
        return new StoredEntry(key);
    }
}
