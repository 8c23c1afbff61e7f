/*
 * Checks that each ExecutorFactory constant resolves the Firebase executor registered under its
 * own qualifier, and that a factory built as new ExecutorFactory(7) also reaches the UiThread
 * executor. Each registered executor records its qualifier's simple name and drops the task, so
 * the "ran" list shows, in order, which executor each created dispatcher handed its work to.
 */
package core.executor;

import static org.junit.Assert.assertEquals;

import com.google.firebase.annotations.concurrent.Background;
import com.google.firebase.annotations.concurrent.Blocking;
import com.google.firebase.annotations.concurrent.Lightweight;
import com.google.firebase.annotations.concurrent.UiThread;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.components.Qualified;
import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import org.junit.Test;

public class ExecutorFactoryTest {

    @Test
    public void eachFactoryDispatchesOnItsQualifiedExecutor() {
        List<String> ran = new ArrayList<>();
        List<Class<? extends Annotation>> qualifiers = List.of(Background.class, Lightweight.class, Blocking.class, UiThread.class);
        // Runnable::run is the runtime's own executor, so component setup runs inline on the test
        // thread.
        ComponentRuntime.Builder executors = ComponentRuntime.builder(Runnable::run);
        for (Class<? extends Annotation> qualifier : qualifiers) {
            // The task is never run. Only the qualifier's name is recorded, which is enough to
            // identify the executor.
            Executor executor = task -> ran.add(qualifier.getSimpleName());
            executors.addComponent(Component.of(executor, Qualified.qualified(qualifier, Executor.class)));
        }
        ComponentRuntime container = executors.build();
        ExecutorFactory[] factories = {ExecutorFactory.BACKGROUND_FACTORY, ExecutorFactory.LIGHTWEIGHT_FACTORY,
                ExecutorFactory.BLOCKING_FACTORY, ExecutorFactory.UI_FACTORY, new ExecutorFactory(7)};
        for (ExecutorFactory factory : factories) {
            // The factory returns a CoroutineDispatcher over the executor it resolved, and
            // dispatching one empty block adds exactly one entry for that factory.
            CoroutineDispatcher dispatcher = (CoroutineDispatcher) factory.create(container);
            dispatcher.dispatch(EmptyCoroutineContext.INSTANCE, () -> { });
        }
        assertEquals(List.of("Background", "Lightweight", "Blocking", "UiThread", "UiThread"), ran);
    }
}
