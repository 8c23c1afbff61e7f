/*
 * Runs the recent jobs screen end to end against the shared test server. Two finished, paid jobs
 * 24 hours apart are served one per page, and both must reach the list after a second page is
 * loaded. Tapping the newer job opens its order screen, which shows its start address and customer
 * fee straight away and its destination once the route arrives from the server.
 */
package driver.ui;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.lanviren.taxi.driver.R;
import com.lanviren.taxi.driver.Screens;
import com.lanviren.taxi.driver.Start;
import com.lanviren.taxi.driver.view.DriverRecentOrderActivity;
import domain.ProfileKey;
import java.text.DateFormat;
import java.util.Date;
import java.util.List;
import model.Address;
import model.Tariff;
import model.WalletBalance;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import session.SessionEvent;
import session.SessionInfo;

@RunWith(RobolectricTestRunner.class)
public class RecentJobsScreenTest {
    @ClassRule
    public static final TestRule server = Start.SERVER;

    /**
     * Builds a finished, paid SessionEvent whose address is the given id and whose time is in
     * milliseconds since the epoch.
     */
    private static SessionEvent job(String id, long time) {
        SessionEvent job = new SessionEvent(ProfileKey.FINISHED_PAID, null);
        job.info = new SessionInfo();
        job.info.address = new Address(id);
        job.time = time;
        return job;
    }

    @Test
    public void recentJobsListTheServersJobsByDayPageByPageAndAJobShowsWhereItWentAndWhatTheCustomerPaid() throws Exception {
        // 2 * 86,400,000 ms puts this job one day after job-1, at 86,400,000 ms.
        SessionEvent latest = job("job-2", 2 * 86_400_000L);
        latest.details = new SessionEvent.Details();
        latest.details.address = latest.info.address;
        latest.place = "Harbour Road 4";
        // 1250 in minor units with the tariff's customer fee enabled is shown as "Customer fee:
        // 12.50".
        latest.cost = new WalletBalance(1250L, "GBP");
        latest.details.tariff = new Tariff();
        latest.details.tariff.customerFeeEnabled = true;
        Start.server.jobs.add(latest);
        Start.server.jobs.add(job("job-1", 86_400_000L));
        // The route is keyed by the job's details address, and its second stop becomes the
        // destination on the order screen.
        Start.server.routes.put(latest.details.address, List.of("Harbour Road 4", "Station Square"));
        // A page size of 1 means the second job arrives only when the list asks for the next page.
        Start.server.pageSize = 1;
        RecyclerView list = Screens.open(Start.launch(), R.id.lc_drawer_navigation, "Recent jobs").findViewById(R.id.recent_jobs_list);
        // Once the first page is laid out, its end asks for the next.
        Screens.until(() -> {
            // Measuring and laying out the list at an exact 480 by 1600 on each poll makes it bind
            // rows and reach its end, which requests the next page.
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 1600);
            return list.getAdapter().getItemCount() >= 4;
        });

        // Two jobs give four items, so each job adds one more item besides its own row; the newer
        // job's row is at position 1.
        assertEquals(4, list.getAdapter().getItemCount());
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        // The row title is the job's time of day in the short format of the default locale and
        // time zone.
        assertEquals(DateFormat.getTimeInstance(DateFormat.SHORT).format(new Date(latest.time)),
                ((TextView) row.findViewById(R.id.recent_job_title)).getText().toString());
        DriverRecentOrderActivity order = (DriverRecentOrderActivity) Screens.tap(row);
        assertEquals("Harbour Road 4", ((TextView) order.findViewById(R.id.driver_orderview_field_from_address)).getText().toString());
        assertEquals("Customer fee: 12.50", ((TextView) order.findViewById(R.id.driver_orderview_field_extra_fields)).getText().toString());
        // The destination is filled in later than the other fields, so the test waits until the
        // view is not empty.
        Screens.until(() -> ((TextView) order.findViewById(R.id.driver_orderview_field_to_address)).length() > 0);
        assertEquals("Station Square", ((TextView) order.findViewById(R.id.driver_orderview_field_to_address)).getText().toString());
    }
}
