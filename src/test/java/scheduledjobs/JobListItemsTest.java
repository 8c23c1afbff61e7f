/*
 * Checks an offer row whose countdown text comes from a duration formatter and is refreshed when
 * the row is compared. It also checks a day header whose start is midnight of its epoch day in the
 * default time zone.
 */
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

import jobs.JobKind;
import jobs.Offer;

import org.junit.After;
import org.junit.Test;

/** The rows of the scheduled jobs list: a job's countdown and a day's header. */
public class JobListItemsTest {

    private static final long HOUR = 3600000L;

    private final long start = System.currentTimeMillis() + 2 * HOUR + 30000L;
    /**
     * Saved so that restoreZone can undo the change dayStartIsLocalMidnight makes to the JVM-wide
     * default zone.
     */
    private final TimeZone saved = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(saved);
    }

    @Test
    public void changedCountdownDiffersOnceThenMatches() {
        // The stub formatter hands out its texts in this order, so the first formatting gives 2:00
        // and the later ones give 1:59.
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
        // The first comparison reports a difference and leaves the item's text at 1:59. The second
        // one then reports the same content.
        assertFalse(item.sameContentAs(same));
        assertEquals("1:59", item.remainingText);
        assertTrue(item.sameContentAs(same));
    }

    @Test
    public void dayStartIsLocalMidnight() {
        TimeZone.setDefault(TimeZone.getTimeZone("America/Sao_Paulo"));
        // Epoch day 19001 at UTC midnight plus 10 800 000 ms, which is 3 h, is midnight in a zone
        // 3 h behind UTC.
        assertEquals(19001L * 86400000L + 10800000L, new DayHeaderItem(JobKind.ORDER, 19001).dayStart);
    }
}
