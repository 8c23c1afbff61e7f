/*
 * Holds the Storage that WalletLinkBuilder writes the payment order key into.
 */
package app.deeplink;

import app.storage.Storage;

public final class PaymentStore {

    public final Storage storage;

    public PaymentStore(Storage settings) {
        this.storage = settings;
    }
}
