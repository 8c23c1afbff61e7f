package flow;

import app.factory.ActivityNavigator;
import app.factory.FeatureComponent;

import java.util.function.Consumer;

/**
 * Starts the activity of a top-up step with the step's request code: ActivityNavigator's kind
 * under the top-up's name (kind 28: the code that a Fawry payment is paid with,
 * PaymentWithCodeActivity).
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
        new ActivityNavigator(flow, kind).accept(requestCode);
    }
}
