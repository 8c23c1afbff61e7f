/*
 * Writes into a DetailHolder's detail subject. Kind 0 wraps a PlaceSummary in Optional.of. Any
 * other kind expects a ClearSignal and emits Optional.empty(), so subscribers can tell that the
 * detail has been cleared.
 */
package app.location;

import dto.PlaceSummary;

import signal.ClearSignal;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Optional;

public final class DetailOptionalConsumer implements Consumer<Object> {
    public final int kind;
    public final DetailHolder holder;

    @Override
    public final void accept(Object p) {
        switch (this.kind) {
            case 0:
                PlaceSummary summary = (PlaceSummary) p;
                this.holder.detail.onNext(Optional.of(summary));
                break;
            default:
                // The cast only checks that the signal has the right type; nothing is read from
                // it, and an item of another type throws ClassCastException.
                ClearSignal obj = (ClearSignal) p;
                this.holder.detail.onNext(Optional.empty());
                break;
        }
    }

    public DetailOptionalConsumer(DetailHolder holder, int kind) {
        super();
        this.kind = kind;
        this.holder = holder;
    }
}
