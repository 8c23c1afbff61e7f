package request;

/**
 * A request whose state a tracker follows: begun, then complete once its work is done, or cleared
 * when it is cancelled; a cleared request may be begun again.
 */
public class TrackedRequest implements Request {
    public boolean running;
    public boolean complete;
    public boolean cleared;

    @Override
    public void begin() {
        running = true;
        complete = false;
        cleared = false;
    }

    /** The request's work is done. */
    public void complete() {
        running = false;
        complete = true;
    }

    @Override
    public void clear() {
        running = false;
        complete = false;
        cleared = true;
    }

    @Override
    public boolean isComplete() {
        return complete;
    }

    @Override
    public boolean isCleared() {
        return cleared;
    }
}
