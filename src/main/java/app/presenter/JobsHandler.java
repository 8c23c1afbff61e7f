package app.presenter;

import io.reactivex.rxjava3.functions.BiConsumer;

import logging.Logger;

/**
 * The end of a jobs history page load, with its result or its error. 0: a failed load is logged.
 * 1: progress and the empty message follow the load having ended.
 */
public final class JobsHandler implements BiConsumer {
    public static final Logger LOGGER = Logger.forClass(JobsHandler.class);
    public final HistoryPresenter presenter;
    public final int variant;

    public JobsHandler(HistoryPresenter presenter, int variant) {
        this.presenter = presenter;
        this.variant = variant;
    }

    @Override
    public void accept(Object result, Object error) {
        switch (variant) {
            case 0:
                if (error != null) {
                    LOGGER.error("Can not load orders history.", (Throwable) error);
                }
                return;
            default:
                presenter.updateProgress();
                presenter.updateEmptyState();
        }
    }
}
