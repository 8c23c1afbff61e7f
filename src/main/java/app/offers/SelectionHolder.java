package app.offers;

import routing.GeocodeResult;

/**
 * Holds the place picked for a request.
 */
public interface SelectionHolder {
    GeocodeResult getCurrent();

    void setCurrent(GeocodeResult current);
}
