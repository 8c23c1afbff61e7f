// Stand-in for the directions server (none here): one straight route through the waypoints, with
// its length in metres.
package api;

import entities.GeoPoint;
import entities.RoutePoint;
import entities.RouteRequest;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Adds up GeoUtils.distanceBetween for each pair of consecutive waypoints, so fewer than two
 * waypoints give a length of 0.
 */
public final class RouteService {

    public Single<RouteResponse> getRoutes(RouteRequest request) {
        return Single.fromCallable(() -> {
            List<GeoPoint> points = new ArrayList<>();
            for (Object waypoint : request.waypoints) {
                points.add(((RoutePoint) waypoint).location);
            }
            float length = 0f;
            float[] distance = new float[1];
            for (int i = 1; i < points.size(); i++) {
                util.GeoUtils.distanceBetween(points.get(i - 1), points.get(i), distance);
                length += distance[0];
            }
            return new RouteResponse("OK", Collections.singletonList(new Route(points, length)));
        });
    }
}
