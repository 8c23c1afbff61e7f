/*
 * Tells the driver that the device clock is wrong. onCreate opens the time-zone check presenter
 * and sends RETRY from the ActivityFieldSupplier(16) button. The retry_btn view gets its own click
 * adapter. show turns each check command into the wrong-type message, the server time, the device
 * time or the progress view.
 */
package com.lanviren.taxi.driver.view

import com.lanviren.taxi.driver.R
import core.ServiceContainer
import synctime.SyncTimeScreen
import android.os.Bundle
import android.widget.Button
import app.bridge.MultiActionConsumer
import app.command.IncorrectTimeType
import app.command.TimeCheckCommand
import app.event.TimeCheckAction
import app.event.TimeCheckEvent
import app.presentation.ActivityFieldSupplier
import app.presenter.TimeZoneCheckPresenter
import clicks.ClickListenerAdapter
import items.ButtonItemBase
import items.TextItemBase
import items.ViewItemBase
import mvp.BasePresenter
import views.SyncTimeViewFactory
import base.ActivityContext
import base.OpenedPage

class DriverSyncTimeActivity : ActivityContext(), SyncTimeScreen {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ServiceContainer.setFullScreenLayout(this, R.layout.activity_driver_sync_time)
        // This listener acts on the button found by R.id.retry_btn, not on the button that sends
        // RETRY below.
        findViewById<Button>(R.id.retry_btn).setOnClickListener(ClickListenerAdapter(MultiActionConsumer(this, 23)))
        // Every presenter message must be a BasePresenter.Command, or the cast throws.
        presenter = OpenedPage.open(this) { show(it as BasePresenter.Command) } as TimeZoneCheckPresenter
        (ActivityFieldSupplier(16).apply(this) as ButtonItemBase).setOnClick { presenter.handleEvent(TimeCheckEvent(TimeCheckAction.RETRY)) }
    }

    lateinit var presenter: TimeZoneCheckPresenter

    /** A command of the time check: what is wrong with the device's clock, the server's and the device's time, a sync under way. */
    fun show(command: BasePresenter.Command) {
        val payload = command.payload
        when (command.type) {
            // Only a TIMEZONE payload picks the wrong-timezone text; any other payload, null
            // included, picks wrong-time.
            TimeCheckCommand.SHOW_INCORRECT_TYPE -> (ActivityFieldSupplier(18).apply(this) as TextItemBase).setText(getString(
                if (payload == IncorrectTimeType.TIMEZONE) R.string.sync_time_wrong_timezone else R.string.sync_time_wrong_time))
            // The payload becomes the format argument of the server-time string.
            TimeCheckCommand.SHOW_CORRECT_TIMEZONE -> (ActivityFieldSupplier(20).apply(this) as TextItemBase).setText(getString(R.string.sync_time_server, payload))
            // The device's time shows only where the time zone alone is wrong.
            TimeCheckCommand.SHOW_INCORRECT_TIMEZONE -> {
                val device = ActivityFieldSupplier(19).apply(this) as TextItemBase
                // The device-time line is hidden when the payload is null.
                device.setVisible(payload != null)
                device.setText(getString(R.string.sync_time_device, payload))
            }
            // The payload is a Boolean that shows or hides the progress view.
            TimeCheckCommand.SHOW_PROGRESS -> (ActivityFieldSupplier(22).apply(this) as ViewItemBase).setVisible(payload as Boolean)
            else -> {}
        }
    }
    /**
     * These lazy fields use the default synchronized mode, each built through SyncTimeViewFactory
     * on its first read.
     */
    @JvmField val syncButton = lazy(SyncTimeViewFactory(this, 4))
    @JvmField val titleView = lazy(SyncTimeViewFactory(this, 3))
    @JvmField val messageView = lazy(SyncTimeViewFactory(this, 0))
    @JvmField val deviceTimeView = lazy(SyncTimeViewFactory(this, 1))
    @JvmField val serverTimeView = lazy(SyncTimeViewFactory(this, 2))
    @JvmField val retryItem = lazy(SyncTimeViewFactory(this, 5))
    @JvmField val progressItem = lazy(SyncTimeViewFactory(this, 6))
}
