/*
 * Turns a plan payload into a PendingEntry that carries its five values in order.
 */
package paygate.factories;

import chat.ChatEntryKey;

import storage.StoredEntry;

import payload.Payload;
import payload.PayloadSpec;
import payload.PlanPayload;

import pending.PendingEntry;

public final class PlanPaymentFactory extends PayGateRequestHandler {

    @Override
    public final StoredEntry buildResult(ChatEntryKey key, Payload payload) {
        PlanPayload planPayload = (PlanPayload) payload;
        // Five separate null checks mean a null payload yields a PendingEntry that holds only the
        // key, with all five values null.
        return new PendingEntry(key, planPayload != null ? planPayload.first : null, planPayload != null ? planPayload.second : null, planPayload != null ? planPayload.third : null, planPayload != null ? planPayload.fourth : null, planPayload != null ? planPayload.fifth : null);
    }

    public PlanPaymentFactory(PayloadSpec payloadFactory) {
        super(payloadFactory);
    }
}
