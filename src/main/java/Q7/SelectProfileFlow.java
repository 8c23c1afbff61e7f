package Q7;

import app.data.action.ScreenTransition;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.AbstractMap;
import java.util.Map;
import java.util.function.IntSupplier;

import logging.Logger;

import ub.ScreenContext;

/**
 * The flow in which the driver picks a work profile. Its screen opens with openTransition; what
 * the flow shows (a command and its value) is kept for the screen, which shows the latest.
 */
public final class SelectProfileFlow {
    public final ScreenContext context;
    public final Logger logger = Logger.forClass(SelectProfileFlow.class);
    public ScreenTransition openTransition;
    /** The id of what the flow shows. */
    public IntSupplier supplier;
    public final BehaviorSubject<Map.Entry<Object, Object>> shown = BehaviorSubject.create();

    public SelectProfileFlow(ScreenContext context) {
        this.context = context;
    }

    public void show(Object type, Object value) {
        shown.onNext(new AbstractMap.SimpleImmutableEntry<>(type, value));
    }
}
