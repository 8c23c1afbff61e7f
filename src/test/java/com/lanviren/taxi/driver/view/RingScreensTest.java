package com.lanviren.taxi.driver.view;

import static org.junit.Assert.assertEquals;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.EnumAdapter;

import binding.SelectableItemBinder;

import com.lanviren.taxi.driver.R;

import driver.ui.RecentOrderViewFactory;
import driver.ui.VehicleInfoViewFactory;

import java.util.Arrays;

import ladder.LadderController;

import listwidgets.RecyclerListItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import recentorder.RecentOrderScreen.FieldStyle;

@RunWith(RobolectricTestRunner.class)
public class RingScreensTest {

    @Test
    public void ladderStartsANewLadderFromItsFirstCard() {
        DriverLadderActivity activity = Robolectric.setupActivity(DriverLadderActivity.class);
        LadderController ladder = (LadderController) activity.ladderLazy.getValue();
        RecyclerView.Adapter<RecyclerView.ViewHolder> cards = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
                return new RecyclerView.ViewHolder(new TextView(parent.getContext())) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText("card " + position + " of the driver's ladder");
            }

            @Override
            public int getItemCount() {
                return 20;
            }
        };
        ladder.setAdapter(cards);
        ladder.list.scrollToPosition(19);
        layout(ladder.list);
        cards.notifyDataSetChanged();
        layout(ladder.list);
        assertEquals(0, ((LinearLayoutManager) ladder.list.getLayoutManager()).findFirstVisibleItemPosition());
    }

    static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
    }

    @Test
    public void vehicleInfoShowsThePlaceholderWithNoOptionPicked() {
        DriverVehicleInfoActivity activity = Robolectric.setupActivity(DriverVehicleInfoActivity.class);
        ((SelectableItemBinder) new VehicleInfoViewFactory(activity, 8).invoke()).setValue(null);
        assertEquals(activity.getString(R.string.vehicle_info_options_placeholder),
                ((TextView) activity.findViewById(R.id.vehicle_info_options)).getText().toString());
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
        TextView regular = details.recyclerView.getChildAt(0).findViewById(R.id.driver_recent_order_field_value);
        TextView bold = details.recyclerView.getChildAt(1).findViewById(R.id.driver_recent_order_field_value);
        assertEquals(Typeface.NORMAL, regular.getTypeface().getStyle());
        assertEquals(Typeface.BOLD, bold.getTypeface().getStyle());
    }
}
