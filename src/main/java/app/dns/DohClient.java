package app.dns;

import logging.Logger;

/**
 * Resolves host names over DNS-over-HTTPS; errorHandler gets what failed.
 */
public final class DohClient {
    public final Logger errorHandler = Logger.forClass(DohClient.class);
}
