package scheduledjobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import common.CommonUtils;

import component.ValueSupplier;

import formats.DurationFormatter;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.TimeZone;

import jobs.Offer;

import org.junit.Test;

public class OrderListItemTest {

    private static final long HOUR = 3600000L;

    private final long start = System.currentTimeMillis() + 2 * HOUR + 30000L;

    @Test
    public void rowShowsTimeLeftZoneAndAcceptance() {
        OrderListItem item = new OrderListItem(new Offer("1", start, CommonUtils.defaultTimeZone(), true),
                new ValueSupplier(new DurationFormatter()));
        assertEquals("2:00", item.remainingText);
        assertTrue(item.inDefaultTimeZone);
        assertTrue(item.acceptedOffer);
        assertEquals(JobListItemType.ITEM, item.viewType());

        OrderListItem elsewhere = new OrderListItem(new Offer("1", start, TimeZone.getTimeZone("Asia/Tokyo"), false),
                new ValueSupplier(new DurationFormatter()));
        assertFalse(elsewhere.inDefaultTimeZone);
        assertFalse(elsewhere.acceptedOffer);
        assertTrue(item.sameItemAs(elsewhere));
        assertFalse(item.sameContentAs(elsewhere));
    }

    @Test
    public void changedCountdownDiffersOnceThenMatches() {
        ArrayDeque<String> texts = new ArrayDeque<>(Arrays.asList("2:00", "1:59", "1:59"));
        OrderListItem item = new OrderListItem(new Offer("1", start, CommonUtils.defaultTimeZone(), false),
                new ValueSupplier(new DurationFormatter() {
                    @Override
                    public String format(long millis) {
                        return texts.poll();
                    }
                }));
        OrderListItem same = new OrderListItem(new Offer("1", start, CommonUtils.defaultTimeZone(), false),
                new ValueSupplier(new DurationFormatter()));
        assertFalse(item.sameContentAs(same));
        assertEquals("1:59", item.remainingText);
        assertTrue(item.sameContentAs(same));
    }

    @Test
    public void idsMatchNullIncluded() {
        ValueSupplier formatter = new ValueSupplier(new DurationFormatter());
        TimeZone zone = CommonUtils.defaultTimeZone();
        assertTrue(new OrderListItem(new Offer(null, start, zone, false), formatter)
                .sameItemAs(new OrderListItem(new Offer(null, 0, zone, true), formatter)));
        assertFalse(new OrderListItem(new Offer("1", start, zone, false), formatter)
                .sameItemAs(new OrderListItem(new Offer("2", start, zone, false), formatter)));
        assertFalse(new OrderListItem(new Offer("1", start, zone, false), formatter)
                .sameItemAs(new DayHeaderItem(jobs.JobKind.OFFER, 1)));
    }
}
