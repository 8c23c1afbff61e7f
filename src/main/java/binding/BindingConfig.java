package binding;

import io.reactivex.rxjava3.core.Scheduler;

/**
 * What a screen's event bindings need from the screen: the scheduler on which its events are
 * delivered.
 */
public interface BindingConfig {

    Scheduler getScheduler();
}
