package app.presenter

import driver.StateModel
import io.reactivex.rxjava3.functions.Function

/**
 * Maps the result of an online switch (kind 15): the state the server switched the driver to, which
 * the state model keeps; the result is whether the driver is online.
 */
class StateModelFunction(@JvmField val model: StateModel, @JvmField val kind: Int) : Function<Any, Any> {

    override fun apply(state: Any): Any {
        model.apply(state)
        return model.isOnline
    }
}
