package consumers;

import io.reactivex.rxjava3.functions.Consumer;

import logging.Logger;

/**
 * Logs the server's answer to the driver's word on an offer: kind 5 a decline, 6 an accept.
 */
public final class ResultConsumer implements Consumer<Object> {
    public static final Logger LOGGER = Logger.forClass(ResultConsumer.class);
    public final int kind;

    public ResultConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object result) {
        LOGGER.info((kind == 5 ? "Offer declined: " : "Offer accepted: ") + result);
    }
}
