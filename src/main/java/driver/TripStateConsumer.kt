package driver

import io.reactivex.rxjava3.functions.Consumer

/**
 * Feeds the trip state handler, by kind: 1 the state the active offers mean, 2 an order event (the
 * running order is chosen again), 3 a state set from outside (the main page's, each time it
 * starts), 4 the driver's location.
 */
class TripStateConsumer(@JvmField val handler: TripStateHandler, @JvmField val kind: Int) : Consumer<Any> {

    override fun accept(value: Any) {
        when (kind) {
            1 -> if (handler.state != value as Int) handler.setState(value)
            3 -> handler.setState(value as Int)
            2 -> handler.owner.updateRunningOrder()
            else -> handler.locationTracker.last = value
        }
    }
}
