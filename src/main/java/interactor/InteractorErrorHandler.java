package interactor;

import app.factory.ScreenNavigationConsumer;

import java.util.function.Consumer;

/**
 * Starts the activity of a screen that the orders screen opens, with its request code: kind 7
 * is an assigned pre-order, kind 4 a pre-order offer (the kinds of ScreenNavigationConsumer).
 */
public final class InteractorErrorHandler implements Consumer {
    public final DriverInteractor interactor;
    public final int kind;

    public InteractorErrorHandler(DriverInteractor interactor, int kind) {
        this.interactor = interactor;
        this.kind = kind;
    }

    @Override
    public void accept(Object requestCode) {
        new ScreenNavigationConsumer(interactor, kind).accept(requestCode);
    }
}
