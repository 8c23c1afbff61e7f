package itemclicks;

import android.view.View;
import android.widget.TextView;

import com.lanviren.taxi.driver.view.DriverOnTheWayActivity;

import java.util.function.Consumer;

/**
 * A tap on a row of a list of the order's screen. Kind 5, the order's conditions: a tap opens a
 * condition's whole text, and the next tap folds it back to one line.
 */
public final class ItemCallback implements Consumer<View> {
    public final DriverOnTheWayActivity activity;
    public final int kind;

    public ItemCallback(DriverOnTheWayActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void accept(View row) {
        TextView text = (TextView) row;
        text.setMaxLines(text.getMaxLines() == 1 ? Integer.MAX_VALUE : 1);
    }
}
