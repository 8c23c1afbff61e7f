/*
 * A Predicate whose test behaviour is picked by a type code. Codes 0 to 3 match a Map.Entry whose
 * value carries a ChatEntryKey with an id equal to the stored address. Code 4 strips the address
 * from a nested map value and matches when that map ends up empty. Any other code tests a
 * ChatEvent and matches when its address differs. MultiAction passes codes 3 and 4 to removeIf on
 * an entrySet, where a match deletes that outer entry.
 */
package app.chat.state;

import model.Address;

import java.util.Objects;

import java.util.Map;
import java.util.function.Predicate;

import events.ChatEvent;
import holders.ObjectHolder;
import chat.ChatEntryKey;
import valuea.ValueEntryA;
import valueb.ValueEntryB;
import valuec.ValueEntryC;

public final class EntryPredicate implements Predicate {

    /**
     * Selects the branch in test only; and, negate and or ignore it.
     */
    public final int type;

    public EntryPredicate(Address address, int type) {
        this.type = type;
        this.address = address;
    }

    /**
     * Compared with equals on the entry's id in codes 0 to 3, so a null id there throws
     * NullPointerException.
     */
    public final Address address;

    /**
     * Every branch uses the interface default, so the type code has no effect on composition.
     */
    @Override // java.util.function.Predicate
    public final Predicate and(Predicate predicate) {
        switch (this.type) {
            case 0:
                return Predicate.super.and(predicate);
            case 1:
                return Predicate.super.and(predicate);
            case 2:
                return Predicate.super.and(predicate);
            case 3:
                return Predicate.super.and(predicate);
            case 4:
                return Predicate.super.and(predicate);
            default:
                return Predicate.super.and(predicate);
        }
    }

    @Override // java.util.function.Predicate
    public final Predicate negate() {
        switch (this.type) {
            case 0:
                return Predicate.super.negate();
            case 1:
                return Predicate.super.negate();
            case 2:
                return Predicate.super.negate();
            case 3:
                return Predicate.super.negate();
            case 4:
                return Predicate.super.negate();
            default:
                return Predicate.super.negate();
        }
    }

    @Override // java.util.function.Predicate
    public final Predicate or(Predicate predicate) {
        switch (this.type) {
            case 0:
                return Predicate.super.or(predicate);
            case 1:
                return Predicate.super.or(predicate);
            case 2:
                return Predicate.super.or(predicate);
            case 3:
                return Predicate.super.or(predicate);
            case 4:
                return Predicate.super.or(predicate);
            default:
                return Predicate.super.or(predicate);
        }
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        switch (this.type) {
            case 0:
                // The casts require the entry value to be ValueEntryA with a ChatEntryKey key; any
                // other value type throws ClassCastException.
                return ((ChatEntryKey) ((ValueEntryA) ((Map.Entry) obj).getValue()).key).id.equals(this.address);
            case 1:
                return ((ChatEntryKey) ((ValueEntryB) ((Map.Entry) obj).getValue()).key).id.equals(this.address);
            case 2:
                return ((ChatEntryKey) ((ValueEntryC) ((Map.Entry) obj).getValue()).key).id.equals(this.address);
            case 3:
                // MultiAction code 0 uses this branch to drop TokenMap entries whose holder key id
                // equals the address.
                return ((ChatEntryKey) ((ObjectHolder) ((Map.Entry) obj).getValue()).key).id.equals(this.address);
            case 4:
                // Drops the address from the nested map and matches once the map is empty
                Map map = (Map) ((Map.Entry) obj).getValue();
                map.remove(this.address);
                return map.isEmpty();
            default:
                // This branch takes a ChatEvent, not a Map.Entry; Objects.equals treats two nulls
                // as equal, so a null address with a null event address fails the test.
                Address eventAddress = ((ChatEvent) obj).address;
                return !Objects.equals(this.address, eventAddress);
        }
    }
}
