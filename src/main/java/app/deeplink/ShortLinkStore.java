package app.deeplink;

import app.storage.Clock;

/**
 * Wraps the storage that holds the latest wallet link.
 */
public final class ShortLinkStore {

    public final Clock storage;

    public ShortLinkStore(Clock settings) {
        this.storage = settings;
    }
}
