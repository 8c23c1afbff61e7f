/*
 * Checks, under Robolectric, how OfferItemBinder fills one inflated scheduled-job row and a day
 * header using a ScheduledJobsPresenter. Each test wraps a job in an OrderListItem and binds it
 * into the same JobItemViewHolder, then reads texts, colours and visibilities back by view id. The
 * presenter's formatters and address formatter are set in an instance initializer, which runs
 * before any bind. Clicks on the offer buttons are observed through the presenter's events stream.
 * The header test changes the default time zone, and the @After method restores the zone that was
 * saved when the test instance was built.
 */
package scheduledjobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import addresses.AddressFormatter;

import com.lanviren.taxi.driver.R;

import common.CommonUtils;

import component.ValueSupplier;

import driver.ui.HeaderViewHolder;
import driver.ui.JobItemViewHolder;

import formats.DurationFormatter;

import io.reactivex.rxjava3.observers.TestObserver;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;

import jobevents.JobEvent;
import jobevents.JobEventType;

import jobs.Job;
import jobs.JobKind;
import jobs.Offer;

import jobdata.JobData;

import messaging.MessageSender;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import protocol.Address;

import styling.Theme;

@RunWith(RobolectricTestRunner.class)
public class OfferItemBinderTest {

    /**
     * One hour in milliseconds, used to place scheduled times relative to now.
     */
    private static final long HOUR = 3600000L;

    /**
     * Captured at construction, before any test changes the default, so restoreZone can put it
     * back.
     */
    private final TimeZone savedZone = TimeZone.getDefault();
    private final Context context = RuntimeEnvironment.getApplication();
    private final Theme theme = Theme.provider.of(context);
    private final ScheduledJobsPresenter presenter = new ScheduledJobsPresenter();
    private final OfferItemBinder binder = new OfferItemBinder(presenter);
    /**
     * The one row that all binds in a test write into; it is inflated with no parent, so it is
     * never attached to a window.
     */
    private final View row = LayoutInflater.from(context).inflate(R.layout.item_scheduled_job, null);
    private final JobItemViewHolder holder = new JobItemViewHolder(row);

    {
        // Runs after the field initializers above, so the presenter already exists, and before any
        // test binds, since the binder formats through the presenter.
        presenter.formatters = new MessageSender(context);
        presenter.addressFormatter = new AddressFormatter();
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(savedZone);
    }

    /**
     * Wraps the job with a fresh ValueSupplier around a DurationFormatter and binds it into the
     * shared holder, so two calls in one test reuse the row the way a recycled list item would.
     */
    private void bind(Job job) {
        binder.bindItem(new OrderListItem(job, new ValueSupplier(new DurationFormatter())), holder);
    }

    /**
     * The cast assumes the view with this id is a TextView and throws ClassCastException if it is
     * not.
     */
    private String text(int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private int visibility(int id) {
        return row.findViewById(id).getVisibility();
    }

    /**
     * Builds one Address per name, in the given order, each with 0 as its second argument; the
     * list is backed by the array, so its size is fixed.
     */
    private static List<Address> route(String... places) {
        Address[] points = new Address[places.length];
        for (int i = 0; i < places.length; i++) {
            points[i] = new Address(places[i], 0);
        }
        return Arrays.asList(points);
    }

    @Test
    public void openOfferShowsItsRouteAndButtonsThatPostTheDriversAnswer() {
        // Thirty seconds past two hours ahead, so the remaining time still reads 2:00 after the
        // few seconds the test takes before binding. The pickup has extra inner and outer spaces,
        // which the assertions expect collapsed and trimmed, and the two middle points become "+2
        // stops".
        Offer offer = new Offer("5", System.currentTimeMillis() + 2 * HOUR + 30000L, CommonUtils.defaultTimeZone(), false,
                route(" Main  st 1 ", "Park", "Bridge", "Airport"));
        // Subscribed before binding and clicking, so both button events are recorded.
        TestObserver<JobEvent> events = presenter.events.test();
        bind(offer);
        assertEquals("Main st 1", text(R.id.scheduled_job_pickup));
        assertEquals("+2 stops", text(R.id.scheduled_job_stops));
        assertEquals(View.VISIBLE, visibility(R.id.scheduled_job_stops_container));
        assertEquals("Airport", text(R.id.scheduled_job_destination));
        assertEquals(View.VISIBLE, visibility(R.id.scheduled_job_destination_container));
        assertEquals("2:00", text(R.id.scheduled_job_remaining));
        // Compared against the theme's own colours rather than fixed values, so the test follows
        // whatever the theme supplies.
        assertEquals(theme.palette.color(5), ((TextView) row.findViewById(R.id.scheduled_job_time)).getCurrentTextColor());
        assertEquals(theme.accent.color, ((TextView) row.findViewById(R.id.scheduled_job_remaining)).getCurrentTextColor());
        assertEquals(View.GONE, visibility(R.id.scheduled_job_accepted));
        assertEquals("Accept", text(R.id.scheduled_job_accept));
        assertEquals("Reject", text(R.id.scheduled_job_reject));

        // Reject is clicked first, so the events must come out in click order: reject at index 0,
        // then accept at index 1 with the offer itself as its payload.
        row.findViewById(R.id.scheduled_job_reject).performClick();
        row.findViewById(R.id.scheduled_job_accept).performClick();
        assertEquals(JobEventType.REJECT_OFFER, events.values().get(0).type);
        assertEquals(JobEventType.ACCEPT_OFFER, events.values().get(1).type);
        assertSame(offer, events.values().get(1).payload);
    }

    @Test
    public void acceptedOfferElsewhereAndPastShowsTheMarkAndWarnings() {
        // Both offers lie an hour in the past and use a zone other than the default. The second
        // one, bound into the same row, has a single route point and its boolean set to true, so
        // the times take the warning colour and the accept and reject buttons give way to the
        // accepted mark.
        bind(new Offer("5", System.currentTimeMillis() - HOUR, TimeZone.getTimeZone("Asia/Tokyo"), false,
                route("A", "B", "C")));
        bind(new Offer("6", System.currentTimeMillis() - HOUR, TimeZone.getTimeZone("Asia/Tokyo"), true, route("A")));
        // A reused row loses the earlier row's stops and destination.
        assertEquals(View.GONE, visibility(R.id.scheduled_job_stops_container));
        assertEquals("", text(R.id.scheduled_job_stops));
        assertEquals(View.GONE, visibility(R.id.scheduled_job_destination_container));
        assertEquals("", text(R.id.scheduled_job_destination));
        assertEquals(theme.warning.color, ((TextView) row.findViewById(R.id.scheduled_job_time)).getCurrentTextColor());
        assertEquals(theme.warning.color, ((TextView) row.findViewById(R.id.scheduled_job_remaining)).getCurrentTextColor());
        assertEquals(View.VISIBLE, visibility(R.id.scheduled_job_accepted));
        assertEquals(View.GONE, visibility(R.id.scheduled_job_accept));
        assertEquals(View.GONE, visibility(R.id.scheduled_job_reject));
    }

    @Test
    public void orderShowsNoOfferControls() {
        // An Order rather than an Offer: all three offer controls are hidden while the pickup is
        // still shown.
        bind(new Order());
        assertEquals(View.GONE, visibility(R.id.scheduled_job_accepted));
        assertEquals(View.GONE, visibility(R.id.scheduled_job_accept));
        assertEquals(View.GONE, visibility(R.id.scheduled_job_reject));
        assertEquals("Home", text(R.id.scheduled_job_pickup));
    }

    @Test
    public void headerSaysTodayOrTheDayAndDate() {
        // Pinned to UTC so that day numbers, which are milliseconds since the epoch divided by
        // 86400000, line up with calendar days; restoreZone undoes it.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        // A minimal header holding only the title view, under the id that the binder writes to.
        FrameLayout header = new FrameLayout(context);
        TextView title = new TextView(context);
        title.setId(R.id.header_title);
        header.addView(title);
        HeaderViewHolder headerHolder = new HeaderViewHolder(header);

        // Dividing the current time by the milliseconds in a day gives today's day number; for
        // example, 172800000 ms gives day 2.
        binder.bindHeader(new DayHeaderItem(JobKind.ORDER, System.currentTimeMillis() / 86400000L), headerHolder);
        assertEquals("Today", title.getText().toString());
        // Day 19000 is Saturday, 8 January 2022.
        binder.bindHeader(new DayHeaderItem(JobKind.ORDER, 19000), headerHolder);
        assertEquals("Saturday, 8 January", title.getText().toString());
    }

    /** A scheduled order: it has a route but is not the driver's to accept. */
    private static final class Order implements Job, JobData {
        @Override
        public JobKind kind() {
            return JobKind.ORDER;
        }

        @Override
        public String getId() {
            return "9";
        }

        @Override
        public long scheduledTime() {
            // One hour after the moment of each call, so every call returns a slightly later
            // value.
            return System.currentTimeMillis() + HOUR;
        }

        @Override
        public TimeZone timeZone() {
            return CommonUtils.defaultTimeZone();
        }

        @Override
        public Address pickup() {
            return new Address("Home", 0);
        }

        @Override
        public Address destination() {
            // A null destination together with a route point count of one describes a pickup-only
            // route.
            return null;
        }

        @Override
        public int routePointCount() {
            return 1;
        }
    }
}
