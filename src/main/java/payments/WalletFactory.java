package payments;

import chat.ChatEntryKey;

import dana.DanaEntry;

import paygate.factories.PayGateRequestHandler;

import payload.Payload;
import payload.PayloadSpec;

import storage.StoredEntry;

/**
 * Builds the stored entry of a Dana e-wallet payment; the entry is the DanaEntry that SourceService keeps. The entry holds only the message's key; the payload is read
 * for its type alone.
 */
public final class WalletFactory extends PayGateRequestHandler {

    public WalletFactory(PayloadSpec payloadFactory) {
        super(payloadFactory);
    }

    @Override
    public final StoredEntry buildResult(ChatEntryKey key, Payload payload) {
        return new DanaEntry(key);
    }
}
