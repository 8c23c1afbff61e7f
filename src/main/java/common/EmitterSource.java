package common;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

import java.util.UUID;

/**
 * Source of a Single, chosen by kind. Kind 6, which ProviderFactory makes, gives each subscriber a
 * new random id.
 */
public final class EmitterSource implements SingleOnSubscribe<Object> {
    public final int kind;

    public EmitterSource(int kind) {
        this.kind = kind;
    }

    @Override
    public void subscribe(SingleEmitter<Object> emitter) {
        emitter.onSuccess(UUID.randomUUID().toString());
    }
}
