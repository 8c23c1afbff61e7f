package driver

import app.presenter.DriverMain
import io.reactivex.rxjava3.disposables.CompositeDisposable
import schedule.LocationSource

/**
 * The app's state as the main screen knows it: ON_THE_WAY (2) while the page of the running order
 * shows (the driver went back to the trip, or the home step opened it), the main page's (0) while
 * the driver is on it. It follows the offers, orders and states the session sends, and the driver's
 * location. The running order, and with it the back-to-trip button, is chosen while the driver is
 * on the main page.
 */
class TripStateHandler(@JvmField val owner: DriverMain) {
    @JvmField var state = 0
    @JvmField val presenter = ErrorReporter(owner)
    @JvmField val disposables = CompositeDisposable()
    @JvmField val locationTracker = LocationTracker(LocationSource())
    /** Opens the page of the driver's order (the host that opened the main page sets it). */
    @JvmField var trip: Runnable? = null

    /** The state; ON_THE_WAY opens the running order's page, unless told that the page opens elsewhere (opens false). */
    fun setState(state: Int, opens: Boolean = true) {
        this.state = state
        owner.backToTripEnabled = state != ON_THE_WAY
        owner.updateRunningOrder()
        if (opens && state == ON_THE_WAY && owner.runningOrder != null) {
            trip?.run()
        }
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
