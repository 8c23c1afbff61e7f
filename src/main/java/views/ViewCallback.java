package views;

import app.presenter.RatingPresenter;

import io.reactivex.rxjava3.functions.Action;

import logging.Logger;

/**
 * What runs once a step of the rating screen completes. Without an owner: the store review flow
 * ended, which is logged. Kind 28: the order's next step is done, so the rating screen closes.
 */
public final class ViewCallback implements Action {
    public static final Logger LOGGER = Logger.forClass(ViewCallback.class);
    public final Object owner;
    public final int kind;

    public ViewCallback() {
        this(null, -1);
    }

    public ViewCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 28) {
            ((RatingPresenter) owner).close();
        } else {
            LOGGER.info("The store review flow ended.");
        }
    }
}
