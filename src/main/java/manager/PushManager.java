package manager;

import logging.Logger;

/**
 * Finds entries among the values that its messaging source holds.
 */
public final class PushManager {

    public final Logger logger = Logger.forClass(PushManager.class);
    public final Object messaging;

    public PushManager(Object messaging) {
        this.messaging = messaging;
    }
}
