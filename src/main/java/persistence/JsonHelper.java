package persistence;

import logging.Logger;

/**
 * What the stores that keep their data as JSON text share: the logger of their parse and write
 * errors.
 */
public final class JsonHelper {
    public static final Logger logger = Logger.forClass(JsonHelper.class);

    private JsonHelper() {
    }
}
