package app.order.ui;

import android.view.View;

import com.lanviren.taxi.driver.R;

import java.util.function.Function;

/**
 * Finds the view of an order screen component in the screen's view: kind picks the component.
 * Kinds 0 to 18 are the panels, texts and buttons that OrderPresenter.createModel binds, 19 the
 * map, and 20 to 23 the ones that OrderModel binds itself.
 */
public final class ModelAction implements Function<Object, Object> {
    static final int[] IDS = {
        R.id.order_service_title, R.id.order_service_layout, R.id.order_contact_photo, R.id.order_service_details,
        R.id.order_service_text, R.id.order_cancel_button, R.id.order_integration_button, R.id.order_contact_call_text,
        R.id.order_payment_panel, R.id.order_status_image, R.id.order_contact_status_text, R.id.order_cancel_panel,
        R.id.order_call_button, R.id.order_message_button, R.id.order_details_panel, R.id.order_contact_status_badge,
        R.id.order_linked_panel, R.id.order_route_title, R.id.order_stops_list, R.id.order_map,
        R.id.order_progress, R.id.order_exit_button, R.id.order_details_button, R.id.order_status_text
    };
    public final int kind;

    public ModelAction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object view) {
        return ((View) view).findViewById(IDS[kind]);
    }
}
