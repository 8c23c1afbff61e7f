package queue;

import java.util.ArrayList;
import java.util.List;

/**
 * Items waiting to be handled.
 */
public final class PendingQueue {

    public final List<Object> items = new ArrayList<>();
}
