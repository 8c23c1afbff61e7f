package app.route;

import app.profile.Route;

import formatters.PlaceFormatter;

import messaging.Texts;

import protocol.Address;

/**
 * Writes a ride's route in one line: from the start to the last stop, then the details if there
 * are any. A route without stops shows the start alone.
 */
public final class RouteFormatter {

    private RouteFormatter() {
    }

    public static String format(Address start, Route route, String details, Texts texts) {
        PlaceFormatter places = new PlaceFormatter();
        String text = places.format(start.place);
        if (route != null && !route.stops.isEmpty()) {
            text = texts.routeText(text, places.format(route.stops.get(route.stops.size() - 1).place));
        }
        return details == null || details.isEmpty() ? text : texts.routeDetailsText(text, details);
    }
}
