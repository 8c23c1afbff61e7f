/*
 * Computes a provider's value once, under double-checked locking, then shares it; memoize returns
 * an existing Memoizer unchanged.
 */
package app.imaging;

import com.google.firebase.inject.Provider;

/**
 * A provider that asks its delegate once and then keeps giving the same value.
 */
public final class Memoizer implements Provider {
    private Provider delegate;
    private volatile Object value;
    private volatile boolean done;

    private Memoizer(Provider delegate) {
        this.delegate = delegate;
    }

    public static Provider memoize(Provider delegate) {
        return delegate instanceof Memoizer ? delegate : new Memoizer(delegate);
    }

    @Override
    public Object get() {
        if (!done) {
            synchronized (this) {
                if (!done) {
                    // If the delegate throws, done stays false and the next call asks again.
                    value = delegate.get();
                    done = true;
                    // Safe to drop the delegate here, because done is already true.
                    delegate = null;
                }
            }
        }
        return value;
    }
}
