/*
 * Completes a Single from a Google Play services task once the task finishes, with the behaviour
 * chosen by kind.
 */
package listeners;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import io.reactivex.rxjava3.core.SingleEmitter;

/**
 * Hands a finished task to a Single: kind 5 emits the task's result, or its error when it failed.
 */
public final class EmitterListener<T> implements OnCompleteListener<T> {
    public final SingleEmitter<? super T> emitter;
    public final int kind;

    public EmitterListener(SingleEmitter<? super T> emitter, int kind) {
        this.emitter = emitter;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task<T> task) {
        switch (kind) {
            case 5:
                if (task.isSuccessful()) {
                    emitter.onSuccess(task.getResult());
                } else {
                    emitter.onError(task.getException());
                }
                return;
            default:
                // Any other kind fails only when the task completes, not when the listener is
                // built; a listener made with kind 4 throws here.
                throw new IllegalStateException("No task listener of kind " + kind);
        }
    }
}
