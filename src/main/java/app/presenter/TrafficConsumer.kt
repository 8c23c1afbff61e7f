package app.presenter

import io.reactivex.rxjava3.functions.Consumer
import main.MainView
import traffic.TrafficStateController

/**
 * The main screen's consumers around its traffic controller: kind 0 the traffic events of the map,
 * kind 1 a driver gone from the drivers' control (off the map of the view attached), kind 2 whether
 * notifications need the driver.
 */
class TrafficConsumer(@JvmField val controller: TrafficStateController, @JvmField val kind: Int) : Consumer<Any> {

    override fun accept(value: Any) {
        val main = controller.owner as DriverMain
        when (kind) {
            0 -> controller.apply(value as Boolean)
            1 -> (controller.view as MainView?)?.doWithMap { it.drivers.remove(value) }
            else -> {
                main.notificationBadgeVisible = value as Boolean
                main.updateNotificationBadge()
            }
        }
    }
}
