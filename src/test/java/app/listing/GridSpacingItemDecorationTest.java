package app.listing;

import static org.junit.Assert.assertArrayEquals;

import android.app.Application;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanviren.taxi.driver.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GridSpacingItemDecorationTest {

    @Test
    public void innerSidesShareTheSpacingAndTheLastRowHasNoBottomGap() {
        Application app = RuntimeEnvironment.getApplication();
        int spacing = (int) app.getResources().getDimension(R.dimen.spacing_small);
        int half = (int) (app.getResources().getDimension(R.dimen.spacing_small) / 2f);
        RecyclerView list = Lists.laidOut(app, new GridLayoutManager(app, 3),
                new GridSpacingItemDecoration(app.getResources()), 7);

        // 7 items in 3 columns: rows 0 and 1 are full, row 2 holds position 6 alone.
        assertArrayEquals(new int[] {0, 0, half, spacing}, Lists.offsets(list, 0));
        assertArrayEquals(new int[] {half, 0, half, spacing}, Lists.offsets(list, 4));
        assertArrayEquals(new int[] {half, 0, 0, spacing}, Lists.offsets(list, 5));
        assertArrayEquals(new int[] {0, 0, half, 0}, Lists.offsets(list, 6));
    }
}
