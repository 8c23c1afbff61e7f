package tasks;

import android.view.View;

import app.dispatch.TypedHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Work posted to run later; kind 15 runs a queued view callback with the view that its holder
 * holds when it runs.
 */
public final class IndexedRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;

    public IndexedRunnable(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        switch (kind) {
            case 15:
                ((Function1<View, Unit>) value).invoke((View) ((TypedHolder) target).target);
                return;
            default:
                throw new IllegalStateException("No runnable of kind " + kind);
        }
    }
}
