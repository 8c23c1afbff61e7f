/*
 * Tests TelraDexHolder, a view holder for an inflated offer card with three callbacks. One runs
 * when the slide control is finished, one from the card indicator, and one from a tap on either
 * side panel. A touch counts as a tap only while it stays within a slop taken from a spacing
 * dimension. The companion's bindText hides a text's container only when the text is null.
 */
package app.telradex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lanviren.taxi.driver.R;

import kotlin.Unit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TelraDexHolderTest {

    private TelraDexHolder holder;
    /**
     * Counts calls to the slide, primary and secondary callbacks, in that order.
     */
    private final int[] calls = new int[3];

    @Before
    public void bindCard() {
        Application app = RuntimeEnvironment.getApplication();
        FrameLayout root = new FrameLayout(app);
        LayoutInflater.from(app).inflate(R.layout.offer_card, root, true);
        holder = new TelraDexHolder(root);
        holder.setOnSlideComplete(() -> { calls[0]++; return Unit.INSTANCE; });
        holder.setOnPrimaryAction(() -> { calls[1]++; return Unit.INSTANCE; });
        holder.setOnSecondaryAction(() -> { calls[2]++; return Unit.INSTANCE; });
    }

    /**
     * Sends one synthetic touch at the given point and then recycles it, since MotionEvent
     * instances come from a shared pool.
     */
    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void eachControlRunsItsOwnAction() {
        holder.getSlideView().performClick();
        holder.getContainer().getRootView().findViewById(R.id.offer_card_indicator).performClick();
        assertEquals(1, calls[0]);
        assertEquals(1, calls[1]);
        assertEquals(0, calls[2]);
        assertNotNull(holder.getCardLayout());
    }

    @Test
    public void aTapOnASidePanelRunsTheSecondaryAction() {
        View panel = holder.getLeftPanel();
        touch(panel, MotionEvent.ACTION_DOWN, 10, 10);
        // This small move stays within the slop, so the lift still counts as a tap.
        touch(panel, MotionEvent.ACTION_MOVE, 16, 15);
        touch(panel, MotionEvent.ACTION_UP, 16, 15);
        assertEquals(1, calls[2]);
        // A down and an up with no move on the right panel is also a tap.
        touch(holder.getRightPanel(), MotionEvent.ACTION_DOWN, 10, 10);
        touch(holder.getRightPanel(), MotionEvent.ACTION_UP, 10, 10);
        assertEquals(2, calls[2]);
    }

    @Test
    public void aDragPastTheSlopIsAScrollNotATap() {
        View panel = holder.getLeftPanel();
        int slop = panel.getResources().getDimensionPixelSize(R.dimen.spacing_small);
        touch(panel, MotionEvent.ACTION_DOWN, 10, 10);
        // Moving one pixel past the slop turns the gesture into a scroll, so the lift runs no
        // callback.
        touch(panel, MotionEvent.ACTION_MOVE, 10, 10 + slop + 1);
        touch(panel, MotionEvent.ACTION_UP, 10, 10 + slop + 1);
        assertEquals(0, calls[2]);
        // The next gesture starts afresh.
        touch(panel, MotionEvent.ACTION_DOWN, 10, 10);
        touch(panel, MotionEvent.ACTION_UP, 10, 10);
        assertEquals(1, calls[2]);
    }

    @Test
    public void onlyANullTextHidesItsHolder() {
        TextView text = holder.getNotesView();
        ViewGroup notes = holder.getNotesContainer();
        TelraDexHolder.Companion.bindText(text, null, notes);
        assertEquals(View.GONE, notes.getVisibility());
        // An empty string is not null, so the container is shown again.
        TelraDexHolder.Companion.bindText(text, "", notes);
        assertEquals(View.VISIBLE, notes.getVisibility());
    }
}
