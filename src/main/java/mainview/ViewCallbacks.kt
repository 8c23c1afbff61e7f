package mainview

import app.presenter.DriverMain
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function
import screens.DriverMainEvent

/**
 * The main screen's requests to its view (kind 9): the view asks the driver to resolve the
 * background restrictions; the argument says whether the driver allowed it before.
 */
class ViewCallbacks(@JvmField val presenter: DriverMain, @JvmField val kind: Int) : Function<Any, Any> {

    override fun apply(allowed: Any): Any = Completable.fromAction {
        presenter.sendEvent(DriverMainEvent.REQUEST_BACKGROUND_RESTRICTIONS, allowed)
    }
}
