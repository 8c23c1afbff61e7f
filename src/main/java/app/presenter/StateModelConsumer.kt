package app.presenter

import driver.StateModel
import io.reactivex.rxjava3.functions.Consumer

/**
 * Feeds the online state model: kind 0 each status that the server sends, kind 1 a reset of the
 * status (the driver is offline).
 */
class StateModelConsumer(@JvmField val model: StateModel, @JvmField val kind: Int) : Consumer<Any> {

    override fun accept(value: Any) {
        when (kind) {
            0 -> model.apply(value)
            else -> model.setOnline(false)
        }
    }
}
