/*
 * Sorting ascending by kind 0's long puts the item with 200 before the one with 100, so that long
 * falls as the item's third constructor value rises.
 */
package chat;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import org.junit.Test;

public class LongValueGetterTest {

    @Test
    public void chatMessagesSortNewestFirst() {
        ChatItem older = new ChatItem(null, "a", 100, false);
        ChatItem newer = new ChatItem(null, "b", 200, true);
        List<ChatItem> messages = new ArrayList<>(Arrays.asList(older, newer));

        messages.sort(Comparator.comparingLong(new LongValueGetter(0)));
        assertEquals(Arrays.asList(newer, older), messages);
    }
}
