/*
 * Turns an account payload into an AccountEntry keyed by the request.
 */
package paygate.factories;

import account.AccountEntry;

import chat.ChatEntryKey;

import storage.StoredEntry;

import payload.AccountPayload;
import payload.Payload;
import payload.PayloadSpec;

public final class AccountPaymentFactory extends PayGateRequestHandler {

    @Override
    public final StoredEntry buildResult(ChatEntryKey key, Payload payload) {
        AccountPayload accountPayload = (AccountPayload) payload;
        // The payload's second value is passed before its first; a null payload gives an entry
        // with both values null.
        return new AccountEntry(key, accountPayload != null ? accountPayload.second : null, accountPayload != null ? accountPayload.first : null);
    }

    public AccountPaymentFactory(PayloadSpec payloadFactory) {
        super(payloadFactory);
    }
}
