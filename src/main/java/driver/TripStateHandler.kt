package driver

import app.presenter.DriverMain
import io.reactivex.rxjava3.disposables.CompositeDisposable
import schedule.LocationSource

/**
 * The driver's trip state on the main screen (2 is on the way to the client): it follows the
 * offers, orders and states the session sends, and the driver's location.
 */
class TripStateHandler(@JvmField val owner: DriverMain) {
    @JvmField var state = 0
    @JvmField val presenter = ErrorReporter(owner)
    @JvmField val disposables = CompositeDisposable()
    @JvmField val locationTracker = LocationTracker(LocationSource())

    fun setState(state: Int) {
        this.state = state
        owner.backToTripEnabled = state == ON_THE_WAY
        owner.updateRunningOrder()
    }

    /** Reports a wrong state change in the main screen's log. */
    class ErrorReporter(@JvmField val owner: DriverMain) {
        fun reportError(error: Throwable) {
            owner.logger.error("Trip state", error)
        }
    }

    /** The driver's location as the handler follows it: its source and the last location. */
    class LocationTracker(@JvmField val source: LocationSource) {
        @JvmField var last: Any? = null
    }

    companion object {
        const val ON_THE_WAY = 2
    }
}
