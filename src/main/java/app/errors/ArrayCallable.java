package app.errors;

import app.message.RemoteFailure;

import io.reactivex.rxjava3.functions.Supplier;

import java.util.Arrays;

/**
 * Makes, on each call, the failure for the given values: a RemoteFailure that names them.
 */
public final class ArrayCallable implements Supplier<Throwable> {
    public final Object[] args;

    public ArrayCallable(Object[] args) {
        this.args = args;
    }

    @Override
    public Throwable get() {
        return new RemoteFailure("No reply is given to " + Arrays.toString(args));
    }
}
