/*
 * Writes into a PlaceHolder's place subject. Kind 0 wraps a PagingList in Optional.of. Any other
 * kind expects a ClearSignal and emits Optional.empty(), so subscribers see the favorites cleared.
 */
package app.location;

import dto.PagingList;

import signal.ClearSignal;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Optional;

public final class PlaceOptionalConsumer implements Consumer<Object> {
    public final int kind;
    public final PlaceHolder holder;

    @Override
    public final void accept(Object p) {
        switch (this.kind) {
            case 0:
                PagingList list = (PagingList) p;
                this.holder.place.onNext(Optional.of(list));
                break;
            default:
                // The cast only checks the type; nothing in the signal is read.
                ClearSignal obj = (ClearSignal) p;
                this.holder.place.onNext(Optional.empty());
                break;
        }
    }

    public PlaceOptionalConsumer(PlaceHolder holder, int kind) {
        super();
        this.kind = kind;
        this.holder = holder;
    }
}
