package locations

import driver.TripStateHandler
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import offerdata.Route

/**
 * Steps of the trip handler's location stream: kind 1 takes an update while the tracker's source
 * runs; kind 0 drops a location equal to the last one the tracker kept.
 */
class LocationMapper(@JvmField val tracker: TripStateHandler.LocationTracker, @JvmField val kind: Int) : Function<Any, ObservableSource<Any>> {

    override fun apply(value: Any): ObservableSource<Any> = when (kind) {
        1 -> if (tracker.source.running) Observable.just(value) else Observable.empty()
        else -> if (value == tracker.last) Observable.empty() else Observable.just(value)
    }

    companion object {
        /** The point where an offer's route ends; fallback when the route gives none. */
        @JvmStatic
        fun fromRoute(route: Route?, fallback: Any?): Any? = route?.destination ?: fallback
    }
}
