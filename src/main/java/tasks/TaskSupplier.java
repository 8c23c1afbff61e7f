package tasks;

import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Supplier;

/**
 * A task built when its turn comes (kind 13: the main screen's step on the state store): the task
 * that the function makes of the target.
 */
public final class TaskSupplier implements Supplier<CompletableSource> {
    public final int kind;
    public final Object target;
    public final Function<Object, Object> task;

    public TaskSupplier(int kind, Object target, Function<Object, Object> task) {
        this.kind = kind;
        this.target = target;
        this.task = task;
    }

    @Override
    public CompletableSource get() throws Throwable {
        return (CompletableSource) task.apply(target);
    }
}
