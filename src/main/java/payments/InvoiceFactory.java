package payments;

import chat.ChatEntryKey;

import fawry.FawryEntry;

import paygate.factories.PayGateRequestHandler;

import payload.Payload;
import payload.PayloadSpec;

import storage.StoredEntry;

/**
 * Builds the stored entry of a Fawry invoice; the entry is the FawryEntry that InvoiceService keeps. The entry holds only the message's key; the payload is read
 * for its type alone.
 */
public final class InvoiceFactory extends PayGateRequestHandler {

    public InvoiceFactory(PayloadSpec payloadFactory) {
        super(payloadFactory);
    }

    @Override
    public final StoredEntry buildResult(ChatEntryKey key, Payload payload) {
        return new FawryEntry(key);
    }
}
