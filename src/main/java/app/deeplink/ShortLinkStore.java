/*
 * Holds the Storage that WalletLinkBuilder writes the full wallet link into.
 */
package app.deeplink;

import app.storage.Storage;

public final class ShortLinkStore {

    public final Storage storage;

    public ShortLinkStore(Storage settings) {
        this.storage = settings;
    }
}
