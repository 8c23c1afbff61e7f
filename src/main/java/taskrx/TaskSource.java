/*
 * Turns a Play services Task into an RxJava Single. Subscribing registers one completion listener,
 * which gives the emitter a single success or a single error.
 */
package taskrx;

import com.google.android.gms.tasks.Task;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

/**
 * Emits a Play services task's result, or its failure, once the task completes.
 */
public final class TaskSource implements SingleOnSubscribe<Object> {

    public final Task<?> task;

    public TaskSource(Task<?> task) {
        this.task = task;
    }

    @Override
    public void subscribe(SingleEmitter<Object> emitter) {
        task.addOnCompleteListener(done -> {
            if (done.isSuccessful()) {
                Object result = done.getResult();
                // A Single cannot emit null, so a successful task with a null result becomes a
                // NullPointerException error.
                if (result != null) {
                    emitter.onSuccess(result);
                } else {
                    emitter.onError(new NullPointerException("The task completed with no result"));
                }
            } else if (done.isCanceled()) {
                // A cancelled task fails with CancellationException, which
                // ErrorUtils.isCancellation recognises as a cancellation.
                emitter.onError(new java.util.concurrent.CancellationException("The task was cancelled"));
            } else {
                emitter.onError(done.getException());
            }
        });
    }
}
