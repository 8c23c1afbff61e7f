package com.lanviren.taxi.driver.view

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
    private val lazyProfileField0 = lazy(LazyThreadSafetyMode.NONE, WorkProfileViewFactory(this, 4))
    private val lazyProfileField1 = lazy(LazyThreadSafetyMode.NONE, WorkProfileViewFactory(this, 1))
    private val lazyProfileField2 = lazy(LazyThreadSafetyMode.NONE, WorkProfileViewFactory(this, 0))
    private val lazyProfileField3 = lazy(LazyThreadSafetyMode.NONE, WorkProfileViewFactory(this, 3))
    private val lazyProfileField4 = lazy(LazyThreadSafetyMode.NONE, WorkProfileViewFactory(this, 2))
}
