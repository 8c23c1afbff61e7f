/*
 * Builds a ResultEntry from the request key alone.
 */
package paygate.factories;

import chat.ChatEntryKey;

import storage.StoredEntry;

import payload.Payload;
import payload.PayloadSpec;
import payload.ResultPayload;

import result.ResultEntry;

public final class ResultFactory extends PayGateRequestHandler {

    @Override
    public final StoredEntry buildResult(ChatEntryKey key, Payload payload) {
        // The payload must be a ResultPayload or null to pass this cast, though none of it reaches
        // the entry.
        ResultPayload resultPayload = (ResultPayload) payload;
        return new ResultEntry(key);
    }

    public ResultFactory(PayloadSpec payloadFactory) {
        super(payloadFactory);
    }
}
