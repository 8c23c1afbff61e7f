package routing;

import api.RouteService;

import io.reactivex.rxjava3.core.Observable;

/**
 * What an offer's route is worked out from: the map service, the segments still ahead of the
 * driver and the offer's own segments.
 */
public final class RouteBuilder {
    public final RouteService mapService;
    public final Observable remainingSegments;
    public final Observable offerSegments;

    public RouteBuilder(RouteService mapService, Observable remainingSegments, Observable offerSegments) {
        this.mapService = mapService;
        this.remainingSegments = remainingSegments;
        this.offerSegments = offerSegments;
    }
}
