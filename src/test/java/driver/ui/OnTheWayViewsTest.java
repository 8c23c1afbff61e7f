package driver.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.lanviren.taxi.driver.R;
import com.lanviren.taxi.driver.view.DriverOnTheWayActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OnTheWayViewsTest {
    private final DriverOnTheWayActivity activity = Robolectric.setupActivity(DriverOnTheWayActivity.class);

    private int visibility(int id) {
        return activity.findViewById(id).getVisibility();
    }

    private void pass(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void labelsAndTheTaxometerFadeOutWhileTheScreenIsShown() {
        activity.getDriverArrivedLabel().setVisible(false);
        activity.getTaxometry().setVisible(false);
        assertEquals(View.GONE, visibility(R.id.orderTaxometryHeader));
        assertEquals(View.VISIBLE, visibility(R.id.orderDriverArrivedLabel));

        pass(activity.getMapAnimationDuration());
        assertEquals(View.GONE, visibility(R.id.orderDriverArrivedLabel));
        assertEquals(View.GONE, visibility(R.id.orderTaxometry));
    }

    @Test
    public void conditionTextGoesIntoItsTextViewAndHidesWithItsContainer() {
        activity.getConditionText().setText("Child seat");
        activity.getConditionText().setVisible(false);
        pass(activity.getMapAnimationDuration());

        assertEquals("Child seat", ((TextView) activity.findViewById(R.id.conditionText)).getText().toString());
        assertEquals(View.GONE, visibility(R.id.conditionTextContainer));
    }

    @Test
    public void bottomTextShowsUnderItsHeaderForFiveSecondsEachTime() {
        for (int time = 0; time < 2; time++) {
            activity.getBottomText().setVisible(true);
            pass(800);
            assertEquals(View.VISIBLE, visibility(R.id.orderBottomText));
            pass(5000);
            assertEquals(View.GONE, visibility(R.id.orderBottomText));
            assertEquals(View.VISIBLE, visibility(R.id.orderBottomHeader));
        }
    }
}
