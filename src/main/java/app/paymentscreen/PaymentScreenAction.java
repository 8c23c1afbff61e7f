package app.paymentscreen;

import app.events.PaymentEvent;
import app.events.PaymentEventType;
import app.screen.ScreenController;

/**
 * A press on the payment screen: sends the presenter the event whose type has the ordinal kind
 * (0 closes the screen, 1 tops up the balance).
 */
public final class PaymentScreenAction implements Runnable {
    public final ScreenController controller;
    public final int kind;

    public PaymentScreenAction(ScreenController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void run() {
        controller.events.onNext(new PaymentEvent(PaymentEventType.values()[kind], null));
    }
}
