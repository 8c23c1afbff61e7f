package app.presenter

import io.reactivex.rxjava3.subjects.BehaviorSubject
import session.SessionEvent as Order
import ub.ScreenContext

/**
 * The main screen's own state: the order shown on it and the order the driver selected; its
 * lifecycle is true while the screen lives.
 */
class DriverMainScreen(@JvmField val context: ScreenContext) {
    @JvmField var order: Order? = null
    @JvmField var selectedOrder: Order? = null
    private val alive: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(true)

    fun setOrder(order: Order?) {
        this.order = order
    }

    fun lifecycle(): BehaviorSubject<Boolean> = alive

    fun release() {
        order = null
        selectedOrder = null
        alive.onNext(false)
        alive.onComplete()
    }
}
