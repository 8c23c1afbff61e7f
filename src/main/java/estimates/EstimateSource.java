package estimates;

import java.util.List;

import timing.TimeConfigProvider;

/**
 * What the history's estimates are made from: the time config in force, and the names of the
 * places that a search is matched against.
 */
public final class EstimateSource {
    public final TimeConfigProvider timeConfigProvider;
    private final List<String> placeOptions;

    public EstimateSource(TimeConfigProvider timeConfigProvider, List<String> placeOptions) {
        this.timeConfigProvider = timeConfigProvider;
        this.placeOptions = placeOptions;
    }

    public List<String> getPlaceOptions() {
        return placeOptions;
    }
}
