package flowcallbacks;

import app.factory.ActivityNavigator;
import app.factory.FeatureComponent;
import app.factory.ScreenNavigationConsumer;

import java.util.function.Consumer;

/**
 * Starts the activity of a top-up step with the step's request code. kind names the step: 1 the
 * code that a Pix payment is paid by (PaymentWithCodeActivity, as a Fawry one), 2 the 3DS page; the
 * others the payment's status.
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
            default:
                screen = 24;
                break;
        }
        new ScreenNavigationConsumer(flow, screen).accept(requestCode);
    }
}
