package app.payment;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

/**
 * Waits for the session's payment: payment gets it once, when the session has one.
 */
public final class PaymentHolder {
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final BehaviorSubject<Object> payment = BehaviorSubject.create();
}
