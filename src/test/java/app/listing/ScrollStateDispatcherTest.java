/*
 * Checks that ScrollStateDispatcher reports IDLE through its callback only after the list has
 * stayed idle for 150 ms of main-looper time, and that a new scroll state within that window
 * cancels the report. Robolectric's paused looper lets idleFor advance the clock exactly, and the
 * reported list collects every callback value.
 */
package app.listing;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScrollStateDispatcherTest {

    private final List<Integer> reported = new ArrayList<>();
    private final ScrollStateDispatcher dispatcher = new ScrollStateDispatcher(reported::add);
    private final RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());

    @Test
    public void idleIsReportedOnceScrollingHasSettledFor150Ms() {
        dispatcher.onScrollStateChanged(list, RecyclerView.SCROLL_STATE_DRAGGING);
        // DRAGGING is never reported; only the later IDLE is.
        dispatcher.onScrollStateChanged(list, RecyclerView.SCROLL_STATE_IDLE);

        // 149 ms is one short; the next millisecond reaches 150 and the report fires.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(149));
        assertEquals(List.of(), reported);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(List.of(RecyclerView.SCROLL_STATE_IDLE), reported);
    }

    @Test
    public void scrollingAgainWithin150MsCancelsTheIdleReport() {
        dispatcher.onScrollStateChanged(list, RecyclerView.SCROLL_STATE_IDLE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // SETTLING at 100 ms cancels the pending report, and getScrollState returns the latest
        // state at once.
        dispatcher.onScrollStateChanged(list, RecyclerView.SCROLL_STATE_SETTLING);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(List.of(), reported);
        assertEquals(RecyclerView.SCROLL_STATE_SETTLING, dispatcher.getScrollState());
    }
}
