/*
 * Looks up a Firebase-qualified Executor in a ComponentContainer and wraps it as a coroutine
 * dispatcher. A kind of 0, 1 or 2 selects Background, Lightweight or Blocking. Any other value,
 * including 3, selects UiThread. The companion holds one shared factory for each kind.
 */
package core.executor

import com.google.firebase.annotations.concurrent.Background
import com.google.firebase.annotations.concurrent.Blocking
import com.google.firebase.annotations.concurrent.Lightweight
import com.google.firebase.annotations.concurrent.UiThread
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Qualified
import java.util.concurrent.Executor
import kotlinx.coroutines.asCoroutineDispatcher

class ExecutorFactory(val kind: Int) : ComponentFactory<Any> {

    override fun create(registry: ComponentContainer): Any {
        val executor = when (kind) {
            0 -> registry.get(Qualified.qualified(Background::class.java, Executor::class.java))
            1 -> registry.get(Qualified.qualified(Lightweight::class.java, Executor::class.java))
            2 -> registry.get(Qualified.qualified(Blocking::class.java, Executor::class.java))
            else -> registry.get(Qualified.qualified(UiThread::class.java, Executor::class.java))
        }

        // Each call to create wraps the executor in a new dispatcher. The return type is Any so
        // that it fits ComponentFactory<Any>.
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
