package common

import app.presenter.DriverMain

/**
 * Runs on the main screen once it has started (kind 3): the driver is told when no channel is on.
 */
class PresenterRunnable(@JvmField val presenter: DriverMain, @JvmField val kind: Int) : Runnable {

    override fun run() {
        presenter.checkChannels(true)
    }
}
