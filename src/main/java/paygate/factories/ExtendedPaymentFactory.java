/*
 * Fills a DetailedEntry from a DetailedPayload, producing the same entry type as
 * DetailedPaymentFactory from a different payload class.
 */
package paygate.factories;

import chat.ChatEntryKey;

import detailed.DetailedEntry;

import storage.StoredEntry;

import payload.DetailedPayload;
import payload.Payload;
import payload.PayloadSpec;

public final class ExtendedPaymentFactory extends PayGateRequestHandler {

    @Override
    public final StoredEntry buildResult(ChatEntryKey key, Payload payload) {
        DetailedPayload detailedPayload = (DetailedPayload) payload;
        // The first to fourth values keep their order, and a null payload leaves all four null.
        return new DetailedEntry(key, detailedPayload != null ? detailedPayload.first : null, detailedPayload != null ? detailedPayload.second : null, detailedPayload != null ? detailedPayload.third : null, detailedPayload != null ? detailedPayload.fourth : null);
    }

    public ExtendedPaymentFactory(PayloadSpec payloadFactory) {
        super(payloadFactory);
    }
}
