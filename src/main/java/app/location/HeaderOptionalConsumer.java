/*
 * Writes into a HeaderHolder's header subject. Kind 0 wraps a PlaceRecord in Optional.of. Any
 * other kind expects a ClearSignal and emits Optional.empty(), so the header reads as cleared
 * after a connection-state signal.
 */
package app.location;

import model.PlaceRecord;

import signal.ClearSignal;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Optional;

public final class HeaderOptionalConsumer implements Consumer<Object> {
    public final int kind;
    public final HeaderHolder holder;

    @Override
    public final void accept(Object p) {
        switch (this.kind) {
            case 0:
                PlaceRecord record = (PlaceRecord) p;
                this.holder.header.onNext(Optional.of(record));
                break;
            default:
                // The signal is cast only to check its type; nothing in it is read.
                ClearSignal obj = (ClearSignal) p;
                this.holder.header.onNext(Optional.empty());
                break;
        }
    }

    public HeaderOptionalConsumer(HeaderHolder holder, int kind) {
        super();
        this.kind = kind;
        this.holder = holder;
    }
}
