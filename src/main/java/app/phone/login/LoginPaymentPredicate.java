package app.phone.login;

import io.reactivex.rxjava3.functions.Predicate;

import model.ActiveSession;

/**
 * Kind 0 passes a session state of a signed-in driver; kind 1 passes while the holder is not
 * done.
 */
public final class LoginPaymentPredicate implements Predicate<Object> {
    public final LoginPaymentHolder holder;
    public final int kind;

    public LoginPaymentPredicate(LoginPaymentHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public boolean test(Object value) {
        return kind == 0 ? value instanceof ActiveSession : !holder.done;
    }
}
