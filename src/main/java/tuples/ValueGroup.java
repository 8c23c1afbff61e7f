/*
 * Holds three values in final fields, set once by the constructor in argument order; any may be
 * null.
 */
package tuples;

/**
 * Three values kept together.
 */
public final class ValueGroup {
    public final Object first;
    public final Object second;
    public final Object last;

    public ValueGroup(Object first, Object second, Object last) {
        this.first = first;
        this.second = second;
        this.last = last;
    }
}
