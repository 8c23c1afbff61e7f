package com.lanviren.taxi.driver.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;

import binding.ItemSettingsModel;

import com.lanviren.taxi.driver.R;

import driver.ui.ScreenCreationParams;

import items.ActionItemBase;
import items.LabelItemBase;
import items.TextItemBase;
import items.ViewItemBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import styling.Theme;

import timer.CountdownView;

@RunWith(RobolectricTestRunner.class)
public class DriverPreorderOfferActivityTest {

    @Test
    public void theScreenOpensWithItsLayoutThemeAndItems() {
        DriverPreorderOfferActivity activity = Robolectric.buildActivity(DriverPreorderOfferActivity.class).setup().get();

        ScreenCreationParams params = activity.createConfig();
        Theme theme = Theme.provider.of(activity);
        assertEquals(R.layout.activity_driver_preorder_offer, params.mainLayoutId);
        assertEquals(theme.accent.color, params.actionSliderColor);
        assertEquals(theme.palette.color(9), params.actionSliderContentColor);
        // The header layout took the stub's place.
        assertTrue(activity.findViewById(R.id.offer_header_title) != null);

        assertEquals(R.id.preorder_offer_label, ((LabelItemBase) activity.labelItem.getValue()).view.getId());
        assertEquals(R.id.offer_details, ((ViewItemBase) activity.viewItem.getValue()).view.getId());
        assertEquals(R.id.preorder_offer_text, ((TextItemBase) activity.textItem.getValue()).view.getId());
        assertEquals(R.id.offer_action_button, ((ActionItemBase) activity.actionItem.getValue()).view.getId());
        assertSame(activity.labelItem.getValue(), activity.labelItem.getValue());
        assertEquals(R.id.offer_countdown, ((CountdownView) activity.bottomSheetState.getValue()).view.getId());
    }

    @Test
    public void aTouchActionRunsBeforeEveryTouchEvent() {
        DriverPreorderOfferActivity activity = Robolectric.buildActivity(DriverPreorderOfferActivity.class).setup().get();
        int[] runs = {0};
        ((ItemSettingsModel) activity.touchInterceptor.getValue()).touchAction = () -> runs[0]++;

        long now = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 12, 12, 0));
        assertEquals(2, runs[0]);
    }
}
