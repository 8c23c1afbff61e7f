package entity;

import model.Address;
import model.OfferDetails;

import rides.OrderItem;
import rides.OrderItemType;

/**
 * An order offered to the driver, a row of the orders list.
 */
public class Offer implements OrderItem, Job {
    public Address address;
    /** The offer's id, as the server names it in requests. */
    public String outerScheme;
    /** Epoch milliseconds; null when the offer gives none. */
    public Long arriveTime;
    public Long startTime;
    public boolean scheduled;
    public OfferDetails details;
    /** The server's answer to the driver's accepting; null until there is one. */
    public Object response;
    /** True while a request about the offer runs. */
    public boolean inProgress;

    @Override
    public OrderItemType getType() {
        return OrderItemType.OFFER;
    }

    /** As a job of the orders screen, an offer. */
    @Override
    public JobType type() {
        return JobType.OFFER;
    }

    public Address getAddress() {
        return address;
    }

    public Long getArriveTime() {
        return arriveTime;
    }

    public Long getStartTime() {
        return startTime;
    }

    /** A pre-order, as opposed to an instant one. */
    public boolean isScheduled() {
        return scheduled;
    }
}
