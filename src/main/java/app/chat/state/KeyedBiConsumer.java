/*
 * A BiConsumer whose type code picks one of three behaviours. Codes 0 and 1 act as map forEach
 * callbacks that delete a key from a PendingMap or CancelMap when the stored entry's ChatEntryKey
 * id equals the address given as argument. Any other code takes an action string and a
 * SingleEmitter and wires a deferred token request into that emitter. target and argument are
 * untyped and cast per branch, so a mismatched pairing fails with ClassCastException only when
 * accept runs.
 */
package app.chat.state;

import model.Address;

import app.captcha.ChatRequest;
import app.captcha.RecaptchaV3Manager;
import app.core2.TokenSupplier;
import app.rx.SingleResultConsumer;
import app.wrap.WrapperObject;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.functions.Supplier;

import java.util.function.BiConsumer;

import chat.ChatEntryKey;
import storage.StoredEntry;
import subscription.SubscriptionEntry;

public final class KeyedBiConsumer implements BiConsumer {

    public final int type;

    /**
     * target is the map holder or RecaptchaV3Manager the branch acts on; argument is the address
     * to match or the ChatRequest.
     */
    public KeyedBiConsumer(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    public final Object target;

    public final Object argument;

    @Override
    public final void accept(Object obj, Object obj2) {
        Address address;
        switch (this.type) {
            case 0:
                address = (Address) obj;
                StoredEntry storedEntry = (SubscriptionEntry) obj2;
                PendingMap pendingMap = (PendingMap) this.target;
                // The map key is what gets removed, while the comparison uses the id inside the
                // entry's ChatEntryKey.
                if (((ChatEntryKey) storedEntry.key).id.equals((Address) this.argument)) {
                    pendingMap.entries.remove(address);
                    return;
                }
                return;
            case 1:
                address = (Address) obj;
                StoredEntry storedEntry2 = (WrapperObject) obj2;
                CancelMap cancelMap = (CancelMap) this.target;
                if (((ChatEntryKey) storedEntry2.key).id.equals((Address) this.argument)) {
                    // Removing from a HashMap during its own forEach throws
                    // ConcurrentModificationException, which is why MultiAction code 4 passes this
                    // callback a copy of the map.
                    cancelMap.entries.remove(address);
                    return;
                }
                return;
            default:
                String action = (String) obj;
                SingleEmitter singleEmitter = (SingleEmitter) obj2;
                RecaptchaV3Manager recaptchaV3Manager = (RecaptchaV3Manager) this.target;
                // Default: builds the token request for the given action, then forwards success
                // and error to the emitter.
                Single single = Single.defer((Supplier) new TokenSupplier(recaptchaV3Manager, (ChatRequest) this.argument, action, 1));
                // setDisposable ties the inner subscription to the emitter, so disposing the outer
                // Single disposes the request; the consumer with code 2 is the success handler and
                // code 1 the error handler.
                singleEmitter.setDisposable(single.subscribe(new SingleResultConsumer(singleEmitter, 2), new SingleResultConsumer(singleEmitter, 1)));
                return;
        }
    }

    /**
     * Every code uses the interface default composition.
     */
    @Override // java.util.function.BiConsumer
    public final BiConsumer andThen(BiConsumer biConsumer) {
        switch (this.type) {
            case 0:
                return BiConsumer.super.andThen(biConsumer);
            case 1:
                return BiConsumer.super.andThen(biConsumer);
            default:
                return BiConsumer.super.andThen(biConsumer);
        }
    }
}
