package sendcredit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.lanviren.taxi.driver.view.account.transfer.DriverSendCreditActivity;

import items.ButtonItemBase;
import items.OnTheWayButtonBase;
import items.SimpleItemBase;
import items.TextItemBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SendCreditViewFactoryTest {

    @Test
    public void eachModeWrapsItsView() {
        DriverSendCreditActivity activity = Robolectric.setupActivity(DriverSendCreditActivity.class);
        int[] ids = {2131297270, 2131297271, 2131297272, 2131297277, 2131297273, 2131297274, 2131297275, 2131297276};
        for (int mode = 0; mode < ids.length; mode++) {
            OnTheWayButtonBase item = (OnTheWayButtonBase) new SendCreditViewFactory(activity, mode).invoke();
            assertEquals(ids[mode], item.view.getId());
        }
        assertTrue(activity.messageField.getValue() instanceof SimpleItemBase);
        assertTrue(activity.findRecipientButton.getValue() instanceof ButtonItemBase);
        assertTrue(new SendCreditViewFactory(activity, -1).invoke() instanceof TextItemBase);
        assertNotSame(new SendCreditViewFactory(activity, 0).invoke(), new SendCreditViewFactory(activity, 0).invoke());
    }
}
