/*
 * Keeps at most one daemon timer that runs a report again and again at a fixed period.
 */
package tracking;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Runs a report task every period until cancelled.
 */
public final class TrackingScheduler {
    public final long periodMillis;
    public Timer timer;

    public TrackingScheduler(long periodMillis) {
        this.periodMillis = periodMillis;
    }

    public void schedule(Runnable report) {
        // Cancelling first means a second call replaces the earlier reports instead of adding to
        // them.
        cancel();
        timer = new Timer("tracking", true);
        // The first run waits one full period.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                report.run();
            }
        }, periodMillis, periodMillis);
    }

    public void cancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
