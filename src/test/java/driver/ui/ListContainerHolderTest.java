/*
 * Tests that ListContainerHolder turns an ItemListAdapter into one child row per item inside a
 * plain LinearLayout, and that the factory's creators give the expected holder types. The Titles
 * adapter records each bind as "section:index" and writes its title into the row, so the tests can
 * count binds and read the titles back.
 */
package driver.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanviren.taxi.driver.R;

import itemlists.ItemHolder;
import itemlists.ItemListAdapter;
import itemlists.ItemPosition;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ListContainerHolderTest {

    /**
     * A fixed list of titles, one per item, all in section 0.
     */
    private static final class Titles implements ItemListAdapter {
        final List<String> titles;
        final List<String> bound = new ArrayList<>();

        Titles(String... titles) {
            this.titles = Arrays.asList(titles);
        }

        @Override
        public int itemCount() {
            return titles.size();
        }

        @Override
        public void bind(ItemPosition position, ItemHolder holder) {
            // Each bind is logged before the title is set, so the bound list shows how many times
            // each row was bound.
            bound.add(position.section + ":" + position.index);
            ((ItemViewHolder) holder).getTitleView().setText(titles.get(position.index));
        }
    }

    @Test
    public void everyRowIsRebuiltAndOnlyTheLastShowsItsDivider() {
        LinearLayout container = new LinearLayout(RuntimeEnvironment.getApplication());
        ListContainerHolder holder = new ListContainerHolder(container);
        Titles adapter = new Titles("Airport", "Station", "Mall");

        holder.setListAdapter(adapter);
        // Each position appears twice in bound while the child count stays three. Setting the
        // adapter therefore builds and binds the rows, and rebuild binds the same rows again
        // without adding new ones.
        holder.rebuild();

        assertEquals(3, container.getChildCount());
        assertEquals(Arrays.asList("0:0", "0:1", "0:2", "0:0", "0:1", "0:2"), adapter.bound);
        for (int i = 0; i < 3; i++) {
            View row = container.getChildAt(i);
            assertEquals(adapter.titles.get(i), ((TextView) row.findViewById(R.id.listItemIncomingOrderValueTitle)).getText().toString());
            // Only the last row, index 2, shows its divider; the others have it GONE.
            assertEquals(i == 2 ? View.VISIBLE : View.GONE, row.findViewById(R.id.divider).getVisibility());
        }

        // An empty adapter leaves no children, so setting a new adapter removes the previous rows.
        holder.setListAdapter(new Titles());
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void kindZeroBuildsTwoFieldRowsAndOthersFieldRows() {
        View row = new View(RuntimeEnvironment.getApplication());
        // Even a bare View is wrapped: the two-field creator gives a TwoFieldViewHolder and the
        // field-row creator gives a FieldRowViewHolder.
        assertTrue(ItemViewHolderFactory.Companion.getTwoFieldCreator().invoke(row) instanceof TwoFieldViewHolder);
        assertTrue(ItemViewHolderFactory.Companion.getFieldRowCreator().invoke(row) instanceof FieldRowViewHolder);
    }
}
