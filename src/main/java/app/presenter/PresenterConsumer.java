package app.presenter;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * The time check presenter's reactions: kind 0 to a new server clock offset, 1 to changed
 * settings, 2 to a changed device clock. Each checks the clock again.
 */
public final class PresenterConsumer implements Consumer<Object> {
    public final TimeZoneCheckPresenter presenter;
    public final int kind;

    public PresenterConsumer(TimeZoneCheckPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        presenter.checkTimeZone();
    }
}
