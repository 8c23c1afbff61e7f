package app.update;

import logging.Logger;

/**
 * Runs the app's in-app update.
 */
public final class InAppUpdateHandler {
    public final Logger logger = Logger.forClass(InAppUpdateHandler.class);
}
