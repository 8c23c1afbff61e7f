package flow;

import app.factory.FeatureComponent;
import app.factory.ScreenNavigationConsumer;

import java.util.function.Consumer;

/**
 * Starts the activity of a top-up step with the step's request code. Kind 28: the account details
 * that a Fawry payment is made with.
 */
public final class FlowHandler implements Consumer {
    public final FeatureComponent flow;
    public final int kind;

    public FlowHandler(FeatureComponent flow, int kind) {
        this.flow = flow;
        this.kind = kind;
    }

    @Override
    public void accept(Object requestCode) {
        new ScreenNavigationConsumer(flow, 18).accept(requestCode);
    }
}
