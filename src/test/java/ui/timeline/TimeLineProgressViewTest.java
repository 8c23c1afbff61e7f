/*
 * Checks that TimeLineProgressView finds its TimeLine by id in the activity's content and drives
 * it. A fraction sets the max to 1000 and the progress to the fraction scaled to it, clamped to
 * the range 0 to 1000. setVisible switches between VISIBLE and INVISIBLE rather than GONE.
 */
package ui.timeline;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.lanviren.taxi.design.customviews.TimeLine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TimeLineProgressViewTest {

    @Test
    public void progressFractionFillsTheTimeLine() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TimeLine timeLine = new TimeLine(activity);
        timeLine.setId(7);
        activity.setContentView(timeLine);
        // The id must match the one set on the TimeLine, and the TimeLine must already be in the
        // content view.
        TimeLineProgressView view = new TimeLineProgressView(activity, 7);

        // 0.2509 times 1000 is 250.9, yet progress reads 250, so the value is cut down rather than
        // rounded.
        view.setValue(0.2509f);
        assertEquals(1000, timeLine.getMax());
        assertEquals(250, timeLine.getProgress());
        view.setValue(1.5);
        assertEquals(1000, timeLine.getProgress());
        view.setValue(-0.3);
        assertEquals(0, timeLine.getProgress());

        view.setVisible(false);
        assertEquals(View.INVISIBLE, timeLine.getVisibility());
        view.setVisible(true);
        assertEquals(View.VISIBLE, timeLine.getVisibility());
    }
}
