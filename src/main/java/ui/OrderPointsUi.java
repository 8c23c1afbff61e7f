package ui;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.HashMap;

/** The subscriptions of a screen's point streams (kind 2: the order's statuses), by stream, until the screen stops. */
public final class OrderPointsUi {
    public final int kind;
    public final HashMap<Observable, Object> subscriptions = new HashMap<>();

    public OrderPointsUi(int kind) {
        this.kind = kind;
    }

    public void post(Observable stream, Consumer consumer) {
        subscriptions.put(stream, stream.subscribe(consumer));
    }
}
