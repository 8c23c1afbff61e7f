/*
 * Two values of any type kept side by side, fixed once built.
 */
package util;

/**
 * Two values carried together.
 */
public final class DataPair {
    public final Object first;
    public final Object second;

    /**
     * Either value may be null.
     */
    public DataPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
