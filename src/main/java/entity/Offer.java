package entity;

import model.Address;
import model.OfferDetails;

import rides.OrderItem;
import rides.OrderItemType;

/**
 * An order offered to the driver, a row of the orders list.
 */
public class Offer extends model.RemoveRequest implements OrderItem, orders.OrderData, Job {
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
    /** What the offer tells of its order (its fare); null when it tells nothing. */
    public protocol.OrderInfo orderInfo;
    /** Where the customer is picked up; null when the offer gives no place. */
    public model.TripLocation pickup;
    /** When the driver's time to answer an offer for a ride now ends (epoch ms); null when it has no end. */
    public Long expiresAt;
    /** The most that the driver may bid, as a multiple of the fare; 1.0 when the offer takes no bid. */
    public double multiplier = 1.0;
    /** Whether the driver's acceptance is a bid at the multiplier. */
    public boolean bid;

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

    // What the offer screens (app.driver.OfferPresenter, OfferEventConsumer, OfferMapper) keep of it.
    /** How the offer was taken from the driver; null while it is still offered. */
    public session.OfferDisposal disposal;
    /** The offer's details as the server sent them (a protocol.RemoveRequest); null until then. */
    public Object model;
    /** Whether the route gave the driver's ETA (startEta to the pickup, endEta to the dropoff). */
    public boolean etaCalculated;
    public Long startEta;
    public Long endEta;
    /** Where the driver was when the ETA was calculated. */
    public model.ConfigSnapshot etaOrigin;
    /** Where the offer's trip ends; null when the offer gives none. */
    public model.TripLocation dropoff;
    /** The parts of the offer's route, in order. */
    public final java.util.List segments = new java.util.ArrayList();
    /** The screens showing the offer, re-rendered when its ETA changes (app.driver.SubscriberHolder). */
    public final java.util.Collection listeners = new java.util.concurrent.CopyOnWriteArrayList();

    /** The offer is no longer offered: it expired. */
    public void expire() {
        disposal = session.OfferDisposal.EXPIRED;
    }

    public boolean hasEta() {
        return etaCalculated;
    }

    /** The driver's ETA to the pickup as the offer gives it; null when none. */
    public Long getEta() {
        return arriveTime;
    }

    public model.TripLocation getDropoff() {
        return dropoff;
    }

    public java.util.List getSegments() {
        return segments;
    }

    /**
     * Whether the driver's orders last received (a list of session.SessionEvent, as
     * repository.OrderRepository keeps them) hold this offer: one whose id is the offer's address.
     */
    public boolean matches(Object orders) {
        if (orders instanceof java.util.Collection) {
            for (Object order : (java.util.Collection) orders) {
                if (order instanceof session.SessionEvent && java.util.Objects.equals(((session.SessionEvent) order).getId(), address)) {
                    return true;
                }
            }
        }
        return false;
    }
}
