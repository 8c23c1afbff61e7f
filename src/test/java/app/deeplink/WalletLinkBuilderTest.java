/*
 * Checks that buildWalletLink stores a full wallet link and a payment order key in
 * SharedPreferences, and returns a short link to the saved page. Both stores must be set on the
 * builder before the call, and both write through one Storage over one preferences file, so the
 * test reads their keys back from that file. A second call shows that the key changes and that the
 * amount format follows the currency.
 */
package app.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import app.navigation.LinkResult;
import app.storage.Storage;
import app.wallet.BalanceFormatter;
import app.wallet.WalletContext;

import model.Address;
import model.WalletBalance;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import payments.PaymentMethodKind;

@RunWith(RobolectricTestRunner.class)
public class WalletLinkBuilderTest {

    @Test
    public void storesTheWalletLinkAndHandsOutTheSavedPageLink() {
        SharedPreferences preferences = RuntimeEnvironment.getApplication()
                .getSharedPreferences("wallet-links", Context.MODE_PRIVATE);
        Storage storage = new Storage(preferences);
        // The prefix is put in front of both the returned link and the stored one.
        WalletLinkBuilder builder = new WalletLinkBuilder(new WalletContext(new BalanceFormatter()), "taxi://open?");
        builder.shortLinkStore = new ShortLinkStore(storage);
        builder.paymentStore = new PaymentStore(storage);

        LinkResult result = builder.buildWalletLink(new Address("w-7"), PaymentMethodKind.BY_GOPAY, new WalletBalance(1250L, "USD"));

        assertEquals("taxi://open?NAVIGATION_INFO_TYPE=NAVIGATE_TO_SAVED_PAGE_TYPE", result.link);
        // The order key is read back because the stored link ends with it.
        String key = preferences.getString("PAYMENT_ORDER_KEY", null);
        // 1250 in USD shows as 12.50, two fraction digits; the wallet id and payment kind go in as
        // given.
        assertEquals("taxi://open?NAVIGATION_INFO_TYPE=NAVIGATE_TO_WALLET_TYPE&NAVIGATE_TO_WALLET_ID_KEY=w-7"
                        + "&NAVIGATE_TO_WALLET_API_PAYMENT_TYPE=BY_GOPAY&NAVIGATE_TO_WALLET_MONEY_AMOUNT=12.50"
                        + "&NAVIGATE_TO_WALLET_PAYMENT_ORDER_KEY=" + key,
                preferences.getString("short_link_tag", null));

        builder.buildWalletLink(new Address("w-7"), PaymentMethodKind.BY_DANA_E_WALLET, new WalletBalance(5000L, "JPY"));
        // Each call stores a new order key.
        assertTrue(!key.equals(preferences.getString("PAYMENT_ORDER_KEY", null)));
        // 5000 in JPY shows as 5000, with no fraction part.
        assertTrue(preferences.getString("short_link_tag", null).contains("MONEY_AMOUNT=5000&"));
    }
}
