package app.presenter

import io.reactivex.rxjava3.functions.Consumer
import traffic.TrafficStateController

/**
 * The main screen's consumers around its traffic controller: kind 0 the traffic events of the map,
 * kind 1 a driver gone from the drivers' control, kind 2 whether notifications need the driver.
 */
class TrafficConsumer(@JvmField val controller: TrafficStateController, @JvmField val kind: Int) : Consumer<Any> {

    override fun accept(value: Any) {
        val main = controller.owner as DriverMain
        when (kind) {
            0 -> controller.apply(value as Boolean)
            1 -> {
                main.busyDrivers.remove(value)
                main.activeDrivers.remove(value)
                main.updateJobsCount()
            }
            else -> {
                main.notificationBadgeVisible = value as Boolean
                main.updateNotificationBadge()
            }
        }
    }
}
