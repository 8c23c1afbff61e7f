/*
 * Compares two quotes by their price amounts, so sorting puts the cheapest quote first.
 */
package camera;

import java.util.Comparator;

import quotes.Quote;

/**
 * Kind 22 orders quotes by price, cheapest first.
 */
public final class Ordering implements Comparator<Object> {

    public final int kind;

    public Ordering(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        // Long.compare avoids the overflow of subtracting amounts; equal prices give 0.
        return Long.compare(((Quote) first).price.amount, ((Quote) second).price.amount);
    }
}
