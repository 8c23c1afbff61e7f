package app.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.app.Activity;
import android.view.View;

import app.action.CancelOrderAction;
import app.action.CancelOrderRequest;
import app.event.OfferEvent;
import app.offer.OfferDetails;
import app.order.OrderWrapper;
import app.reason.CancelReason;
import app.transition.TransitionHostActivity;

import com.lanviren.taxi.driver.R;
import com.lanviren.taxi.driver.view.DriverAssignedPreorderActivity;
import com.lanviren.taxi.driver.view.DriverEnterAmountActivity;
import com.lanviren.taxi.driver.view.DriverFloatingButtonActivity;
import com.lanviren.taxi.driver.view.DriverPreorderOfferActivity;
import com.lanviren.taxi.driver.view.account.DriverCreditInfoActivity;

import items.OnTheWayButtonBase;

import java.util.Arrays;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SwitchFunctionTest {

    private static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    private static int viewId(Object widget) {
        return widget instanceof View ? ((View) widget).getId() : ((OnTheWayButtonBase) widget).view.getId();
    }

    private static void assertViews(Activity screen, int firstCase, int... ids) {
        for (int i = 0; i < ids.length; i++) {
            assertEquals("case " + (firstCase + i), ids[i], viewId(new SwitchFunction(firstCase + i).apply(screen)));
        }
    }

    @Test
    public void anOfferScreenHandsItsExitButton() {
        // OfferScreenBase binds its exit action through id 29; any id past the listed cases does.
        DriverPreorderOfferActivity screen = open(DriverPreorderOfferActivity.class);
        Object exit = new SwitchFunction(29).apply(screen);
        assertEquals(R.id.offer_exit, viewId(exit));
        assertSame(exit, new SwitchFunction(-1).apply(screen));
    }

    @Test
    public void eachScreenHandsTheViewOfItsCase() {
        assertViews(open(DriverCreditInfoActivity.class), 0, R.id.credit_info_header, R.id.credit_info_balance,
                R.id.credit_info_title, R.id.credit_info_subtitle, R.id.credit_info_history);
        assertViews(open(DriverEnterAmountActivity.class), 10, R.id.enter_amount_title, R.id.enter_amount_field,
                R.id.enter_amount_confirm);
        assertViews(open(DriverFloatingButtonActivity.class), 13, R.id.floating_button_primary,
                R.id.floating_button_secondary, R.id.floating_button_permission_hint);
        assertViews(open(TransitionHostActivity.class), 16, R.id.transition_content, R.id.transition_top_panel,
                R.id.transition_bottom_panel);
        assertViews(open(app.dialog.BaseDialogActivity.class), 19, R.id.dialog_items, R.id.dialog_action_button,
                R.id.dialog_title, R.id.dialog_message);
        assertViews(open(DriverAssignedPreorderActivity.class), 23, R.id.assigned_preorder_first_label,
                R.id.assigned_preorder_second_label, R.id.offer_details, R.id.offer_action_button);
    }

    @Test
    public void aScreenOfAnotherKindIsRefused() {
        DriverEnterAmountActivity screen = open(DriverEnterAmountActivity.class);
        assertThrows(ClassCastException.class, () -> new SwitchFunction(0).apply(screen));
        assertThrows(ClassCastException.class, () -> new SwitchFunction(29).apply(screen));
    }

    @Test
    public void valuesComeOutOfEventsOrdersAndLists() {
        assertEquals("card", new SwitchFunction(5).apply(new OfferEvent(CancelOrderAction.EXIT, new OfferDetails("card"))));
        assertEquals("payload", new SwitchFunction(9).apply(new OfferEvent(CancelOrderAction.EXIT, "payload")));
        assertEquals("order", new SwitchFunction(8).apply(new OrderWrapper("order")));
        Stream<?> stream = (Stream<?>) new SwitchFunction(7).apply(Arrays.asList("a", "b"));
        assertEquals("ab", stream.map(String::valueOf).collect(Collectors.joining()));
        assertThrows(ClassCastException.class, () -> new SwitchFunction(6).apply(new OfferEvent(CancelOrderAction.EXIT, "order")));
    }

    @Test
    public void cancelRequestsCarryTheDriversReason() {
        assertEquals(new CancelOrderRequest(CancelOrderAction.CANCEL_ORDER_WITH_CUSTOM_REASON, "Too far"),
                new SwitchFunction(27).apply("Too far"));
        CancelReason reason = new CancelReason();
        CancelOrderRequest chosen = (CancelOrderRequest) new SwitchFunction(28).apply(reason);
        assertEquals(CancelOrderAction.CANCEL_ORDER_WITH_REASON, chosen.type);
        assertSame(reason, chosen.payload);
        assertNull(((CancelOrderRequest) new SwitchFunction(28).apply(null)).payload);
        assertThrows(ClassCastException.class, () -> new SwitchFunction(27).apply(reason));
    }

    @Test
    public void compositionKeepsTheOrderOfTheSteps() {
        assertEquals(7, new SwitchFunction(9).andThen(payload -> ((String) payload).length())
                .apply(new OfferEvent(CancelOrderAction.EXIT, "payload")));
        assertEquals("order", new SwitchFunction(6).compose(OrderWrapper::new).apply("order"));
    }
}
