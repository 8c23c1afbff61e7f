package dialogs;

import app.presenter.DriverOnTheWayController;

/**
 * The on-the-way controller's answers to its dialogs. 2: the driver confirmed a cancellation, the
 * view asks the reason among the server's; 3 and 4: the driver kept the order (4: the linked one),
 * the swipe is back; 5: the cancellation flow was left, progress is hidden.
 */
public final class DialogAction implements Runnable {
    public final DriverOnTheWayController controller;
    public final int kind;
    public final byte flags;

    public DialogAction(DriverOnTheWayController controller, int kind, byte flags) {
        this.controller = controller;
        this.kind = kind;
        this.flags = flags;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2:
                controller.cancellation.request(controller.order.status());
                return;
            case 3:
            case 4:
                controller.enableSwipe(true);
                return;
            default:
                controller.setProgress(false);
        }
    }
}
