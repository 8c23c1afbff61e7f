/*
 * Two values of any type kept together; neither field can change once set.
 */
package util;

/**
 * Two values kept together.
 */
public final class Tuple {

    public final Object first;
    public final Object second;

    /**
     * Either value may be null.
     */
    public Tuple(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
