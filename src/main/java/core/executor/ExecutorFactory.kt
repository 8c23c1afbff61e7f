package core.executor

import components.InstanceFactory
import components.QualifiedKey
import concurrent.BackgroundQualifier
import concurrent.BlockingQualifier
import concurrent.LightweightQualifier
import concurrent.UiThreadQualifier
import java.util.concurrent.Executor
import kotlinx.coroutines.asCoroutineDispatcher
import pricing.ServiceRegistry

class ExecutorFactory(val kind: Int) : InstanceFactory {

    override fun create(registry: ServiceRegistry): Any {
        // Kinds 0, 1 and 2 pick the background, lightweight and blocking executors. Any other
        // value, not only 3, falls back to the UI-thread executor.
        val executor = when (kind) {
            0 -> registry.get(QualifiedKey(BackgroundQualifier::class.java, Executor::class.java)) as Executor
            1 -> registry.get(QualifiedKey(LightweightQualifier::class.java, Executor::class.java)) as Executor
            2 -> registry.get(QualifiedKey(BlockingQualifier::class.java, Executor::class.java)) as Executor
            else -> registry.get(QualifiedKey(UiThreadQualifier::class.java, Executor::class.java)) as Executor
        }

        // Each create call wraps the resolved executor in a fresh dispatcher.
        return executor.asCoroutineDispatcher()
    }

    companion object {
        // Shared instances, one per executor qualifier.

        @JvmField
        val BACKGROUND_FACTORY = ExecutorFactory(0)

        @JvmField
        val LIGHTWEIGHT_FACTORY = ExecutorFactory(1)

        @JvmField
        val BLOCKING_FACTORY = ExecutorFactory(2)

        @JvmField
        val UI_FACTORY = ExecutorFactory(3)
    }
}
