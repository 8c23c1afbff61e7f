package app.contract;

import app.view.TypedEvent;

/**
 * An event that carries only a value; CombinerFactory builds it with a null type.
 */
public final class BlankEvent extends TypedEvent<Enum<?>> {

    public BlankEvent(Enum<?> type, Object value) {
        super(type, value);
    }
}
