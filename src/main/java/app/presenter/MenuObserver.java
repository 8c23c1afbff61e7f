package app.presenter;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * DriverMenuPresenter's consumers under the settings menu's name: DispatchConsumer's kind of the
 * same number, which takes the presenter (kind 4: the driver's subscription status, whose change
 * builds the settings menu's items again).
 */
public final class MenuObserver implements Consumer<Object> {
    public final DispatchConsumer consumer;

    public MenuObserver(DriverMenuPresenter presenter, int kind) {
        this.consumer = new DispatchConsumer(presenter, kind);
    }

    @Override
    public void accept(Object status) {
        consumer.accept(status);
    }
}
