/*
 * Packs many small RxJava and Firebase callbacks into one class, with kind picking the behaviour.
 * As a Function, most kinds wrap the first or second field of an entry's EntryKey in an Optional.
 * Other kinds return a key address, dedupe a list, fold delete-card results or answer true. As a
 * ComponentFactory, create hands the container to a registrar method chosen by kind. test gives
 * the same result for every kind, and the two-argument apply never reads kind.
 */
package app.wallet.payments;

import account.AccountEntry;

import billing.DeleteCardResult;

import util.OfferEvent;

import dana.DanaEntry;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import entries.ChatEntry;
import entries.EntryKey;

import fawry.FawryEntry;

import gateway.ValueMapper;

import holders.ObjectHolder;

import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeEmpty;

import java.util.Optional;

import java.util.HashSet;
import java.util.List;

import model.Money;

import pending.PendingEntry;

import app.wrap.WrapperObject;

public final class SwitchFunction implements Function, Predicate, ComponentFactory, BiFunction {
    /**
     * Final, so one instance always takes the same branch; each caller shown creates its instance
     * with a fixed number.
     */
    public final int kind;
    public SwitchFunction(int kind) {
        this.kind = kind;
    }
    // kind selects which conversion this instance performs
    @Override
    public Object apply(Object input) {
        // Set by each branch that breaks instead of returning, and returned after the switch.
        Optional<?> optional;
        switch (kind) {
            case 0: {
                var value = (ChatEntry) input;
                return ((EntryKey) value.key).address;
            }
            case 1: {
                var entries = (List) input;
                // Duplicates collapse, so [a, b, a] becomes {a, b}. Element order is not
                // guaranteed, and a null list throws NullPointerException.
                return new HashSet<>(entries);
            }
            case 2: {
                var values = (List<DeleteCardResult>) input;
                // the first error or card with active payments decides the result
                for (var value : values) {
                    // Matches on ordinal, so reordering the DeleteCardResult constants changes
                    // this mapping, and ordinal 1 is skipped. Example: ordinals [1, 2, 0] return
                    // CARD_HAS_ACTIVE_PAYMENTS because 2 comes before 0.
                    switch (value.ordinal()) {
                        case 0: {
                            return DeleteCardResult.ERROR;
                        }
                        case 1: {
                            break;
                        }
                        case 2: {
                            return DeleteCardResult.CARD_HAS_ACTIVE_PAYMENTS;
                        }
                        default: {
                            throw new IllegalArgumentException("Unknown type of DeleteCardResult");
                        }
                    }
                }
                // Reached for an empty list or for one holding only ordinal-1 values.
                return DeleteCardResult.OK;
            }
            case 3: {
                var value = (DanaEntry) input;
                // ofNullable turns a null key field into Optional.empty instead of throwing, and
                // every ofNullable branch below does the same.
                optional = Optional.ofNullable(((EntryKey) value.key).first);
                break;
            }
            case 4: {
                var value = (DanaEntry) input;
                optional = Optional.ofNullable(((EntryKey) value.key).second);
                break;
            }
            case 5: {
                var value = (FawryEntry) input;
                // Cases 5, 8 and 13 answer true for any input of the right type; an input of the
                // wrong type still throws ClassCastException from the cast.
                return true;
            }
            case 6: {
                var value = (FawryEntry) input;
                optional = Optional.ofNullable(((EntryKey) value.key).second);
                break;
            }
            case 7: {
                var value = (FawryEntry) input;
                optional = Optional.ofNullable(((EntryKey) value.key).first);
                break;
            }
            case 8: {
                var value = (AccountEntry) input;
                return true;
            }
            case 9: {
                var value = (AccountEntry) input;
                optional = Optional.ofNullable(((EntryKey) value.key).first);
                break;
            }
            case 10: {
                var value = (AccountEntry) input;
                optional = Optional.ofNullable(((EntryKey) value.key).second);
                break;
            }
            case 11: {
                var value = (ObjectHolder) input;
                optional = Optional.ofNullable(((EntryKey) value.key).first);
                break;
            }
            case 12: {
                var value = (ObjectHolder) input;
                optional = Optional.ofNullable(((EntryKey) value.key).second);
                break;
            }
            case 13: {
                var value = (PendingEntry) input;
                return true;
            }
            case 14: {
                var value = (PendingEntry) input;
                optional = Optional.ofNullable(((EntryKey) value.key).second);
                break;
            }
            case 15: {
                var value = (PendingEntry) input;
                optional = Optional.ofNullable(((EntryKey) value.key).first);
                break;
            }
            case 16: {
                var value = (Optional) input;
                // A present value is mapped by ValueMapper(6) into a MaybeSource. An empty
                // Optional becomes the empty Maybe, which completes without emitting.
                return (MaybeSource) value.map(new ValueMapper(6)).orElse(MaybeEmpty.INSTANCE);
            }
            case 18: {
                var value = (Money) input;
                optional = Optional.of(value);
                break;
            }
            case 21: {
                var value = (WrapperObject) input;
                optional = Optional.ofNullable(((EntryKey) value.key).first);
                break;
            }
            // Kinds 17, 19 and 20, and any other number without its own case, land here and must
            // then receive a WrapperObject. DualCardMapper's kind 22 relies on this branch.
            default: {
                var value = (WrapperObject) input;
                optional = Optional.ofNullable(((EntryKey) value.key).second);
                break;
            }
        }
        return optional;
    }
    @Override
    public Object create(ComponentContainer container) {
        // The container is passed on unchanged. Kinds 23 to 27 each choose a distinct registrar
        // method, and any other kind, including the Function kinds, falls to b.
        switch (kind) {
            case 23 :
                return com.google.firebase.sessions.FirebaseSessionsRegistrar.f(container);
            case 24 :
                return com.google.firebase.sessions.FirebaseSessionsRegistrar.e(container);
            case 25 :
                return com.google.firebase.sessions.FirebaseSessionsRegistrar.d(container);
            case 26 :
                return com.google.firebase.sessions.FirebaseSessionsRegistrar.c(container);
            case 27 :
                return com.google.firebase.sessions.FirebaseSessionsRegistrar.a(container);
            default:
                return com.google.firebase.sessions.FirebaseSessionsRegistrar.b(container);
        }
    }
    @Override
    public boolean test(Object input) {
        // Every branch returns the unboxed Boolean, so the predicate passes true and rejects false
        // for any kind. A null input throws NullPointerException on unboxing.
        boolean result;
        var value = (Boolean) input;
        switch (kind) {
            case 17: {
                result = value.booleanValue();
                break;
            }
            case 19: {
                result = value.booleanValue();
                break;
            }
            default:
                result = value.booleanValue();
        }
        return result;
    }
    @Override
    public Object apply(Object input, Object second) {
        // Never reads kind: it pairs the list with the Long in an OfferEvent, and an argument of
        // another type throws ClassCastException.
        var list = (List) input;
        var number = (Long) second;
        return new OfferEvent(list, number);
    }
}
