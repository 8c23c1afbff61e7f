/*
 * ViewSortComparator picks its ordering from its int argument. The kinds used here are 0 for
 * ViewHeightInfo, 5 for prefetch tasks, 6 for list items, 7 and 8 for text blocks and 42 for plain
 * views. Kind 0 sorts by ViewHeightInfo.getContentHeight, which the first two tests check on
 * measured views. Robolectric supplies real Android views and a RecyclerView for these cases.
 */
package app.view2;

import static org.junit.Assert.assertEquals;

import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import app.list.ListItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import listitems.PinnedItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import prefetch.PrefetchTask;
import textblocks.TextBlock;

/** The comparators that order views, prefetch tasks, list items and text blocks, and the content height that orders views. */
@RunWith(RobolectricTestRunner.class)
public class ViewSortComparatorTest {

    /**
     * A bare ListItem that carries a name, so a test can read the order after sorting; both
     * equality hooks simply return false.
     */
    private static class Item extends ListItem {
        final String name;

        Item(String name) {
            this.name = name;
        }

        @Override
        public boolean isSameItem(ListItem listItem) {
            return false;
        }

        @Override
        public boolean hasSameContent(ListItem listItem) {
            return false;
        }
    }

    /**
     * The same item, but carrying the PinnedItem marker that kind 6 moves to the front.
     */
    private static final class Pinned extends Item implements PinnedItem {
        Pinned(String name) {
            super(name);
        }
    }

    /**
     * Builds a PrefetchTask from the four fields that kind 5 compares; the RecyclerView is either
     * a real one or null.
     */
    private static PrefetchTask task(boolean withList, boolean immediate, int velocity, int distance) {
        PrefetchTask task = new PrefetchTask();
        task.recyclerView = withList ? new RecyclerView(RuntimeEnvironment.getApplication()) : null;
        task.immediate = immediate;
        task.velocity = velocity;
        task.distance = distance;
        return task;
    }

    /**
     * An UNSPECIFIED spec of 0 in both directions lets the view take its own wanted size, such as
     * a minimum height, with no parent limit.
     */
    private static int measure(View view) {
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        return view.getMeasuredHeight();
    }

    private static int heightOf(View view) {
        ViewHeightInfo info = new ViewHeightInfo();
        info.view = view;
        return info.getContentHeight();
    }

    @Test
    public void aScrollViewCountsItsContentAndPaddingNotItsOwnHeight() {
        ScrollView scrollView = new ScrollView(RuntimeEnvironment.getApplication());
        scrollView.setPadding(0, 16, 0, 16);
        View content = new View(RuntimeEnvironment.getApplication());
        content.setMinimumHeight(900);
        scrollView.addView(content);
        // The scroll view is measured before its height is read: 900 of content plus 16 of top and
        // 16 of bottom padding gives 932.
        measure(scrollView);

        assertEquals(932, heightOf(scrollView));
    }

    @Test
    public void anyOtherViewCountsItsMeasuredHeightUnlessItIsGone() {
        FrameLayout view = new FrameLayout(RuntimeEnvironment.getApplication());
        view.setMinimumHeight(120);
        measure(view);

        assertEquals(120, heightOf(view));
        // The view is not measured again after it turns GONE, yet it reads 0 where it read 120, so
        // visibility is checked when the height is read.
        view.setVisibility(View.GONE);
        assertEquals(0, heightOf(view));
    }

    @Test
    public void tallerContentSortsFirst() {
        View tall = new View(RuntimeEnvironment.getApplication());
        View shortView = new View(RuntimeEnvironment.getApplication());
        // EXACTLY specs fix the measured heights at 300 and 120.
        tall.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        shortView.measure(View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY));
        ViewHeightInfo first = new ViewHeightInfo();
        first.view = shortView;
        ViewHeightInfo second = new ViewHeightInfo();
        second.view = tall;
        List<ViewHeightInfo> infos = new ArrayList<>(Arrays.asList(first, second));
        // The short view starts first, so the tall one reaching index 0 shows that kind 0 puts
        // greater heights first.
        infos.sort(new ViewSortComparator(0));
        assertEquals(tall, infos.get(0).view);
    }

    @Test
    public void prefetchTasksOrderByListThenUrgencyThenVelocityThenDistance() {
        PrefetchTask noList = task(false, true, 100, 0);
        PrefetchTask deferred = task(true, false, 100, 0);
        PrefetchTask slow = task(true, true, 10, 0);
        PrefetchTask fastFar = task(true, true, 50, 30);
        PrefetchTask fastNear = task(true, true, 50, 5);
        List<PrefetchTask> tasks = new ArrayList<>(Arrays.asList(noList, deferred, slow, fastFar, fastNear));
        // Expected order: fastNear, fastFar, slow, deferred, noList. Tasks with a list go before
        // the one without, immediate tasks before the deferred one, velocity 50 before 10, and at
        // equal velocity distance 5 before 30.
        tasks.sort(new ViewSortComparator(5));
        assertEquals(Arrays.asList(fastNear, fastFar, slow, deferred, noList), tasks);
    }

    @Test
    public void pinnedItemsComeFirstAndOthersKeepTheirOrder() {
        List<Item> items = new ArrayList<>(Arrays.asList(new Item("a"), new Pinned("p"), new Item("b")));
        // "p" starts in the middle and moves to the front. List.sort is stable, so "a" and "b",
        // which compare equal, keep their first order.
        items.sort(new ViewSortComparator(6));
        assertEquals("p", items.get(0).name);
        assertEquals("a", items.get(1).name);
        assertEquals("b", items.get(2).name);
    }

    @Test
    public void textBlocksSortByCentreThenByLeftEdge() {
        // low has a vertical centre of 110 and a left edge of 0, high a centre of 10 and a left
        // edge of 50.
        TextBlock low = new TextBlock(new Rect(0, 100, 10, 120));
        TextBlock high = new TextBlock(new Rect(50, 0, 60, 20));
        // Kind 7 gives 1, in line with the centres (110 against 10), and kind 8 gives -1, in line
        // with the left edges (0 against 50).
        assertEquals(1, new ViewSortComparator(7).compare(low, high));
        assertEquals(-1, new ViewSortComparator(8).compare(low, high));
    }

    @Test
    public void otherKindsSortViewsTopToBottom() {
        View upper = new View(RuntimeEnvironment.getApplication());
        View lower = new View(RuntimeEnvironment.getApplication());
        upper.layout(0, 10, 10, 20);
        lower.layout(0, 40, 10, 50);
        // The tops are 10 and 40, and the result is their difference, 10 - 40 = -30, not just its
        // sign.
        assertEquals(-30, new ViewSortComparator(42).compare(upper, lower));
    }
}
