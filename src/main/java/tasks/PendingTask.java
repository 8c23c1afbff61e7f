package tasks;

import android.os.Handler;

/**
 * A block posted to a handler; disposing it takes the block off the handler's queue.
 */
public final class PendingTask {
    public final Handler handler;
    public final Runnable block;

    public PendingTask(Handler handler, Runnable block) {
        this.handler = handler;
        this.block = block;
    }

    public void dispose() {
        handler.removeCallbacks(block);
    }
}
