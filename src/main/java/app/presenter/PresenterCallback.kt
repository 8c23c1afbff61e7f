package app.presenter

import screens.DriverMainEvent

/**
 * Callbacks of the main screen: kind 0 when the traffic layer's state changed, kind 1 when the
 * driver's online state changed.
 */
class PresenterCallback(@JvmField val presenter: DriverMain, @JvmField val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0 -> presenter.sendEvent(DriverMainEvent.SET_TRAFFIC_STATE, presenter.trafficStateController.state.enabled)
            else -> presenter.updateNotificationBadge()
        }
    }
}
