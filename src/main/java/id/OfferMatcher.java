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

    @Override 
    public Object apply(Object obj) {
        Collection col = (Collection)obj;
        return col.stream().anyMatch(new SessionPredicate(offer, 3));
    }

    @Override
    public boolean test(Object o) {
        SessionEvent sessionEvent = (SessionEvent)o;
        // Objects.equals treats two null ids as a match.
        return Objects.equals(sessionEvent.getDetails().id, offer.getDetails().id);
    }
}
