package app.timer;

import android.os.Handler;

/**
 * Runs an attempt after each interval until it succeeds or retriesLeft runs out (the time check's
 * syncs: a start right after a sync waits an interval before asking again).
 * result holds the last attempt's result; startTime the device time of the first attempt.
 */
public abstract class RetryTimer {
    public final Handler handler;
    public final com.appsflyer.a_2 tick = new com.appsflyer.a_2(this, 10);
    public boolean running;
    public Object result;
    public int retriesLeft;
    public Long startTime;

    protected RetryTimer(Handler handler) {
        this.handler = handler;
    }

    /** The attempt; its result, when non-null, ends the retries. */
    protected abstract Object attempt();

    protected abstract long interval();

    public void start() {
        running = true;
        handler.postDelayed(tick, interval());
    }

    /** One attempt, from tick: a null result and retries left schedule the next one. */
    public void onTick() {
        if (startTime == null || startTime == 0L) {
            startTime = System.currentTimeMillis();
        }
        result = attempt();
        retriesLeft--;
        if (result == null && retriesLeft > 0) {
            handler.postDelayed(tick, interval());
        } else {
            running = false;
        }
    }
}
