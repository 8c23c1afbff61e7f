package orders;

import com.lanviren.taxi.driver.R;

import messaging.Texts;

import modules.PlaceFormatter;

import ui.ViewContext;

import view.ScreenView;

/**
 * The orders screen's view (kind 2); placeFormatter formats the places of the jobs it lists.
 */
public final class OrdersView extends ScreenView {
    public PlaceFormatter placeFormatter;

    public OrdersView(ViewContext context, int kind) {
        super(context, kind, R.layout.screen_orders);
        this.layout = new OrdersLayout(root, context);
    }

    public Texts strings() {
        return resources.texts();
    }
}
