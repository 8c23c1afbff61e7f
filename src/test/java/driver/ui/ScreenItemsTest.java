/*
 * Small checks of three screen helpers on a plain activity. DefaultValueItem falls back to a
 * default image when given a null value, GestureExclusionUpdater excludes a view's laid-out bounds
 * from system gestures, and RequestLayoutScrollListener asks for a new layout only when scrolling
 * goes idle.
 */
package driver.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import com.lanviren.taxi.driver.R;
import common.DefaultIconResource;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreenItemsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void missingImageShowsTheDefaultIcon() {
        ImageView image = new ImageView(activity);
        image.setId(R.id.status_row_text);
        // The item looks the image up by id in the activity's content, so the content is set
        // first.
        activity.setContentView(image);
        DefaultValueItem item = new DefaultValueItem(activity, R.id.status_row_text);
        item.setValue(null);
        // With a null value the image comes from a fixed drawable id, and a given
        // DefaultIconResource then replaces it with that icon's drawable.
        assertEquals(2131165665, shadowOf(image.getDrawable()).getCreatedFromResId());
        item.setValue(new DefaultIconResource(R.drawable.ic_route_point_a));
        assertEquals(R.drawable.ic_route_point_a, shadowOf(image.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void gestureExclusionCoversTheLaidOutView() {
        View view = new View(activity);
        view.layout(0, 0, 120, 48);
        // Kind 1 sets the exclusion to the view's full bounds, 0,0 to 120,48, taken from the
        // layout call above.
        new GestureExclusionUpdater(view, 1).run();
        assertEquals(List.of(new Rect(0, 0, 120, 48)), view.getSystemGestureExclusionRects());
    }

    @Test
    public void onlyAnIdleListIsLaidOutAgain() {
        FrameLayout parent = new FrameLayout(activity);
        RecyclerView list = new RecyclerView(activity);
        parent.addView(list);
        parent.measure(0, 0);
        // Laying out the parent clears the list's pending layout request, so the later check sees
        // only what the listener requests.
        parent.layout(0, 0, 100, 100);
        RequestLayoutScrollListener listener = new RequestLayoutScrollListener();
        // Dragging leaves no layout request, and switching to idle leaves one pending.
        listener.onScrollStateChanged(list, RecyclerView.SCROLL_STATE_DRAGGING);
        assertEquals(false, list.isLayoutRequested());
        listener.onScrollStateChanged(list, RecyclerView.SCROLL_STATE_IDLE);
        assertTrue(list.isLayoutRequested());
    }
}
