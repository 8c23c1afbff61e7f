package com.lanviren.taxi.driver.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.widget.Toolbar;

import com.lanviren.taxi.driver.R;

import components.StatusSnackbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DriverPaymentActivityTest {

    @Test
    public void screenShowsItsTitleAndFindsItsViews() {
        DriverPaymentActivity activity = Robolectric.setupActivity(DriverPaymentActivity.class);
        assertEquals("Transaction status", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
        assertSame(activity.findViewById(R.id.payment_amount), activity.getAmountLazy().getValue());
        assertSame(activity.findViewById(R.id.payment_list), activity.getListLazy().getValue());
    }

    @Test
    public void statusSnackbarShowsOnlyWhileTheScreenIsStarted() {
        ActivityController<DriverPaymentActivity> controller = Robolectric.buildActivity(DriverPaymentActivity.class).create();
        DriverPaymentActivity activity = controller.get();
        StatusSnackbar status = activity.getSnackbarHelper();
        assertSame(activity.findViewById(R.id.transactionsRoot), status.rootView);
        assertEquals(activity.getColor(R.color.cc_feedback_warning), status.warningColor);
        status.message = "Connection lost";
        status.negative = true;
        status.update();
        assertNull(status.snackbar);

        controller.start();
        assertTrue(status.snackbar.isShownOrQueued());
        controller.resume().pause().stop();
        assertNull(status.snackbar);
        controller.destroy();
        assertNull(status.rootView);
    }
}
