package paygate.factories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import account.AccountEntry;
import app.wrap.WrapperObject;
import chat.ChatEntry;
import chat.ChatEntryKey;
import detailed.DetailedEntry;
import holders.ObjectHolder;
import messages.PayGateRequest;
import payload.AccountPayload;
import payload.CardPayload;
import payload.CheckoutPayload;
import payload.DetailedPayload;
import payload.EmptyPayload;
import payload.PayloadSpec;
import payload.PaymentDataPayload;
import payload.PaymentOptionPayload;
import payload.PlanPayload;
import payload.ResultPayload;
import payload.ServicePayload;
import pending.PendingEntry;
import result.ResultEntry;
import storage.StoredEntry;
import subscription.SubscriptionEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PayGateFactoriesTest {

    private static PayGateRequest request(String payload) {
        PayGateRequest request = new PayGateRequest();
        request.id = "m-1";
        request.payload = payload;
        return request;
    }

    private static ChatEntryKey keyOf(StoredEntry entry) {
        ChatEntryKey key = (ChatEntryKey) entry.key;
        assertEquals("m-1", key.id);
        return key;
    }

    @Test
    public void accountPaymentCrossesItsTwoValues() {
        AccountEntry entry = (AccountEntry) new AccountPaymentFactory(new PayloadSpec(AccountPayload.class))
                .apply(request("{\"first\":\"acc-1\",\"second\":\"Jane\"}"));
        keyOf(entry);
        assertEquals("Jane", entry.first);
        assertEquals("acc-1", entry.second);
    }

    @Test
    public void cardAndDetailedPaymentsKeepFourValuesInOrder() {
        DetailedEntry card = (DetailedEntry) new DetailedPaymentFactory(new PayloadSpec(CardPayload.class))
                .apply(request("{\"first\":\"a\",\"second\":\"b\",\"third\":\"c\",\"fourth\":\"d\"}"));
        DetailedEntry detailed = (DetailedEntry) new ExtendedPaymentFactory(new PayloadSpec(DetailedPayload.class))
                .apply(request("{\"first\":\"w\",\"third\":\"y\"}"));
        keyOf(card);
        assertEquals("a,b,c,d", card.first + "," + card.second + "," + card.third + "," + card.fourth);
        assertEquals("w,null,y,null", detailed.first + "," + detailed.second + "," + detailed.third + "," + detailed.fourth);
    }

    @Test
    public void planPaymentKeepsFiveValuesInOrder() {
        PendingEntry entry = (PendingEntry) new PlanPaymentFactory(new PayloadSpec(PlanPayload.class))
                .apply(request("{\"first\":\"1\",\"second\":\"2\",\"third\":\"3\",\"fourth\":\"4\",\"fifth\":\"5\"}"));
        keyOf(entry);
        assertEquals("12345", entry.first + entry.second + entry.third + entry.fourth + entry.fifth);
    }

    @Test
    public void subscriptionEntriesCarryThePaymentDataOrNothing() {
        SubscriptionEntry withData = (SubscriptionEntry) new PayloadWithOptionalPaymentFactory(new PayloadSpec(PaymentDataPayload.class))
                .apply(request("{\"second\":\"card\"}"));
        SubscriptionEntry free = (SubscriptionEntry) new PayloadFreeResultFactory(new PayloadSpec(EmptyPayload.class))
                .apply(request("{\"first\":\"ignored\"}"));
        assertSame(keyOf(withData), withData.key);
        assertNull(withData.first);
        assertEquals("card", withData.second);
        keyOf(free);
        assertNull(free.first);
        assertNull(free.second);
    }

    @Test
    public void paymentOptionBecomesAChatEntry() {
        ChatEntry entry = (ChatEntry) new PaymentOptionResultFactory(new PayloadSpec(PaymentOptionPayload.class))
                .apply(request("{\"first\":\"cash\",\"second\":\"card\"}"));
        assertSame(keyOf(entry), entry.key);
        assertEquals("cash", entry.first);
        assertEquals("card", entry.second);
    }

    @Test
    public void resultCardAndCheckoutEntriesKeepOnlyTheMessage() {
        assertTrue(new ResultFactory(new PayloadSpec(ResultPayload.class)).apply(request("{}")) instanceof ResultEntry);
        StoredEntry card = new CardResultFactory(new PayloadSpec(ServicePayload.class)).apply(request("{}"));
        assertTrue(card instanceof ObjectHolder);
        keyOf(card);
        StoredEntry checkout = new CheckoutResultFactory(new PayloadSpec(CheckoutPayload.class)).apply(request("{}"));
        assertTrue(checkout instanceof WrapperObject);
        keyOf(checkout);
    }

    @Test
    public void unreadablePayloadGivesNoEntry() {
        AccountPaymentFactory factory = new AccountPaymentFactory(new PayloadSpec(AccountPayload.class));
        assertNull(factory.apply(request("{not json")));
        assertNull(factory.apply(request(null)));
    }

    @Test(expected = ClassCastException.class)
    public void aPayloadOfAnotherKindIsRejected() {
        new CardResultFactory(new PayloadSpec(AccountPayload.class)).apply(request("{}"));
    }
}
