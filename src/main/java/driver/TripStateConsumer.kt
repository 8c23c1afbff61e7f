package driver

import io.reactivex.rxjava3.functions.Consumer

/**
 * Feeds the trip state handler, by kind: 1 the state the active offers mean, 2 an order event (the
 * running order is chosen again), 3 a state set from outside (the page that the driver's state
 * calls for, as the home step tells it), 4 the driver's location. The states that 1 and 3 bring
 * open no page: the home step opens the pages.
 */
class TripStateConsumer(@JvmField val handler: TripStateHandler, @JvmField val kind: Int) : Consumer<Any> {

    override fun accept(value: Any) {
        when (kind) {
            1 -> if (handler.state != value as Int) handler.setState(value, false)
            3 -> handler.setState(value as Int, false)
            2 -> handler.owner.updateRunningOrder()
            else -> handler.locationTracker.last = value
        }
    }
}
