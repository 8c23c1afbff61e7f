package driver.ui;

import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.lanviren.taxi.design.customviews.chip.DoubleTextChip;
import com.lanviren.taxi.driver.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewHoldersTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private View child(FrameLayout row, int id) {
        View view = new TextView(activity);
        view.setId(id);
        row.addView(view);
        return view;
    }

    @Test
    public void holdersFindTheirFieldsInTheirOwnRow() {
        FrameLayout other = new FrameLayout(activity);
        child(other, R.id.header_title);
        FrameLayout row = new FrameLayout(activity);
        View title = child(row, R.id.header_title);
        View first = child(row, R.id.driver_ongoing_value_first);
        View second = child(row, R.id.driver_ongoing_value_second);
        View price = child(row, R.id.listItemIncomingOrderValuePrice);

        assertSame(title, new HeaderViewHolder(row).getTitleField().view);
        TwoFieldViewHolder twoFields = new TwoFieldViewHolder(row);
        assertSame(first, twoFields.getFirstField().view);
        assertSame(second, twoFields.getSecondField().view);
        assertSame(price, new ItemViewHolder(row).getPriceView().view);

        DoubleTextChip chip = new DoubleTextChip(activity);
        DoubleTextViewHolder chipHolder = new DoubleTextViewHolder(chip, new RecyclerView(activity));
        assertSame(chip.mainTextView, chipHolder.getMainTextField().view);
        assertSame(chip.secondaryTextView, chipHolder.getSecondaryTextField().view);
    }
}
