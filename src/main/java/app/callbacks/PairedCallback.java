package app.callbacks;

import app.events.PaymentEvent;
import app.events.PaymentEventType;
import app.payment.PaymentArgs;
import app.presenter.PaymentPresenter;

import channels.ChannelMatcher;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.function.Consumer;

/**
 * A callback with two captured values, chosen by kind. 2: once the config is known, the payment
 * screen (first) waits for the session's update of the payment order that its args (second) name,
 * and then handles the payment as processed.
 */
public final class PairedCallback implements Consumer {
    public final int kind;
    public final Object first;
    public final Object second;

    public PairedCallback(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void accept(Object config) {
        PaymentPresenter presenter = (PaymentPresenter) first;
        PaymentArgs args = (PaymentArgs) second;
        Disposable subscription = presenter.session().tripInfoSubject
                .filter(new ChannelMatcher(args.orderId, 3))
                .firstElement()
                .subscribe(update -> presenter.handleEvent(new PaymentEvent(PaymentEventType.PAYMENT_PROCESSED, null)));
        presenter.disposables.add(subscription);
    }
}
