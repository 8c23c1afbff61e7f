package driver.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.lanviren.taxi.driver.view.DriverPaymentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PaymentPanelVisibilityTest {

    @Test
    public void theStatusBarFollowsThePanel() {
        DriverPaymentActivity activity = Robolectric.setupActivity(DriverPaymentActivity.class);
        PaymentPanelVisibility panel = new PaymentPanelVisibility(activity);

        panel.setVisible(false);
        assertEquals(View.GONE, panel.view.getVisibility());
        assertFalse(activity.getSnackbarHelper().isActive);

        panel.setVisible(true);
        assertEquals(View.VISIBLE, panel.view.getVisibility());
        assertTrue(activity.getSnackbarHelper().isActive);
    }
}
