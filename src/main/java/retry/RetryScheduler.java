package retry;

import android.os.Handler;
import android.os.Looper;

import com.google.android.material.datepicker.m_2;

import encoding.Encoder;

/**
 * Runs the retry task again after each scheduled delay; pending is the item that waits.
 */
public final class RetryScheduler {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable task;
    public final m_2 backoff;
    public Encoder pending;

    public RetryScheduler(Runnable task, m_2 backoff) {
        this.task = task;
        this.backoff = backoff;
    }

    public void schedule(long delayMs) {
        handler.removeCallbacks(task);
        handler.postDelayed(task, delayMs);
    }

    /** How long until the item is due; 0 when it is due already. */
    public static long delayUntil(Encoder pending) {
        return Math.max(0L, pending.dueAt - System.currentTimeMillis());
    }
}
