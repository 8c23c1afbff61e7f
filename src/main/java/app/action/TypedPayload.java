package app.action;

import java.util.Objects;

/**
 * A value of one type and the payload that goes with it (null when none): the requests that
 * screens send to their presenters and the commands that presenters give their views. Two are
 * equal when they are of the same class, type and payload.
 */
public abstract class TypedPayload implements events.BoundEvent {

    public final Enum type;
    public final Object payload;

    protected TypedPayload(Enum type, Object payload) {
        this.type = type;
        this.payload = payload;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        TypedPayload other = (TypedPayload) obj;
        return type == other.type && Objects.equals(payload, other.payload);
    }

    @Override
    public int hashCode() {
        return Objects.hash(getClass(), type, payload);
    }
}
