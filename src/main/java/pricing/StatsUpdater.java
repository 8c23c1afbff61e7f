/*
 * A Consumer that adds a fixed value and amount onto the TripStats held in its Optional, choosing
 * the primary or the secondary pair of totals by kind.
 */
package pricing;

import domain.TripStats;

import java.util.Optional;

import java.util.function.Consumer;

public final class StatsUpdater implements Consumer<TripStats> {

    public final int kind;
    public final Optional<TripStats> optional;
    public final float value;
    public final long amount;

    public StatsUpdater(final Optional<TripStats> optional,
                        final float value,
                        final long amount,
                        final int kind) {
        this.kind = kind;
        this.optional = optional;
        this.value = value;
        this.amount = amount;
    }

    @Override
    public void accept(final TripStats stats) {
        // kind 0 updates the primary fields and every other kind updates the secondary ones. The
        // target is optional.get() whatever stats is passed, and an empty Optional throws
        // NoSuchElementException here.
        switch(kind) {
            case(0):
                optional.get().primaryValue += value;
                optional.get().primaryTotal += amount;
                break;
            default:
                optional.get().secondaryValue += value;
                optional.get().secondaryTotal += amount;
        }
    }
}
