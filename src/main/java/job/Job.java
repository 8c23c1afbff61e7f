package job;

import base.Entity;

/**
 * A job of the driver's history, with its time (epoch milliseconds).
 */
public interface Job extends Entity {
    long getTime();
}
