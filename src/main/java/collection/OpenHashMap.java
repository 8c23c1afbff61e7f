package collection;

import java.util.Arrays;
import java.util.Objects;

/**
 * A hash map with open addressing. Each slot has a control byte in metadata, eight to a long with
 * slot 0 in the lowest byte: below 128 (the key hash's low seven bits) for a used slot, EMPTY for
 * a free one. Slot capacity is one byte before the end of the last long that is read, and holds
 * SENTINEL; one more long follows, always empty. A reader can so go through the used slots by
 * their control bytes alone.
 */
public final class OpenHashMap {
    static final long EMPTY = 0x80L;
    static final long SENTINEL = 0xFFL;
    static final long ALL_EMPTY = 0x8080808080808080L;

    public Object[] keys;
    public Object[] values;
    public long[] metadata;
    public int capacity;
    public int size;

    public OpenHashMap() {
        init(7);
    }

    private void init(int capacity) {
        this.capacity = capacity;
        keys = new Object[capacity];
        values = new Object[capacity];
        metadata = new long[(capacity + 1) / 8 + 1];
        Arrays.fill(metadata, ALL_EMPTY);
        setControl(capacity, SENTINEL);
        size = 0;
    }

    private long control(int slot) {
        return (metadata[slot >> 3] >>> ((slot & 7) << 3)) & 0xFFL;
    }

    private void setControl(int slot, long value) {
        int shift = (slot & 7) << 3;
        metadata[slot >> 3] = (metadata[slot >> 3] & ~(0xFFL << shift)) | (value << shift);
    }

    private static int hash(Object key) {
        int h = Objects.hashCode(key) * 0xCC9E2D51;
        return h ^ (h << 16);
    }

    /** The slot of the key, or -1 when it is not in the map. */
    private int find(Object key) {
        int h = hash(key);
        long h2 = h & 0x7F;
        int slot = (h >>> 7) % capacity;
        while (true) {
            long c = control(slot);
            if (c == EMPTY) {
                return -1;
            }
            if (c == h2 && Objects.equals(keys[slot], key)) {
                return slot;
            }
            slot = (slot + 1) % capacity;
        }
    }

    public Object get(Object key) {
        int slot = find(key);
        return slot < 0 ? null : values[slot];
    }

    public Object put(Object key, Object value) {
        int slot = find(key);
        if (slot >= 0) {
            Object old = values[slot];
            values[slot] = value;
            return old;
        }
        // At most seven eighths of the slots are used, so a probe always ends at a free slot.
        if ((size + 1) * 8L > capacity * 7L) {
            Object[] oldKeys = keys;
            Object[] oldValues = values;
            long[] oldMetadata = metadata;
            int oldCapacity = capacity;
            init(capacity * 2 + 1);
            for (int i = 0; i < oldCapacity; i++) {
                if (((oldMetadata[i >> 3] >>> ((i & 7) << 3)) & 0xFFL) < EMPTY) {
                    insert(oldKeys[i], oldValues[i]);
                }
            }
        }
        insert(key, value);
        return null;
    }

    private void insert(Object key, Object value) {
        int h = hash(key);
        int slot = (h >>> 7) % capacity;
        while (control(slot) != EMPTY) {
            slot = (slot + 1) % capacity;
        }
        setControl(slot, h & 0x7F);
        keys[slot] = key;
        values[slot] = value;
        size++;
    }

    public void clear() {
        Arrays.fill(keys, null);
        Arrays.fill(values, null);
        Arrays.fill(metadata, ALL_EMPTY);
        setControl(capacity, SENTINEL);
        size = 0;
    }
}
