package com.lanviren.taxi.driver.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import base.BaseMapFragment;
import base.SliderView;

import com.lanviren.taxi.driver.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DriverMideViaActivityTest {

    @Test
    public void theMapStartsHiddenAndKeepsClearOfTheTitleAndThePanel() {
        DriverMideViaActivity activity = Robolectric.buildActivity(DriverMideViaActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        SliderView map = (SliderView) activity.getSupportFragmentManager().findFragmentById(R.id.working_radius_map);

        assertEquals(View.INVISIBLE, map.mapView.getVisibility());
        int side = activity.getResources().getDimensionPixelSize(R.dimen.driver_education_step_button_height);
        assertEquals(side, map.mapView.getPaddingLeft());
        assertEquals(side, map.mapView.getPaddingRight());
        assertEquals(activity.findViewById(R.id.working_radius_title).getHeight(), map.mapView.getPaddingTop());
        assertEquals(activity.findViewById(R.id.working_radius_panel).getHeight(), map.mapView.getPaddingBottom());
        assertTrue(map.mapView.getPaddingBottom() > 0);
    }

    @Test
    public void aRegisteredCallbackGetsTheMapAndBackLeavesTheScreen() {
        DriverMideViaActivity activity = Robolectric.buildActivity(DriverMideViaActivity.class).setup().get();
        List<BaseMapFragment> maps = new ArrayList<>();

        activity.registerCallback(maps::add);
        activity.getOnBackPressedDispatcher().onBackPressed();

        assertSame(activity.getSupportFragmentManager().findFragmentById(R.id.working_radius_map), maps.get(0));
        assertTrue(activity.isFinishing());
    }
}
