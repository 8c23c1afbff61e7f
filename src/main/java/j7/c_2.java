package j7;

/**
 * Holds one object for a callback that reads it later.
 */
public final class c_2 {
    public final Object a;

    public c_2(Object a) {
        this.a = a;
    }
}
