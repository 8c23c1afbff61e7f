package driver.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.data.AppRepository;
import app.factory.ControllerFactory;
import app.factory.FeatureComponent;
import app.factory.ScreenNavigationConsumer;
import com.lanviren.taxi.driver.DriverApplication;
import com.lanviren.taxi.driver.R;
import com.lanviren.taxi.driver.Start;
import com.lanviren.taxi.driver.view.DriverRecentJobsActivity;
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

    @Test
    public void recentJobsListTheServersJobsByDay() throws Exception {
        SessionEvent job = new SessionEvent(ProfileKey.FINISHED_PAID, null);
        job.info = new SessionInfo();
        job.info.address = new Address("job-1");
        job.time = 86_400_000L;
        Start.server.jobs.add(job);
        Activity launcher = Start.launch();
        DriverApplication app = (DriverApplication) launcher.getApplication();
        // What the side menu's RECENT_JOBS item runs.
        FeatureComponent features = ((AppRepository) app.graph.rideSessionManager.component.featureModule).featureComponent();
        features.open(null, new ControllerFactory(features, 4), new ScreenNavigationConsumer(features, 27)).subscribe();
        DriverRecentJobsActivity screen = Robolectric.buildActivity(DriverRecentJobsActivity.class,
                shadowOf(launcher).getNextStartedActivity()).setup().get();
        RecyclerView list = screen.findViewById(R.id.recent_jobs_list);
        for (int i = 0; i < 500 && list.getAdapter().getItemCount() < 2; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);

        View day = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(DateFormat.getDateInstance().format(new Date(util.DateKeys.dayOf(job.time))),
                ((TextView) day.findViewById(R.id.recent_jobs_row_label)).getText().toString());
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(DateFormat.getTimeInstance(DateFormat.SHORT).format(new Date(job.time)),
                ((TextView) row.findViewById(R.id.recent_job_title)).getText().toString());
    }
}
