package chat;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import history.HistoryEntry;

import jobs.JobKind;

import org.junit.Test;

import scheduledjobs.DayHeaderItem;

import util.OfferEvent;

public class LongValueGetterTest {

    @Test
    public void chatMessagesSortNewestFirst() {
        ChatItem older = new ChatItem(null, "a", 100, false);
        ChatItem newer = new ChatItem(null, "b", 200, true);
        List<ChatItem> messages = new ArrayList<>(Arrays.asList(older, newer));

        messages.sort(Comparator.comparingLong(new LongValueGetter(0)));
        assertEquals(Arrays.asList(newer, older), messages);
    }

    @Test
    public void dayGroupsAndHistorySortByTheirTime() {
        DayHeaderItem day = new DayHeaderItem(JobKind.values()[0], 19001);
        assertEquals(day.dayStart, new LongValueGetter(1).applyAsLong(new OfferEvent(day, new ArrayList<>())));
        assertEquals(42L, new LongValueGetter(3).applyAsLong(new HistoryEntry("h-1", 42L)));
    }
}
