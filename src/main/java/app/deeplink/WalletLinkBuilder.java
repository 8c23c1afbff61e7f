/*
 * Builds a wallet navigation link from an address, a payment method and a formatted balance,
 * records it and a fresh random payment key in two stores, and returns a shorter link to the saved
 * page. Both stores are public fields not set by the constructor, so they must be assigned before
 * buildWalletLink runs.
 */
package app.deeplink;

import app.navigation.LinkResult;
import app.wallet.WalletContext;

import B0.ComponentDefaults;

import model.Address;
import model.WalletBalance;

import payments.PaymentMethodKind;

import java.util.UUID;

public final class WalletLinkBuilder {
    public ShortLinkStore shortLinkStore;
    public PaymentStore paymentStore;
    public final String baseUrl;
    public final WalletContext walletContext;

    private static final String KEY = "NAVIGATION_INFO_TYPE";
    private static final String WALLET_SCREEN = "NAVIGATE_TO_WALLET_TYPE";
    private static final String WALLET_FLOW_KEY = "NAVIGATE_TO_WALLET_ID_KEY";
    private static final String PAYMENT_TYPE = "NAVIGATE_TO_WALLET_API_PAYMENT_TYPE";
    private static final String MONEY_AMOUNT = "NAVIGATE_TO_WALLET_MONEY_AMOUNT";
    private static final String PAYMENT_ORDER_KEY = "NAVIGATE_TO_WALLET_PAYMENT_ORDER_KEY";
    private static final String WALLET_TAG = "short_link_tag";
    private static final String PAYMENT_TAG = "PAYMENT_ORDER_KEY";
    private static final String SAVED_PAGE = "NAVIGATE_TO_SAVED_PAGE_TYPE";

    public WalletLinkBuilder(WalletContext walletContext, String baseUrl) {
        this.baseUrl = baseUrl;
        this.walletContext = walletContext;
    }

    // Stores the wallet link and payment key, then returns a link to the saved page
    public final LinkResult buildWalletLink(Address id, PaymentMethodKind method, WalletBalance money) {
        // Each call produces a new key, which goes both into the link and into the payment store.
        String paymentKey = UUID.randomUUID().toString();

        // Pairs are joined with = and & straight after baseUrl, so baseUrl has to end in whatever
        // separator should precede the first pair; the address is added through its string form
        // and the method through its enum name.
        String walletLink =
                baseUrl +
                        KEY + '=' + WALLET_SCREEN + '&' +
                        WALLET_FLOW_KEY + '=' + id + '&' +
                        PAYMENT_TYPE + '=' + method.name() + '&' +
                        MONEY_AMOUNT + '=' + walletContext.formatter().format(money) + '&' +
                        PAYMENT_ORDER_KEY + '=' + paymentKey;

        // Both values are written under fixed tags that are the same on every call.
        shortLinkStore.storage.put(WALLET_TAG, walletLink);
        paymentStore.storage.put(PAYMENT_TAG, paymentKey);

        // The returned link carries only the saved-page marker; the wallet details stay in the two
        // stores.
        String savedLink = ComponentDefaults.join(baseUrl, KEY + '=' + SAVED_PAGE);
        LinkResult result = new LinkResult();
        result.link = savedLink;
        return result;
    }
}
