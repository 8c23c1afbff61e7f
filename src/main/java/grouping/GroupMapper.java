package grouping;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.observables.GroupedObservable;

import java.util.ArrayList;
import java.util.List;

import common.FunctionDispatcher;
import util.OfferEvent;

/**
 * Pairs a value with the key of its group. Kind 1 takes the group's list of entries and pairs the
 * entries' items; kind 0 pairs the value as it is.
 */
public final class GroupMapper implements Function {
    public final GroupedObservable group;
    public final int kind;

    public GroupMapper(GroupedObservable group, int kind) {
        this.group = group;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        if (kind == 1) {
            FunctionDispatcher toItem = new FunctionDispatcher(26);
            List items = new ArrayList();
            for (Object entry : (List) value) {
                items.add(toItem.apply(entry));
            }
            return new OfferEvent(group.getKey(), items);
        }
        return new OfferEvent(group.getKey(), value);
    }
}
