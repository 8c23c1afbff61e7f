package app.presenter;

import app.domain.usecase.PayoutStream;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Collection;
import java.util.Map;

import payout.Location;

/**
 * Routes the session's payout changes into the payment screen's payouts. Kind 0 takes an updated
 * payout; kind 1 the ids of removed ones, after which readiness is recomputed.
 */
public final class CallbackDispatcher implements Consumer {
    public final PayoutStream payouts;
    public final int kind;

    public CallbackDispatcher(PayoutStream payouts, int kind) {
        this.payouts = payouts;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        if (kind == 0) {
            payouts.addPayout((Location) value);
            return;
        }
        Map known = (Map) payouts.payload;
        if (value instanceof Collection) {
            known.keySet().removeAll((Collection) value);
        } else {
            known.remove(value);
        }
        payouts.updateReady();
    }
}
