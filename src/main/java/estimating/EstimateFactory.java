package estimating;

import timing.TimeConfig;

public final class EstimateFactory {

    private EstimateFactory() {
    }

    /**
     * The trip's length, late when it ran past its timeout by more than the config's grace.
     */
    public static TimeEstimate create(long startTime, long endTime, long timeout, TimeConfig config) {
        long duration = endTime - startTime;
        return new TimeEstimate(duration, duration > timeout + config.graceMillis);
    }
}
