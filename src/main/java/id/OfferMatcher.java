package id;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

import java.util.Collection;
import java.util.Objects;

import communication.SessionPredicate;

import communication.SessionEvent;

/**
 * Works as a filter (test) that matches events by details id. Also works as a function that
 * reports whether any element of a collection satisfies SessionPredicate mode 3.
 */
public final class OfferMatcher implements Predicate, Function {
    public final SessionEvent offer;

    public OfferMatcher(SessionEvent sessionEvent) {
        offer = sessionEvent;
    }

    /** Matches by the ride of a session, seen as a trip whose id is the ride's address. */
    public OfferMatcher(session.SessionEvent ride) {
        this(asTrip(ride));
    }

    /** A trip as it is, and an order of the session (the offers' use case holds them) as its trip. */
    static SessionEvent asTrip(Object event) {
        return event instanceof session.SessionEvent ? asTrip((session.SessionEvent) event) : (SessionEvent) event;
    }

    static SessionEvent asTrip(session.SessionEvent ride) {
        SessionEvent trip = new SessionEvent();
        trip.details = new domain.TripDetails();
        trip.details.id = ride.getInfo() == null || ride.getInfo().address == null ? null : ride.getInfo().address.id;
        return trip;
    }

    @Override 
    public Object apply(Object obj) {
        Collection col = (Collection)obj;
        return col.stream().map(trip -> asTrip(trip)).anyMatch(new SessionPredicate(offer, 3));
    }

    @Override
    public boolean test(Object o) {
        SessionEvent sessionEvent = asTrip(o);
        // Objects.equals treats two null ids as a match.
        return Objects.equals(sessionEvent.getDetails().id, offer.getDetails().id);
    }
}
