package route;

import logging.Logger;

/**
 * Works out the routes between the trip's points.
 */
public final class RouteCalculator {
    public final Logger logger = Logger.forClass(RouteCalculator.class);
}
