package driver.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.lanviren.taxi.driver.R;
import com.lanviren.taxi.driver.Start;
import com.lanviren.taxi.driver.view.DriverRecentJobsActivity;
import com.lanviren.taxi.driver.view.DriverRecentOrderActivity;
import domain.ProfileKey;
import java.text.DateFormat;
import java.util.Date;
import model.Address;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import session.SessionEvent;
import session.SessionInfo;

@RunWith(RobolectricTestRunner.class)
public class RecentJobsScreenTest {
    @ClassRule
    public static final TestRule server = Start.SERVER;

    private static SessionEvent job(String id, long time) {
        SessionEvent job = new SessionEvent(ProfileKey.FINISHED_PAID, null);
        job.info = new SessionInfo();
        job.info.address = new Address(id);
        job.time = time;
        return job;
    }

    @Test
    public void recentJobsListTheServersJobsByDayPageByPageAndOpenThem() throws Exception {
        SessionEvent latest = job("job-2", 2 * 86_400_000L);
        Start.server.jobs.add(latest);
        Start.server.jobs.add(job("job-1", 86_400_000L));
        Start.server.pageSize = 1;
        Activity main = Start.launch();
        ViewGroup menu = main.findViewById(R.id.lc_drawer_navigation);
        for (int i = 2; i < menu.getChildCount(); i++) {
            if (((TextView) menu.getChildAt(i)).getText().toString().equals("Recent jobs")) {
                menu.getChildAt(i).performClick();
            }
        }
        DriverRecentJobsActivity screen = Robolectric.buildActivity(DriverRecentJobsActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView list = screen.findViewById(R.id.recent_jobs_list);
        // Once the first page is laid out, its end asks for the next.
        for (int i = 0; i < 500 && list.getAdapter().getItemCount() < 4; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 1600);
        }

        assertEquals(4, list.getAdapter().getItemCount());
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(DateFormat.getTimeInstance(DateFormat.SHORT).format(new Date(latest.time)),
                ((TextView) row.findViewById(R.id.recent_job_title)).getText().toString());
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(DriverRecentOrderActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
