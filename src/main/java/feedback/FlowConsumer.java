/*
 * Turns the success and error signals of the cancellation-reason request into updates on the
 * shared OrderActions view and callback. Kind 1 marks the view as working, and FlowAction later
 * clears that.
 */
package feedback;

import actions.OrderActions;

import app.bridge.DelegatingHandler;

import io.reactivex.rxjava3.functions.Consumer;

import logging.Logger;

import model.ReasonList;

/**
 * The loading of the cancellation's reasons: kind 1 it starts, 2 the reasons came (the view
 * offers them), 3 it failed (the view says so).
 */
public final class FlowConsumer implements Consumer<Object> {
    public static final Logger LOGGER = Logger.forClass(FlowConsumer.class);
    public final OrderActions flow;
    public final int kind;

    public FlowConsumer(OrderActions flow, int kind) {
        this.flow = flow;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        DelegatingHandler view = (DelegatingHandler) flow.view;
        // Every kind other than 1 and 2 takes the error branch, so value must be a Throwable
        // there.
        switch (kind) {
            case 1:
                view.setWorking(true);
                flow.callback.accept(true);
                return;
            case 2:
                // The reasons are kept on the shared flow before the view offers them, and value
                // must be a ReasonList or the cast fails.
                flow.reasons = value;
                view.notifyCancellationReasonChoice(((ReasonList) value).reasons);
                return;
            default:
                LOGGER.error("Loading the cancellation reasons failed", (Throwable) value);
                view.notifyCancellationError();
                return;
        }
    }
}
