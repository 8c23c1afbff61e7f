package feedback;

import io.reactivex.rxjava3.functions.Consumer;

import logging.Logger;

/**
 * The report's loading of reasons: kind 1 it starts, 2 the reasons came, 3 it failed.
 */
public final class FlowConsumer implements Consumer<Object> {
    public static final Logger LOGGER = Logger.forClass(FlowConsumer.class);
    public final FeedbackFlow flow;
    public final int kind;

    public FlowConsumer(FeedbackFlow flow, int kind) {
        this.flow = flow;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 1:
                flow.loading.onNext(true);
                return;
            case 2:
                flow.reasons = value;
                return;
            default:
                LOGGER.error("Loading the report reasons failed", (Throwable) value);
                return;
        }
    }
}
