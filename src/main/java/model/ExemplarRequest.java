package model;

import app.offers.SelectionHolder;

import protocol.Address;
import protocol.Message;

import routing.GeocodeResult;

/**
 * Updates an order from one of its exemplars: the order, which exemplar, and the place picked for
 * it (null when none was).
 */
public final class ExemplarRequest extends Message implements SelectionHolder {
    public Address orderId;
    public Integer exemplarId;
    public GeocodeResult current;

    public ExemplarRequest() {
        id = 107;
    }

    @Override
    public GeocodeResult getCurrent() {
        return current;
    }

    @Override
    public void setCurrent(GeocodeResult current) {
        this.current = current;
    }
}
