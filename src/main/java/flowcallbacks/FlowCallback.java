package flowcallbacks;

import app.factory.ActivityNavigator;
import app.factory.FeatureComponent;
import app.factory.ScreenNavigationConsumer;

import java.util.function.Consumer;

/**
 * Starts the activity of a top-up step with the step's request code. kind names the step: 1 the
 * code that a Pix payment is paid by (PaymentWithCodeActivity, as a Fawry one), 2 the 3DS page, 4
 * the Fawry account's details, 5 the Pix details and 6 the mobile-money account's details (the
 * screens that the payment screen's steps open for them); the others the payment's status.
 */
public final class FlowCallback implements Consumer {
    public final FeatureComponent flow;
    public final int kind;

    public FlowCallback(FeatureComponent flow, int kind) {
        this.flow = flow;
        this.kind = kind;
    }

    @Override
    public void accept(Object requestCode) {
        int screen;
        switch (kind) {
            case 1:
                new ActivityNavigator(flow, 28).accept(requestCode);
                return;
            case 2:
                screen = 16;
                break;
            case 4:
                screen = 29;
                break;
            case 5:
                screen = 15;
                break;
            case 6:
                screen = 18;
                break;
            default:
                screen = 24;
                break;
        }
        new ScreenNavigationConsumer(flow, screen).accept(requestCode);
    }
}
