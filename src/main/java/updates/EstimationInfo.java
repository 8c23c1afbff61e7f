package updates;

import model.ConfigSnapshot;

/**
 * The estimate of the way to an offer's pickup: distance in metres and duration in milliseconds
 * (either null when not known), and the location it was made from (null when none).
 */
public final class EstimationInfo {
    public final Long distance;
    public final Long duration;
    public final ConfigSnapshot location;

    public EstimationInfo(Long distance, Long duration, ConfigSnapshot location) {
        this.distance = distance;
        this.duration = duration;
        this.location = location;
    }
}
