package route;

import java.util.ArrayList;

/**
 * A route that the map service worked out: its points, and the estimated arrival at its start and
 * its end (null when not known).
 */
public final class RouteResult {
    public final ArrayList points;
    public final Long startEta;
    public final Long endEta;

    public RouteResult(ArrayList points, Long startEta, Long endEta) {
        this.points = points;
        this.startEta = startEta;
        this.endEta = endEta;
    }

    public ArrayList getPoints() {
        return points;
    }
}
