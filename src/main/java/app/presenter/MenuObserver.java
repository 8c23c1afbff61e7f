package app.presenter;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Consumers of DriverMenuPresenter's streams; kind 4: the settings changed, so the settings side
 * menu's items are built again.
 */
public final class MenuObserver implements Consumer<Object> {
    public final DriverMenuPresenter presenter;
    public final int kind;

    public MenuObserver(DriverMenuPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void accept(Object settings) {
        switch (kind) {
            default:
                presenter.showProfileItems();
        }
    }
}
