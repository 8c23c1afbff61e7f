package tracking;

import ops.TrackedEvent;

/**
 * Sends analytics events; the answer is the work that sends one.
 */
public interface EventTracker {

    Object track(TrackedEvent event);
}
