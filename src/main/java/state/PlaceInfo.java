package state;

import domain.PlaceRecord;

/**
 * A place with the statuses of its two profiles; a status is null while unknown.
 */
public final class PlaceInfo {

    public final PlaceRecord place;
    public final Integer primaryStatus;
    public final Integer secondaryStatus;

    public PlaceInfo(PlaceRecord place, Integer primaryStatus, Integer secondaryStatus) {
        this.place = place;
        this.primaryStatus = primaryStatus;
        this.secondaryStatus = secondaryStatus;
    }
}
