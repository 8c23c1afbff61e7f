package app.presenter;

import app.bridge.BridgeFlow;
import app.core.AppContext;
import app.flow.Flow;
import app.order.OrderSummary;

/**
 * The flow that tops the driver's wallet up for an order.
 */
public final class TopUpContext extends Flow {
    public final OrderSummary order;

    public TopUpContext(AppContext context, OrderSummary order) {
        super(context);
        this.order = order;
    }

    /** The bridge flow of the step that the top-up waits on; its handle is null while there is none. */
    public final BridgeFlow navigator = new BridgeFlow();
}
