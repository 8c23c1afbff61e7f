package interactor;

import app.presenter.HistoryPresenter;

import java.util.function.Supplier;

/**
 * Builds a screen that the orders screen opens. Variant 16 is the jobs history.
 */
public final class InteractorTask implements Supplier {
    public final DriverInteractor interactor;
    public final int variant;

    public InteractorTask(DriverInteractor interactor, int variant) {
        this.interactor = interactor;
        this.variant = variant;
    }

    @Override
    public Object get() {
        return new HistoryPresenter(interactor.context, 0);
    }
}
