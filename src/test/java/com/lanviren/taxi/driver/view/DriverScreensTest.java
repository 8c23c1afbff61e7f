package com.lanviren.taxi.driver.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.lanviren.taxi.driver.R;

import driver.ui.DefaultValueItem;
import driver.ui.PaymentStatusIconItem;
import items.ButtonItemBase;
import items.SimpleItemBase;
import items.TextItemBase;
import items.ViewItemBase;

import java.lang.reflect.Method;

import listing.ChannelList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The driver's screens of p1-08: each lays itself out and its lazy fields find the items of its
 * layout.
 */
@RunWith(RobolectricTestRunner.class)
public class DriverScreensTest {

    @Test
    public void paymentChangeItemsWrapTheirViews() {
        DriverPaymentChangeActivity activity = Robolectric.setupActivity(DriverPaymentChangeActivity.class);
        SimpleItemBase method = (SimpleItemBase) activity.thirdLazy.getValue();
        assertEquals(2131297083, method.view.getId());
        assertEquals(R.id.payment_change_amount, ((TextItemBase) activity.fourthLazy.getValue()).view.getId());
        assertEquals(2131297086, ((ViewItemBase) activity.firstLazy.getValue()).view.getId());
        assertSame(method, activity.thirdLazy.getValue());
    }

    @Test
    public void paymentStatusShowsItsIconAndAmount() {
        DriverPaymentStatusActivity activity = Robolectric.setupActivity(DriverPaymentStatusActivity.class);
        assertEquals(2131296685, ((PaymentStatusIconItem) activity.secondLazy.getValue()).imageView.getId());
        assertTrue(activity.fourthLazy.getValue() instanceof DefaultValueItem);
        assertEquals(R.id.payment_status_title, ((TextItemBase) activity.sixthLazy.getValue()).view.getId());
    }

    @Test
    public void registrationCompletedOffersTwoButtons() {
        DriverRegistrationCompletedActivity activity = Robolectric.setupActivity(DriverRegistrationCompletedActivity.class);
        ((TextItemBase) activity.title.getValue()).setText("Done");
        assertEquals("Done", ((TextView) activity.findViewById(R.id.registration_completed_title)).getText().toString());
        assertEquals(R.id.registration_completed_primary, ((ButtonItemBase) activity.primaryButton.getValue()).view.getId());
        assertEquals(R.id.registration_completed_secondary, ((ButtonItemBase) activity.secondaryButton.getValue()).view.getId());
    }

    @Test
    public void scheduledJobsAppBarCannotBeDragged() throws Exception {
        DriverScheduledJobsActivity activity = Robolectric.setupActivity(DriverScheduledJobsActivity.class);
        AppBarLayout appBar = activity.findViewById(R.id.appbar);
        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) ((CoordinatorLayout.LayoutParams) appBar.getLayoutParams()).getBehavior();
        // Without a drag callback an app bar with no scrolled list could be dragged.
        Method canDragView = behavior.getClass().getSuperclass().getDeclaredMethod("canDragView", android.view.View.class);
        canDragView.setAccessible(true);
        assertFalse((Boolean) canDragView.invoke(behavior, appBar));
        assertEquals(R.id.scheduled_jobs_list, ((android.view.View) activity.jobList.getValue()).getId());
        assertEquals(R.id.scheduled_jobs_empty, ((TextItemBase) activity.emptyState.getValue()).view.getId());
    }

    @Test
    public void subscriptionDetailsShowItsTitle() {
        DriverSubscriptionDetailsActivity activity = Robolectric.setupActivity(DriverSubscriptionDetailsActivity.class);
        assertEquals("Subscription", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
    }

    @Test
    public void timeInputKeepsTheKeyboardOpen() {
        DriverTimeInputActivity activity = Robolectric.setupActivity(DriverTimeInputActivity.class);
        assertEquals(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE,
                activity.getWindow().getAttributes().softInputMode);
    }

    @Test
    public void locationServicesScreenIsFullScreenAndIgnoresBack() {
        DriverTurnOnLocationServicesActivity activity = Robolectric.setupActivity(DriverTurnOnLocationServicesActivity.class);
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void listScreensFindTheirLists() {
        DriverSelectChannelsActivity channels = Robolectric.setupActivity(DriverSelectChannelsActivity.class);
        assertSame(channels.findViewById(R.id.select_channels_list), ((ChannelList) channels.channelList.getValue()).view);
        assertEquals(R.id.select_channels_title, ((TextItemBase) channels.titleItem.getValue()).view.getId());
        SelectItemActivity items = Robolectric.setupActivity(SelectItemActivity.class);
        assertSame(items.findViewById(R.id.select_item_list), items.itemList.getValue());
        DriverPayoutDocumentsActivity documents = Robolectric.setupActivity(DriverPayoutDocumentsActivity.class);
        assertSame(documents.findViewById(R.id.documents_list), documents.getDocumentsLazy().getValue());
    }
}
