package common;

import io.reactivex.rxjava3.functions.Consumer;

import logging.Logger;

/**
 * Logs the errors of a screen's stream (kind 8: the main screen's online switch).
 */
public final class LogConsumer implements Consumer<Throwable> {
    public final Logger logger;
    public final int kind;

    public LogConsumer(Logger logger, int kind) {
        this.logger = logger;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        logger.error("The online switch failed", error);
    }
}
