package driver

import io.reactivex.rxjava3.functions.Consumer

/**
 * Feeds the trip state handler, by kind: 1 the state the active offers mean, 2 an order event (the
 * running order is chosen again), 3 a state the session set, 4 the driver's location.
 */
class TripStateConsumer(@JvmField val handler: TripStateHandler, @JvmField val kind: Int) : Consumer<Any> {

    override fun accept(value: Any) {
        when (kind) {
            1, 3 -> if (handler.state != value as Int) handler.setState(value)
            2 -> handler.owner.updateRunningOrder()
            else -> handler.locationTracker.last = value
        }
    }
}
