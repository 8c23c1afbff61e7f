package orderstate;

import state.StateChange;

/**
 * A change of the order screen's state.
 */
public final class OrderStateChange extends StateChange {

    public OrderStateChange(OrderStateKey key, Object value) {
        super(key, value);
    }
}
