package app.presenter

import driverstatus.ConnectionStatus
import entity.ChannelSettings
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import model.WalletBalance
import main.MainView
import markers.MarkerInfo
import orders.JobChannel
import pricing.RideStatusSets
import session.SessionEvent as Order
import screens.DriverMainEvent

/**
 * The main screen's reactions to its streams, by kind (DriverMain names the class
 * PresenterConsumer): offers and orders (0-4, 7, 14-16), drivers (6), the connection and online
 * state (8, 10, 25, 26), notifications (11), balance (12), channels (13), SOS (17), the heatmap
 * (5, 18-20) and the drivers' control: the drivers on the map (6) and its switch (21-24).
 */
class DriverMainConsumer(@JvmField val presenter: DriverMain, @JvmField val kind: Int) : Consumer<Any> {

    override fun accept(value: Any) {
        val main = presenter
        when (kind) {
            // Offers and orders change what runs now and how many jobs there are.
            0, 1, 2, 3, 7, 14 -> main.updateJobsCount()
            4, 15 -> {
                // The driver's trips are the orders under way (from the start to the payment).
                val order = value as Order
                if (RideStatusSets.activeStates.contains(order.status)) {
                    main.tripsByKey[order.id.id] = order
                } else {
                    main.tripsByKey.remove(order.id.id)
                }
                main.updateRunningOrder()
            }
            16 -> {
                // A planned order came: its dialog shows once a view is attached, at once where one is.
                main.futureOrder = value as Order
                main.pendingFutureOrder = true
                if (main.attachedView != null) main.showFutureOrder()
            }
            5 -> main.updateHeatmapVisibility()
            // A driver near the driver goes on the map at its position.
            6 -> (main.attachedView as MainView?)?.doWithMap { it.drivers[(value as MarkerInfo).id] = value }
            8 -> {
                val state = value as ConnectionStatus
                main.lastDriverState = state
                main.sendEvent(DriverMainEvent.SET_DRIVER_ONLINE_STATE_VISIBLE, !(state == ConnectionStatus.BUSY_AVAILABLE_FOR_JOB && main.runningOrder != null))
            }
            9 -> main.logger.info("Statistics: $value")
            10 -> {
                main.onlineStateModel.isOnline = value as Boolean
                main.updateNotificationBadge()
            }
            11 -> {
                // Notifications are off: the badge asks the driver to turn them on.
                main.notificationBadgeVisible = true
                main.updateNotificationBadge()
            }
            12 -> {
                main.lastBalance = value as WalletBalance
                main.sendEvent(DriverMainEvent.SHOW_BALANCE, value)
                main.checkCreditDialog()
            }
            13 -> {
                // The driver's channels changed: the ones picked are those the driver works in.
                main.activeDrivers.clear()
                (value as ChannelSettings).selectedChannelIds?.forEach { main.activeDrivers.add(JobChannel(it)) }
                main.updateJobsCount()
                main.updateChannelsInfo()
                main.checkChannels(false)
            }
            17 -> {
                main.sosAddresses.clear()
                main.sosAddresses.addAll(value as List<String>)
            }
            18 -> main.heatmapLayer?.show(value as List<*>)
            19 -> main.logger.error("Heatmap request failed", value as Throwable)
            20, 21, 23 -> main.sendEvent(DriverMainEvent.SHOW_PROGRESS, value as Boolean)
            22, 24 -> main.sendEvent(DriverMainEvent.SET_DRIVERS_CONTROL_VALUE, value as Boolean)
            25 -> {
                // The online switch is under way: the toggle waits and progress shows.
                value as Disposable
                main.sendEvent(DriverMainEvent.SET_DRIVER_ONLINE_STATE_ENABLED, false)
                main.sendEvent(DriverMainEvent.SHOW_PROGRESS, true)
            }
            else -> main.updateNotificationBadge()
        }
    }
}
