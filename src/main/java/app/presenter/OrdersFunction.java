package app.presenter;

import entity.Offer;

import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import session.SessionEvent;

import tuples.ValueGroup;
import tuples.ValuePair;

/**
 * The orders screen's mappings of job lists. 11 and 12 count a list; 13 pairs the order and offer
 * counts; 10 adds the selected job type to the counts; 14 keeps the job type and drops the signal
 * that only triggers; 15 sorts jobs by start time, unknown times last.
 */
public final class OrdersFunction implements Function, BiFunction {
    public final int variant;

    public OrdersFunction(int variant) {
        this.variant = variant;
    }

    @Override
    public Object apply(Object value) {
        switch (variant) {
            case 11:
            case 12:
                return ((Collection) value).size();
            case 15: {
                List jobs = new ArrayList((Collection) value);
                jobs.sort(Comparator.comparing(OrdersFunction::startTime, Comparator.nullsLast(Comparator.naturalOrder())));
                return jobs;
            }
            default:
                throw new IllegalStateException("No mapping of variant " + variant);
        }
    }

    @Override
    public Object apply(Object first, Object second) {
        switch (variant) {
            case 13:
                return new ValuePair(first, second);
            case 10: {
                ValuePair counts = (ValuePair) first;
                return new ValueGroup(counts.first, counts.second, second);
            }
            case 14:
                return first;
            default:
                throw new IllegalStateException("No combination of variant " + variant);
        }
    }

    static Long startTime(Object job) {
        if (job instanceof SessionEvent) {
            return ((SessionEvent) job).startTime();
        }
        return ((Offer) job).getStartTime();
    }
}
