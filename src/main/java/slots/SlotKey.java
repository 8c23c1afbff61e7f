package slots;

/**
 * Names one numbered slot of a cache; two keys with the same id name the same slot.
 */
public final class SlotKey {

    public final int id;

    public SlotKey(int id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SlotKey && ((SlotKey) other).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }
}
