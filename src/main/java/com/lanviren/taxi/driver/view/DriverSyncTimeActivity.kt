package com.lanviren.taxi.driver.view

import com.lanviren.taxi.driver.R
import core.ServiceContainer
import synctime.SyncTimeScreen
import android.os.Bundle
import android.widget.Button
import app.bridge.MultiActionConsumer
import clicks.ClickListenerAdapter
import views.SyncTimeViewFactory
import base.ActivityContext

class DriverSyncTimeActivity : ActivityContext(), SyncTimeScreen {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must come before the lookup below. With no content set, findViewById returns null
        // and setOnClickListener throws.
        ServiceContainer.setFullScreenLayout(this, R.layout.activity_driver_sync_time)
        findViewById<Button>(R.id.retry_btn).setOnClickListener(ClickListenerAdapter(MultiActionConsumer(this, 23)))
    }
    /**
     * Indexes 0 to 6 each appear once. These are created before onCreate runs.
     */
    @JvmField val syncButton = lazy(SyncTimeViewFactory(this, 4))
    @JvmField val titleView = lazy(SyncTimeViewFactory(this, 3))
    @JvmField val messageView = lazy(SyncTimeViewFactory(this, 0))
    @JvmField val deviceTimeView = lazy(SyncTimeViewFactory(this, 1))
    @JvmField val serverTimeView = lazy(SyncTimeViewFactory(this, 2))
    @JvmField val deviceTimeItem = lazy(SyncTimeViewFactory(this, 5))
    @JvmField val serverTimeItem = lazy(SyncTimeViewFactory(this, 6))
}
