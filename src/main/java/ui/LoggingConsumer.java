package ui;

import io.reactivex.rxjava3.functions.Consumer;

import logging.Logger;

/**
 * Logs the error that a screen's flow ended with; kind says which flow (1 the store review, 7 a
 * payment, 11 the rating's order step, 12 a menu action, 17 the booking's payment).
 */
public final class LoggingConsumer implements Consumer {
    public final Logger logger;
    public final int kind;

    public LoggingConsumer(Logger logger, int kind) {
        this.logger = logger;
        this.kind = kind;
    }

    @Override
    public void accept(Object error) {
        String flow;
        switch (kind) {
            case 1:
                flow = "store review";
                break;
            case 7:
                flow = "payment";
                break;
            case 11:
                flow = "rating order step";
                break;
            case 12:
                flow = "menu action";
                break;
            case 17:
                flow = "booking payment";
                break;
            default:
                flow = "screen";
                break;
        }
        logger.error("Error on " + flow + " flow.", (Throwable) error);
    }
}
