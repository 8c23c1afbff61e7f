/*
 * Feeds repository events into a PayoutStream. Variant 0 adds each emitted Location through
 * addPayout, and any other variant removes the emitted id from the stream's payload map.
 */
package app.presenter;

import app.domain.usecase.PayoutStream;
import payout.Location;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.HashMap;

public final class MenuStateConsumer implements Consumer {
    public final int variant;
    public final PayoutStream stream;

    public MenuStateConsumer(PayoutStream payoutStream, int i) {
        this.variant = i;
        this.stream = payoutStream;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        switch (this.variant) {
            case 0:
                // The cast throws ClassCastException if the subscribed source emits anything but a
                // Location.
                this.stream.addPayout((Location) obj);
                return;
            default:
                PayoutStream payoutStream = this.stream;
                // remove returns null for an unknown id, so updateReady runs only when a pending
                // entry was actually removed.
                if (((HashMap) payoutStream.payload).remove((String) obj) != null) {
                    payoutStream.updateReady();
                    return;
                }
                return;
        }
    }
}
