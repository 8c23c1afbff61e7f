package app.rx;

import io.reactivex.rxjava3.functions.Action;

import logging.Logger;

/**
 * Completion callbacks of fire-and-forget subscriptions; variant 4 notes that the update flow the
 * side menu started has ended.
 */
public final class SubscribeCallbacks implements Action {
    public static final Logger logger = Logger.forClass(SubscribeCallbacks.class);
    public final int variant;

    public SubscribeCallbacks(int variant) {
        this.variant = variant;
    }

    @Override
    public void run() {
        switch (variant) {
            default:
                logger.info("Update flow finished");
        }
    }
}
