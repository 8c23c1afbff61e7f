package callbacks;

import android.view.View;

import androidx.constraintlayout.widget.Guideline;

import com.lanviren.taxi.driver.view.DriverMainActivity;

/**
 * Moves the guideline to the end of the status ball, once the ball is laid out, so that what is
 * placed after the guideline starts where the ball ends.
 */
public final class GuidelineLayoutCallback implements Runnable {

    public final View statusBall;
    public final DriverMainActivity activity;
    public final Guideline guideline;
    public final int ballWidth;

    public GuidelineLayoutCallback(View statusBall, DriverMainActivity activity, Guideline guideline, int ballWidth) {
        this.statusBall = statusBall;
        this.activity = activity;
        this.guideline = guideline;
        this.ballWidth = ballWidth;
    }

    @Override
    public void run() {
        guideline.setGuidelineBegin(statusBall.getLeft() + ballWidth);
    }
}
