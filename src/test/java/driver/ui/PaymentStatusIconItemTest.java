package driver.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.lanviren.taxi.driver.R;
import com.lanviren.taxi.driver.view.DriverPaymentStatusActivity;

import Kd.PaymentStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PaymentStatusIconItemTest {

    @Test
    public void theIconShowsWhereThePaymentStands() {
        PaymentStatusIconItem item = new PaymentStatusIconItem(Robolectric.setupActivity(DriverPaymentStatusActivity.class));

        item.setValue(PaymentStatus.PAID);
        assertEquals(R.drawable.ic_payment_status_paid, shadowOf(item.imageView.getDrawable()).getCreatedFromResId());
        item.setValue(PaymentStatus.PROCESSING);
        assertEquals(R.drawable.ic_payment_status_pending, shadowOf(item.imageView.getDrawable()).getCreatedFromResId());
        // A failed payment keeps the icon it had.
        item.setValue(PaymentStatus.FAILED);
        assertEquals(R.drawable.ic_payment_status_pending, shadowOf(item.imageView.getDrawable()).getCreatedFromResId());
        item.setValue(null);
        assertNull(item.imageView.getDrawable());

        item.setVisible(false);
        assertEquals(View.GONE, item.imageView.getVisibility());
    }
}
