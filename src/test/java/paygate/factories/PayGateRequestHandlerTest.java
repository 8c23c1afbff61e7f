/*
 * Checks that an account payment factory reads a pay gate request's JSON payload into an
 * AccountEntry keyed by the request id. It returns null when the payload can't be read.
 */
package paygate.factories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import account.AccountEntry;

import chat.ChatEntryKey;

import messages.PayGateRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import payload.AccountPayload;
import payload.PayloadSpec;

/** The pay gate's message becomes a stored entry, through the account payment's factory. */
@RunWith(RobolectricTestRunner.class)
public class PayGateRequestHandlerTest {

    private static PayGateRequest request(String payload) {
        PayGateRequest request = new PayGateRequest();
        request.id = "m-1";
        request.payload = payload;
        return request;
    }

    @Test
    public void anAccountPaymentKeepsTheMessageAndCrossesItsTwoValues() {
        AccountEntry entry = (AccountEntry) new AccountPaymentFactory(new PayloadSpec(AccountPayload.class))
                .apply(request("{\"first\":\"acc-1\",\"second\":\"Jane\"}"));
        assertEquals("m-1", ((ChatEntryKey) entry.key).id);
        // The payload's first value ends up in the entry's second field and its second value in
        // first, so the two are swapped on the way in.
        assertEquals("Jane", entry.first);
        assertEquals("acc-1", entry.second);
    }

    @Test
    public void anUnreadablePayloadGivesNoEntry() {
        AccountPaymentFactory factory = new AccountPaymentFactory(new PayloadSpec(AccountPayload.class));
        assertNull(factory.apply(request("{not json")));
        // A null payload gives null in the same way as malformed JSON, rather than an exception.
        assertNull(factory.apply(request(null)));
    }
}
