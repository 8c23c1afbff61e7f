package app.presenter;

import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import session.SessionEvent;

/**
 * Values of the on-the-way controller's streams. 11: the driver's location to an Optional (a
 * failed lookup gives an empty one); 6: the driver's orders to the addresses of those known.
 */
public final class OrderValueMapper implements Function<Object, Object> {
    public final int kind;

    public OrderValueMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        if (kind == 11) {
            return Optional.ofNullable(value);
        }
        List<Object> addresses = new ArrayList<>();
        for (Object order : (List<?>) value) {
            if (order instanceof SessionEvent && ((SessionEvent) order).getInfo() != null) {
                addresses.add(((SessionEvent) order).getInfo().address);
            }
        }
        return addresses;
    }
}
