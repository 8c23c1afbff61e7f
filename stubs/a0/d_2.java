package a0;

import java.util.Arrays;

/**
 * Stand-in for Compose UI's vector: a holds the items, c how many (Compose is not linked here)
 */
public final class d_2 {
    public Object[] a = new Object[16];
    public int c;

    public void add(Object item) {
        if (c == a.length) {
            a = Arrays.copyOf(a, c * 2);
        }
        a[c++] = item;
    }

    /** Empties the vector. */
    public void h() {
        Arrays.fill(a, 0, c, null);
        c = 0;
    }
}
