package dialog;

import app.presenter.OrdersPresenter;

import common.Signal;

import io.reactivex.rxjava3.functions.Action;

/**
 * Runs once a job's screen was opened from a presenter. Variant 17: the orders screen lists its
 * jobs again.
 */
public final class JobConsumer implements Action {
    public final int variant;
    public final Object presenter;
    public final Object job;

    public JobConsumer(int variant, Object presenter, Object job) {
        this.variant = variant;
        this.presenter = presenter;
        this.job = job;
    }

    @Override
    public void run() {
        ((OrdersPresenter) presenter).authorizationState.onNext(Signal.INSTANCE);
    }
}
