package interactor;

import app.factory.ScreenNavigationConsumer;

import java.util.function.Consumer;

/**
 * Starts the activity of a screen that a presenter opens through the driver interactor, with the
 * screen's request code. kind names the screen: 13 the jobs history, 14 the amount to send, 18 the
 * background restrictions that the location permissions lead to.
 */
public final class InteractorCall implements Consumer {
    public final DriverInteractor interactor;
    public final int kind;

    public InteractorCall(DriverInteractor interactor, int kind) {
        this.interactor = interactor;
        this.kind = kind;
    }

    @Override
    public void accept(Object requestCode) {
        int screen;
        switch (kind) {
            case 13:
                screen = 27;
                break;
            case 14:
                screen = 22;
                break;
            default:
                screen = 2;
                break;
        }
        new ScreenNavigationConsumer(interactor, screen).accept(requestCode);
    }
}
