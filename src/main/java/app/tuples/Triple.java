/*
 * Holds three values of any type, fixed at construction; serializing it only works when all three
 * values are serializable too.
 */
package app.tuples;

/**
 * Three values passed on together.
 */
public final class Triple implements java.io.Serializable {
    public final Object first;
    public final Object second;
    public final Object third;

    public Triple(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
