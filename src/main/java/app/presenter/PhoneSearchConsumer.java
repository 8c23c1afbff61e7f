package app.presenter;

import command.PhoneSearchCommand;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Optional;

/**
 * Consumers of the phone search screen, chosen by variant. 1: the result of the send-money screen
 * opened for a person; once money was sent the search is done and closes. 2: the people found for
 * the latest query, which the view shows.
 */
public final class PhoneSearchConsumer implements Consumer {
    public final PhoneSearchPresenter presenter;
    public final int variant;

    public PhoneSearchConsumer(PhoneSearchPresenter presenter, int variant) {
        this.presenter = presenter;
        this.variant = variant;
    }

    @Override
    public void accept(Object value) {
        if (variant == 1) {
            if (((Optional) value).isPresent()) {
                presenter.close();
            }
            return;
        }
        presenter.emitWith(PhoneSearchCommand.SHOW_RESULTS, value);
    }
}
