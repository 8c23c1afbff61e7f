package app.deeplink;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;

import app.storage.Storage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LinkStoresTest {

    @Test
    public void eachStoreKeepsOnlyTheLatestValueUnderItsKey() {
        SharedPreferences preferences = RuntimeEnvironment.getApplication()
                .getSharedPreferences("links", Context.MODE_PRIVATE);
        Storage storage = new Storage(preferences);
        ShortLinkStore links = new ShortLinkStore(storage);
        PaymentStore payments = new PaymentStore(storage);

        links.storage.put("short_link_tag", "https://example.invalid/first");
        links.storage.put("short_link_tag", "https://example.invalid/second");
        payments.storage.put("PAYMENT_ORDER_KEY", "key-1");

        SharedPreferences reread = RuntimeEnvironment.getApplication()
                .getSharedPreferences("links", Context.MODE_PRIVATE);
        assertEquals("https://example.invalid/second", reread.getString("short_link_tag", null));
        assertEquals("key-1", reread.getString("PAYMENT_ORDER_KEY", null));
    }
}
