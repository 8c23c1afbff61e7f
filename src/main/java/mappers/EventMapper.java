package mappers;

import actions.UserAction;

import java.util.function.BiFunction;

import navigation.NavigationEvent;

/**
 * Builds a screen's requests from an action and its value; variant 3 is the session screen's.
 */
public final class EventMapper implements BiFunction {
    public final int variant;

    public EventMapper(int variant) {
        this.variant = variant;
    }

    @Override
    public Object apply(Object type, Object value) {
        switch (variant) {
            default:
                return new NavigationEvent((UserAction) type, value);
        }
    }
}
