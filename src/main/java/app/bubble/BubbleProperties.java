package app.bubble;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import app.bubble.view.BubbleOrderView;

/**
 * The properties of a bubble analytics event, read from the bubble's view when the event is sent.
 * Kind 2, for accepting an order, gives the offered order's id when the view shows an offer.
 */
public final class BubbleProperties implements Supplier<Map<String, Object>> {
    public final BubbleOrderView view;
    public final int kind;

    public BubbleProperties(BubbleOrderView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public Map<String, Object> get() {
        Map<String, Object> properties = new HashMap<>();
        if (view.offer != null) {
            properties.put("order_id", view.offer.orderId);
        }
        return properties;
    }
}
