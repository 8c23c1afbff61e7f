package screens;

import app.driver.offer.ActiveDialog;
import app.driver.offer.OfferController;

import java.util.function.Consumer;

/**
 * Told of each view bound to a screen model (null when it is unbound). Kind 1, an offer
 * controller's: the view becomes ActiveDialog.current, and a wait that was asked for while no view
 * was shown starts its timeout now.
 */
public final class ScreenListener implements Consumer<Object> {
    public final Object owner;
    public final int kind;

    public ScreenListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void accept(Object view) {
        switch (kind) {
            default:
                OfferController controller = (OfferController) owner;
                ActiveDialog.current = view;
                if (view != null && controller.showingWaiting && !controller.offerAccepted) {
                    controller.showingWaiting = false;
                    controller.timeoutHandler.start(controller.bookingType());
                }
        }
    }
}
