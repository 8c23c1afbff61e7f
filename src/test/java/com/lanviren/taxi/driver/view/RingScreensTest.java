/*
 * Checks under Robolectric that the recent-order row list styles each value by its row's
 * FieldStyle: REGULAR in a normal typeface, BOLD in bold. The rows go straight to the adapter, and
 * the list is laid out so that it creates the child views to inspect.
 */
package com.lanviren.taxi.driver.view;

import static org.junit.Assert.assertEquals;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import adapter.EnumAdapter;

import com.lanviren.taxi.driver.R;

import driver.ui.RecentOrderViewFactory;

import java.util.Arrays;

import listwidgets.RecyclerListItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import recentorder.RecentOrderScreen.FieldStyle;

@RunWith(RobolectricTestRunner.class)
public class RingScreensTest {

    /**
     * Measures the view at exactly 480 by 800 pixels and lays it out over that box. A RecyclerView
     * only attaches its rows during layout, so without this getChildAt would return null.
     */
    static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
    }

    @Test
    public void recentOrderShowsTheTotalsRowsInBold() {
        // The rows alone: the screen's layout without the order that the navigation opens it with.
        DriverRecentOrderActivity activity = Robolectric.buildActivity(DriverRecentOrderActivity.class).get();
        activity.setContentView(R.layout.activity_driver_recent_order);
        RecyclerListItem details = (RecyclerListItem) new RecentOrderViewFactory(activity, 6).invoke();
        ((EnumAdapter<FieldStyle>) details.adapter).setRows(Arrays.asList(
                new EnumAdapter.Row<>(FieldStyle.REGULAR, row -> { }), new EnumAdapter.Row<>(FieldStyle.BOLD, row -> { })));
        layout(details.recyclerView);
        // Children 0 and 1 follow the order of the rows given to setRows.
        TextView regular = details.recyclerView.getChildAt(0).findViewById(R.id.driver_recent_order_field_value);
        TextView bold = details.recyclerView.getChildAt(1).findViewById(R.id.driver_recent_order_field_value);
        assertEquals(Typeface.NORMAL, regular.getTypeface().getStyle());
        assertEquals(Typeface.BOLD, bold.getTypeface().getStyle());
    }
}
