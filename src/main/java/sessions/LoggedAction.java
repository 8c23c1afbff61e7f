package sessions;

import io.reactivex.rxjava3.functions.Action;

import logging.Logger;

/**
 * Kind 1: logs that the messages up to the id are taken.
 */
public final class LoggedAction implements Action {
    public final Logger logger;
    public final long id;
    public final int kind;

    public LoggedAction(Logger logger, long id, int kind) {
        this.logger = logger;
        this.id = id;
        this.kind = kind;
    }

    @Override
    public void run() {
        logger.info("Messages up to #" + id + " are taken");
    }
}
