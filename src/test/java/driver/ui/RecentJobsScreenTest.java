package driver.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import adapter.EnumAdapter;
import com.lanviren.taxi.driver.R;
import com.lanviren.taxi.driver.view.DriverRecentJobsActivity;
import items.OnTheWayButtonBase;
import java.util.Arrays;
import listing.RecyclerListing;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import recentjobs.RecentJobViewType;

@RunWith(RobolectricTestRunner.class)
public class RecentJobsScreenTest {
    private final DriverRecentJobsActivity activity = Robolectric.buildActivity(DriverRecentJobsActivity.class).setup().get();

    @Test
    public void factoryBindsTheScreensButtonAndLabels() {
        assertEquals(R.id.recent_jobs_button, ((OnTheWayButtonBase) new RecentJobsViewFactory(activity, 0).invoke()).view.getId());
        assertEquals(R.id.recent_jobs_title, ((OnTheWayButtonBase) new RecentJobsViewFactory(activity, 2).invoke()).view.getId());
        assertEquals(R.id.recent_jobs_empty_label, ((OnTheWayButtonBase) new RecentJobsViewFactory(activity, 3).invoke()).view.getId());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void jobListMakesAndBindsAHolderForEachRowType() {
        RecyclerListing listing = (RecyclerListing) new RecentJobsViewFactory(activity, 1).invoke();
        EnumAdapter<RecentJobViewType> adapter = (EnumAdapter<RecentJobViewType>) listing.adapter;
        adapter.setRows(Arrays.asList(
                new EnumAdapter.Row<>(RecentJobViewType.LABEL, holder -> ((LabelViewHolder) holder).getLabel().setText("Today")),
                new EnumAdapter.Row<>(RecentJobViewType.JOB, holder -> ((RecentJobViewHolder) holder).getTitleView().setText("Airport")),
                new EnumAdapter.Row<>(RecentJobViewType.ICONS, holder -> ((IconsViewHolder) holder).getPrimaryLabel().setText("Main St"))));
        RecyclerView list = listing.recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);

        View label = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Today", ((TextView) label.findViewById(R.id.recent_jobs_row_label)).getText().toString());
        View job = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Airport", ((TextView) job.findViewById(R.id.recent_job_title)).getText().toString());
        IconsViewHolder icons = (IconsViewHolder) list.findViewHolderForAdapterPosition(2);
        assertEquals("Main St", ((TextView) icons.itemView.findViewById(R.id.recent_jobs_icons_title)).getText().toString());
        assertTrue(icons.getIconRow().view == icons.itemView.findViewById(R.id.recent_jobs_icons_pickup_row));

        int iconSize = activity.getResources().getDimensionPixelSize(R.dimen.recent_jobs_icon_size);
        ImageView pointA = icons.itemView.findViewById(R.id.recent_jobs_icons_point_a);
        ImageView pointB = icons.itemView.findViewById(R.id.recent_jobs_icons_point_b);
        assertEquals(iconSize, pointA.getDrawable().getIntrinsicWidth());
        assertEquals(iconSize, pointB.getDrawable().getIntrinsicHeight());
    }
}
