package app.bridge;

import java.util.function.Consumer;
import java.util.function.Supplier;

import app.data.action.ScreenTransition;
import app.flow.FlowHandle;
import app.host.StepHost;
import app.navigation.Navigator;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * One step of the app's start: the host starts it, and it stays active until it is released.
 */
public abstract class AppStep {
    public final StepHost host;
    public final CompositeDisposable subscriptions = new CompositeDisposable();
    public boolean released;
    /** Set by complete(), cleared by reset(); the host's sequence skips a finished step. */
    public boolean finished;

    protected AppStep(StepHost host) {
        this.host = host;
    }

    public abstract boolean isCompleted();

    public abstract void start();

    public abstract String getStepName();

    public boolean isActive() {
        return !released;
    }

    /** The step is done: the host's sequence goes on to the next step not done. */
    public void complete() {
        finished = true;
        host.stepSequence.restart();
    }

    /** The step is to be done again. */
    public void reset() {
        finished = false;
    }

    /** The sequence leaves the step for another: its subscriptions are dropped. */
    public void stop() {
        subscriptions.clear();
    }

    public Navigator navigator() {
        return host.navigator;
    }

    /** Logs a page that the step starts. */
    public void track(String method, Integer requestCode, ScreenTransition transition) {
        host.log.debug(getStepName() + "." + method + "(" + requestCode + ", " + transition + ")");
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
