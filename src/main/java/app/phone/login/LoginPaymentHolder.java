package app.phone.login;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * Waits, on the login screen, for the signed-in driver's session.
 */
public final class LoginPaymentHolder {
    public final CompositeDisposable disposables = new CompositeDisposable();
    public boolean done;
}
