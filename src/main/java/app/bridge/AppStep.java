package app.bridge;

import java.util.function.Consumer;
import java.util.function.Supplier;

import app.flow.FlowHandle;
import app.host.StepHost;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * One step of the app's start: the host starts it, and it stays active until it is released.
 */
public abstract class AppStep {
    public final StepHost host;
    public final CompositeDisposable subscriptions = new CompositeDisposable();
    public boolean released;

    protected AppStep(StepHost host) {
        this.host = host;
    }

    public abstract boolean isCompleted();

    public abstract void start();

    public abstract String getStepName();

    public boolean isActive() {
        return !released;
    }

    /**
     * Drops the step's subscriptions; the step is no longer active.
     */
    public void release() {
        released = true;
        subscriptions.clear();
    }

    /**
     * On subscription, makes the flow, starts its page with a new request code, and completes when
     * the flow is closed.
     */
    public final Completable openFlow(Supplier<?> flowFactory, Consumer<Integer> pageStarter) {
        return Completable.defer(() -> {
            FlowHandle flow = (FlowHandle) flowFactory.get();
            pageStarter.accept(host.nextRequestCode());
            return flow.closed;
        });
    }
}
