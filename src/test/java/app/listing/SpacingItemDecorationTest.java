package app.listing;

import static org.junit.Assert.assertArrayEquals;

import android.app.Application;
import android.content.res.Resources;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanviren.taxi.driver.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SpacingItemDecorationTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final Resources res = app.getResources();
    private final int start = (int) res.getDimension(R.dimen.spacing_small);
    private final int spacing = (int) res.getDimension(android.R.dimen.app_icon_size);

    private RecyclerView list(int orientation, boolean reversed) {
        SpacingItemDecoration decoration =
                new SpacingItemDecoration(R.dimen.spacing_small, res, android.R.dimen.app_icon_size);
        return Lists.laidOut(app, new LinearLayoutManager(app, orientation, reversed), decoration, 3);
    }

    @Test
    public void verticalListGapsFollowEachItemAndTheFirstOneLeads() {
        RecyclerView list = list(RecyclerView.VERTICAL, false);
        assertArrayEquals(new int[] {0, spacing, 0, start}, Lists.offsets(list, 0));
        assertArrayEquals(new int[] {0, 0, 0, start}, Lists.offsets(list, 1));
        assertArrayEquals(new int[] {0, 0, 0, spacing}, Lists.offsets(list, 2));
    }

    @Test
    public void reversedListPutsTheGapsOnTheOtherSide() {
        RecyclerView list = list(RecyclerView.VERTICAL, true);
        assertArrayEquals(new int[] {0, start, 0, spacing}, Lists.offsets(list, 0));
        assertArrayEquals(new int[] {0, spacing, 0, 0}, Lists.offsets(list, 2));
    }

    @Test
    public void horizontalListGapsRunLeftToRight() {
        RecyclerView list = list(RecyclerView.HORIZONTAL, false);
        assertArrayEquals(new int[] {spacing, 0, start, 0}, Lists.offsets(list, 0));
        assertArrayEquals(new int[] {0, 0, spacing, 0}, Lists.offsets(list, 2));
    }

    @Test
    public void withoutASpacingIdOnlyTheStartSpacingIsApplied() {
        RecyclerView list = Lists.laidOut(app, new LinearLayoutManager(app), new SpacingItemDecoration(res), 2);
        assertArrayEquals(new int[] {0, 0, 0, start}, Lists.offsets(list, 0));
        assertArrayEquals(new int[] {0, 0, 0, 0}, Lists.offsets(list, 1));
    }
}
