/*
 * Lays out real RecyclerViews under Robolectric and reads the decoration offsets each item
 * received. It checks SpacingItemDecoration on linear lists in both orientations and directions,
 * and GridSpacingItemDecoration on a three-column grid. Expected values come from resolved
 * resources rather than literal pixel counts, so the checks follow whatever the dimensions resolve
 * to.
 */
package app.listing;

import static org.junit.Assert.assertArrayEquals;

import android.app.Application;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanviren.taxi.driver.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The gaps that the list decorations put around laid-out 100 x 100 items. */
@RunWith(RobolectricTestRunner.class)
public class ItemDecorationsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final Resources res = app.getResources();
    private final int start = (int) res.getDimension(R.dimen.spacing_small);
    /**
     * A platform dimension used as the second spacing; its value is whatever Robolectric's
     * resources give.
     */
    private final int spacing = (int) res.getDimension(android.R.dimen.app_icon_size);

    /**
     * Builds a list of count plain 100 x 100 views with the given manager and a single decoration,
     * then measures and lays it out so the decoration runs.
     */
    private RecyclerView laidOut(RecyclerView.LayoutManager layoutManager, RecyclerView.ItemDecoration decoration, int count) {
        RecyclerView list = new RecyclerView(app);
        list.setLayoutManager(layoutManager);
        list.addItemDecoration(decoration);
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View item = new View(parent.getContext());
                item.setLayoutParams(new RecyclerView.LayoutParams(100, 100));
                return new RecyclerView.ViewHolder(item) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return count;
            }
        });
        // An exact 3000 x 3000 size leaves room for every item these tests create, so
        // findViewByPosition finds each one.
        list.measure(View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 3000, 3000);
        return list;
    }

    /** The offsets that the list's decorations gave the item at position: left, top, right, bottom. */
    private static int[] offsets(RecyclerView list, int position) {
        RecyclerView.LayoutManager manager = list.getLayoutManager();
        View item = manager.findViewByPosition(position);
        return new int[] {manager.getLeftDecorationWidth(item), manager.getTopDecorationHeight(item),
                manager.getRightDecorationWidth(item), manager.getBottomDecorationHeight(item)};
    }

    private RecyclerView list(int orientation, boolean reversed) {
        // As the tests below trace, the first id gives the gap between items and the second gives
        // the outer gap at the list's two ends.
        SpacingItemDecoration decoration = new SpacingItemDecoration(R.dimen.spacing_small, res, android.R.dimen.app_icon_size);
        return laidOut(new LinearLayoutManager(app, orientation, reversed), decoration, 3);
    }

    @Test
    public void verticalListGapsFollowEachItemAndTheFirstOneLeads() {
        RecyclerView list = list(RecyclerView.VERTICAL, false);
        // The first item gets the outer gap before it and the item gap after it, the middle one
        // only the item gap after it, and the last one the outer gap after it.
        assertArrayEquals(new int[] {0, spacing, 0, start}, offsets(list, 0));
        assertArrayEquals(new int[] {0, 0, 0, start}, offsets(list, 1));
        assertArrayEquals(new int[] {0, 0, 0, spacing}, offsets(list, 2));
    }

    @Test
    public void reversedListPutsTheGapsOnTheOtherSide() {
        RecyclerView list = list(RecyclerView.VERTICAL, true);
        // Reversed, position 0 gets the item gap on top and the outer gap below, and the last
        // position gets the outer gap on top.
        assertArrayEquals(new int[] {0, start, 0, spacing}, offsets(list, 0));
        assertArrayEquals(new int[] {0, spacing, 0, 0}, offsets(list, 2));
    }

    @Test
    public void horizontalListGapsRunLeftToRight() {
        RecyclerView list = list(RecyclerView.HORIZONTAL, false);
        // Horizontal lists use left and right the way vertical lists use top and bottom.
        assertArrayEquals(new int[] {spacing, 0, start, 0}, offsets(list, 0));
        assertArrayEquals(new int[] {0, 0, spacing, 0}, offsets(list, 2));
    }

    @Test
    public void withoutASpacingIdOnlyTheStartSpacingIsApplied() {
        // When built from resources only, there is no outer gap: the first item gets the item gap
        // after it and the last gets nothing.
        RecyclerView list = laidOut(new LinearLayoutManager(app), new SpacingItemDecoration(res), 2);
        assertArrayEquals(new int[] {0, 0, 0, start}, offsets(list, 0));
        assertArrayEquals(new int[] {0, 0, 0, 0}, offsets(list, 1));
    }

    @Test
    public void gridInnerSidesShareTheSpacingAndTheLastRowHasNoBottomGap() {
        // Half the gap, truncated after the float division, is expected on each inner side of a
        // column.
        int half = (int) (res.getDimension(R.dimen.spacing_small) / 2f);
        RecyclerView list = laidOut(new GridLayoutManager(app, 3), new GridSpacingItemDecoration(res), 7);

        // 7 items in 3 columns: rows 0 and 1 are full, row 2 holds position 6 alone.
        assertArrayEquals(new int[] {0, 0, half, start}, offsets(list, 0));
        // The middle column takes half on both sides and outer columns take half on their inner
        // side only. Full rows take the gap below, and the last row takes none.
        assertArrayEquals(new int[] {half, 0, half, start}, offsets(list, 4));
        assertArrayEquals(new int[] {half, 0, 0, start}, offsets(list, 5));
        assertArrayEquals(new int[] {0, 0, half, 0}, offsets(list, 6));
    }
}
