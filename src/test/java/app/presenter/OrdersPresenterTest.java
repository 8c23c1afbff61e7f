package app.presenter;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.lanviren.taxi.driver.R;
import com.lanviren.taxi.driver.Screens;
import com.lanviren.taxi.driver.Start;
import com.lanviren.taxi.driver.view.DriverScheduledJobsActivity;

import domain.ProfileKey;

import model.Address;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import session.SessionEvent;
import session.SessionInfo;

@RunWith(RobolectricTestRunner.class)
public class OrdersPresenterTest {
    @ClassRule
    public static final TestRule server = Start.SERVER;

    private static SessionEvent order(ProfileKey status, String id, String place) {
        SessionEvent order = new SessionEvent(status, null);
        order.info = new SessionInfo();
        order.info.address = new Address(id);
        order.place = place;
        return order;
    }

    @Test
    public void theDriversAssignedPreorderIsListedWithNoOfferAndThePastJobsAreNot() throws Exception {
        Start.server.jobs.add(order(ProfileKey.FINISHED_PAID, "job-1", "Old Street 1"));
        SessionEvent assigned = order(ProfileKey.ASSIGNED, "order-1", "Harbour Road 4");
        Start.server.trips.put(assigned.info.address, assigned);
        DriverScheduledJobsActivity jobs = (DriverScheduledJobsActivity) Screens.tap(Start.launch().findViewById(R.id.main_image));
        TabLayout tabs = jobs.findViewById(R.id.scheduled_jobs_filter_tabs);
        Screens.until(() -> tabs.getTabCount() == 2);
        assertEquals("Orders (1)", tabs.getTabAt(0).getText().toString());
        assertEquals("Offers (0)", tabs.getTabAt(1).getText().toString());
        RecyclerView list = jobs.findViewById(R.id.scheduled_jobs_list);
        list.layout(0, 0, 480, 1600);
        assertEquals(1, list.getChildCount());
        assertEquals("Harbour Road 4", ((TextView) list.getChildAt(0).findViewById(R.id.scheduled_job_pickup)).getText().toString());
    }
}
