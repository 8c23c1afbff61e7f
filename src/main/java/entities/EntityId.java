package entities;

/**
 * The numeric id of an entity; ids order as their numbers do.
 */
public final class EntityId {
    public final long value;

    public EntityId(long value) {
        this.value = value;
    }

    public int compareWith(EntityId other) {
        return Long.compare(value, other.value);
    }
}
