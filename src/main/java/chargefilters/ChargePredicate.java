/*
 * Keeps only the Charge objects whose type field is the very ChargeType instance given here.
 */
package chargefilters;

import java.util.function.Predicate;

import domain.Charge;

import payments.ChargeType;

/**
 * Kind 6 keeps the charges of the given type.
 */
public final class ChargePredicate implements Predicate {
    public final ChargeType type;
    public final int kind;

    public ChargePredicate(ChargeType type, int kind) {
        this.type = type;
        this.kind = kind;
    }

    @Override
    public boolean test(Object input) {
        // A non-Charge input throws ClassCastException, and a null input throws
        // NullPointerException.
        return ((Charge) input).type == type;
    }
}
