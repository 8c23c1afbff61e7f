/*
 * Builds a WrapperObject from the request key, discarding the checkout payload.
 */
package paygate.factories;

import chat.ChatEntryKey;

import app.wrap.WrapperObject;

import storage.StoredEntry;

import payload.CheckoutPayload;
import payload.Payload;
import payload.PayloadSpec;

public final class CheckoutResultFactory extends PayGateRequestHandler {

    @Override
    public final StoredEntry buildResult(ChatEntryKey key, Payload payload) {
        // This cast still rejects a payload that is not a CheckoutPayload, even though nothing
        // reads it.
        CheckoutPayload checkoutPayload = (CheckoutPayload) payload;
        return new WrapperObject(key);
    }

    public CheckoutResultFactory(PayloadSpec payloadFactory) {
        super(payloadFactory);
    }
}
