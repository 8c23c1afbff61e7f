package common

import app.presenter.DriverMain
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function

/**
 * The main screen's step on its state store before going online (kind 27): the screen's badges
 * follow the store's state.
 */
class PresenterFunction(@JvmField val presenter: DriverMain, @JvmField val kind: Int) : Function<Any, Any> {

    override fun apply(stateStore: Any): Any = Completable.fromAction { presenter.updateNotificationBadge() }
}
