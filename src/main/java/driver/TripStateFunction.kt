package driver

import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate

/**
 * For the trip state handler: as a Function, the offers that are active mean the trip state 2 (on
 * the way) and none the state 0; as a Predicate, a location counts while a trip runs.
 */
class TripStateFunction(@JvmField val handler: TripStateHandler) : Function<Any, Any>, Predicate<Any> {

    override fun apply(offers: Any): Any = if ((offers as Collection<*>).isEmpty()) 0 else TripStateHandler.ON_THE_WAY

    override fun test(location: Any): Boolean = handler.state != 0
}
