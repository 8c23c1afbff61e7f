package driver.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.lanviren.taxi.driver.R;
import com.lanviren.taxi.driver.view.DriverAssignedPreorderActivity;
import com.lanviren.taxi.driver.view.DriverEnterAmountActivity;
import com.lanviren.taxi.driver.view.DriverInstantOfferActivity;
import items.ActionItemBase;
import items.InstantOfferItemBase;
import items.LabelItemBase;
import items.OnTheWayButtonBase;
import items.SimpleItemBase;
import items.TextItemBase;
import items.ViewItemBase;
import kotlin.Lazy;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OfferScreensTest {

    private static int id(Lazy item) {
        return ((OnTheWayButtonBase) item.getValue()).view.getId();
    }

    @Test
    public void instantOfferBindsItsViews() {
        DriverInstantOfferActivity activity = Robolectric.buildActivity(DriverInstantOfferActivity.class).setup().get();
        assertTrue(activity.bidButton.getValue() instanceof InstantOfferItemBase);
        assertEquals(android.R.id.content, id(activity.bidButton));
        assertEquals(R.id.instant_offer_estimation, id(activity.estimationView));
        assertTrue(activity.openEstimationButton.getValue() instanceof TextItemBase);
        assertEquals(R.id.offer_details, id(activity.bidSwitchView));
        ActionItemBase bid = (ActionItemBase) activity.bidPriceView.getValue();
        assertEquals(R.id.instant_offer_bid_price, bid.view.getId());
        assertSame(activity.findViewById(R.id.instant_offer_bid_progress), bid.secondaryView);
        assertSame(bid, activity.bidPriceView.getValue());
    }

    @Test
    public void assignedPreorderBindsItsViews() {
        DriverAssignedPreorderActivity activity = Robolectric.buildActivity(DriverAssignedPreorderActivity.class).setup().get();
        ActionItemBase action = (ActionItemBase) activity.image.getValue();
        assertEquals(R.id.offer_action_button, action.view.getId());
        assertEquals(null, action.secondaryView);
        assertEquals(R.id.offer_details, id(activity.header));
        assertTrue(activity.pickupLabel.getValue() instanceof LabelItemBase);
        assertEquals(R.id.assigned_preorder_first_label, id(activity.pickupLabel));
        assertEquals(R.id.assigned_preorder_second_label, id(activity.dropoffLabel));
        assertEquals(R.id.assigned_preorder_second_label, ((LabelItemBase) new AssignedPreorderViewFactory(activity, 9).invoke()).view.getId());
    }

    @Test
    public void enterAmountBindsItsViews() {
        DriverEnterAmountActivity activity = Robolectric.buildActivity(DriverEnterAmountActivity.class).setup().get();
        assertTrue(activity.amountInput.getValue() instanceof SimpleItemBase);
        assertEquals(R.id.enter_amount_field, id(activity.amountInput));
        TextItemBase title = (TextItemBase) activity.header.getValue();
        title.setValue("Amount");
        assertEquals("Amount", ((android.widget.TextView) activity.findViewById(R.id.enter_amount_title)).getText().toString());
        assertTrue(activity.confirmButton.getValue() instanceof ViewItemBase);
        assertEquals(R.id.enter_amount_confirm, id(activity.confirmButton));
    }
}
