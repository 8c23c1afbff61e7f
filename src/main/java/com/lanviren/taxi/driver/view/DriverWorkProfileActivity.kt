package com.lanviren.taxi.driver.view

import com.lanviren.taxi.driver.R
import core.ServiceContainer
import android.os.Bundle
import workprofile.WorkProfileScreen
import driver.ui.BaseProgressActivity
import driver.ui.WorkProfileViewFactory

class DriverWorkProfileActivity : BaseProgressActivity(), WorkProfileScreen {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ServiceContainer.setContentLayout(this, R.layout.activity_driver_work_profile)
    }
    /**
     * Indexes 0 to 4 each appear once. There is no locking, so read these only from the main
     * thread, or a factory may run twice.
     */
    @JvmField val profileList = lazy(LazyThreadSafetyMode.NONE, WorkProfileViewFactory(this, 4))
    @JvmField val profileLabel = lazy(LazyThreadSafetyMode.NONE, WorkProfileViewFactory(this, 1))
    @JvmField val firstTextItem = lazy(LazyThreadSafetyMode.NONE, WorkProfileViewFactory(this, 0))
    @JvmField val secondTextItem = lazy(LazyThreadSafetyMode.NONE, WorkProfileViewFactory(this, 3))
    @JvmField val profileButton = lazy(LazyThreadSafetyMode.NONE, WorkProfileViewFactory(this, 2))
}
