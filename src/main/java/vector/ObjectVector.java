package vector;

import java.util.Arrays;

/**
 * A growable list of objects over an array: content holds them in its first size places.
 */
public final class ObjectVector<T> {
    public T[] content;
    public int size;

    public ObjectVector(T[] content) {
        this.content = content;
    }

    public void add(T value) {
        if (size == content.length) {
            content = Arrays.copyOf(content, Math.max(1, size * 2));
        }
        content[size++] = value;
    }

    /** Empties the vector; the array keeps its length. */
    public void clear() {
        Arrays.fill(content, 0, size, null);
        size = 0;
    }
}
