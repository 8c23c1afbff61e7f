package state;

import model.PlaceRecord;

/**
 * What the subscription details screen shows: the driver's subscription, with the counts of the
 * two entries that it refers to; a count is null while unknown.
 */
public final class PlaceInfo {

    public final PlaceRecord subscription;
    public final Integer primaryStatus;
    public final Integer secondaryStatus;

    public PlaceInfo(PlaceRecord subscription, Integer primaryStatus, Integer secondaryStatus) {
        this.subscription = subscription;
        this.primaryStatus = primaryStatus;
        this.secondaryStatus = secondaryStatus;
    }
}
