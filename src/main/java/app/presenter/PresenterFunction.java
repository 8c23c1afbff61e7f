package app.presenter;

import app.factory.ScreenNavigationConsumer;

import io.reactivex.rxjava3.functions.Function;

/**
 * Maps a value to a presenter's work. Variant 1: the payout connect screen opens the Stripe
 * Connect page (a Uri) in the web browser screen.
 */
public final class PresenterFunction implements Function {
    public final DualModePresenter presenter;
    public final int variant;

    public PresenterFunction(DualModePresenter presenter, int variant) {
        this.presenter = presenter;
        this.variant = variant;
    }

    @Override
    public Object apply(Object uri) {
        return presenter.featureComponent.launch(presenter, () -> uri,
                new ScreenNavigationConsumer(presenter.featureComponent, 16));
    }
}
