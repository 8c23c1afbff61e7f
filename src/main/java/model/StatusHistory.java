package model;

import java.util.List;

/**
 * The statuses a ride went through (null until the first), and the time of the last one after
 * the ride started.
 */
public final class StatusHistory {
    public List changes;
    public long lastTime;
}
