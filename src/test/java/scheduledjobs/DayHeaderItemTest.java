package scheduledjobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.TimeZone;

import jobs.JobKind;

import org.junit.After;
import org.junit.Test;

public class DayHeaderItemTest {

    private final TimeZone saved = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(saved);
    }

    @Test
    public void dayStartIsLocalMidnight() {
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Moscow"));
        assertEquals(19001L * 86400000L - 10800000L, new DayHeaderItem(JobKind.ORDER, 19001).dayStart);
        TimeZone.setDefault(TimeZone.getTimeZone("America/Sao_Paulo"));
        assertEquals(19001L * 86400000L + 10800000L, new DayHeaderItem(JobKind.ORDER, 19001).dayStart);
    }

    @Test
    public void headersAreTheSameItemForTheSameDayAndKind() {
        DayHeaderItem header = new DayHeaderItem(JobKind.OFFER, 19001);
        assertTrue(header.sameItemAs(new DayHeaderItem(JobKind.OFFER, 19001)));
        assertFalse(header.sameItemAs(new DayHeaderItem(JobKind.ORDER, 19001)));
        assertFalse(header.sameItemAs(new DayHeaderItem(JobKind.OFFER, 19002)));
        assertTrue(header.sameContentAs(new DayHeaderItem(JobKind.ORDER, 5)));
        assertEquals(JobListItemType.HEADER, header.viewType());
    }
}
