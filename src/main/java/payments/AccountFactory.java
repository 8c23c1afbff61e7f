package payments;

import chat.ChatEntryKey;

import paygate.factories.PayGateRequestHandler;

import payload.Payload;
import payload.PayloadSpec;

import storage.StoredEntry;

/**
 * Builds the stored entry of an account payment. The entry holds only the message's key; the payload is read
 * for its type alone.
 */
public final class AccountFactory extends PayGateRequestHandler {

    public AccountFactory(PayloadSpec payloadFactory) {
        super(payloadFactory);
    }

    @Override
    public final StoredEntry buildResult(ChatEntryKey key, Payload payload) {
        return new StoredEntry(key);
    }
}
