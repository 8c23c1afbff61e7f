/*
 * Kotlin zero-argument function whose invoke builds a new Handler on the main looper at every
 * call; INSTANCE is one shared arity-0 instance.
 */
package handlers;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class MainHandlerProvider extends Lambda implements Function0 {
    public static final MainHandlerProvider INSTANCE = new MainHandlerProvider(0);

    @Override
    public final Object invoke() {
        return new Handler(Looper.getMainLooper());
    }

    public MainHandlerProvider(int arity) {
        super(arity);
    }
}
