package views;

import android.view.View;

import com.lanviren.taxi.driver.view.DriverMainActivity;

/**
 * The two sides of the main screen's status switch: kind 0 picks the left side, 1 the right.
 * The picked side's text is shown selected, the other's not.
 */
public final class MainClickListener implements View.OnClickListener {

    public final DriverMainActivity activity;
    public final int kind;

    public MainClickListener(DriverMainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ((View) activity.getLeftTextLazy().getValue()).setSelected(kind == 0);
        ((View) activity.getRightTextLazy().getValue()).setSelected(kind != 0);
    }
}
