package core.executor;

import static org.junit.Assert.assertEquals;

import components.QualifiedKey;
import concurrent.BackgroundQualifier;
import concurrent.BlockingQualifier;
import concurrent.LightweightQualifier;
import concurrent.UiThreadQualifier;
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
        Class<?>[] qualifiers = {BackgroundQualifier.class, LightweightQualifier.class, BlockingQualifier.class, UiThreadQualifier.class};
        java.util.Map<QualifiedKey, Executor> executors = new java.util.HashMap<>();
        for (Class<?> qualifier : qualifiers) {
            executors.put(new QualifiedKey(qualifier, Executor.class), task -> ran.add(qualifier.getSimpleName()));
        }
        ExecutorFactory[] factories = {ExecutorFactory.BACKGROUND_FACTORY, ExecutorFactory.LIGHTWEIGHT_FACTORY,
                ExecutorFactory.BLOCKING_FACTORY, ExecutorFactory.UI_FACTORY, new ExecutorFactory(7)};
        for (ExecutorFactory factory : factories) {
            CoroutineDispatcher dispatcher = (CoroutineDispatcher) factory.create(executors::get);
            dispatcher.dispatch(EmptyCoroutineContext.INSTANCE, () -> { });
        }
        assertEquals(List.of("BackgroundQualifier", "LightweightQualifier", "BlockingQualifier",
                "UiThreadQualifier", "UiThreadQualifier"), ran);
    }
}
