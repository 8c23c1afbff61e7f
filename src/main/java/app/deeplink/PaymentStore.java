package app.deeplink;

import app.storage.Clock;

/**
 * Wraps the storage that holds the latest payment order key.
 */
public final class PaymentStore {

    public final Clock storage;

    public PaymentStore(Clock settings) {
        this.storage = settings;
    }
}
