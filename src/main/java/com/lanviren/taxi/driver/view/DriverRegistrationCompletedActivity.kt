package com.lanviren.taxi.driver.view

import core.ServiceContainer
import registration.RegistrationCompletedScreen
import android.os.Bundle
import base.BaseDialogActivity
import views.RegistrationCompletedViewFactory

class DriverRegistrationCompletedActivity : BaseDialogActivity(), RegistrationCompletedScreen {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ServiceContainer.setContentLayout(this, R.layout.activity_driver_registration_completed)
    }
    /**
     * Indexes 0 to 3 each appear once. LazyThreadSafetyMode.NONE takes no lock, so all first reads
     * must happen on one thread.
     */
    private val lazyRegField0 = lazy(LazyThreadSafetyMode.NONE, RegistrationCompletedViewFactory(this, 3))
    private val lazyRegField1 = lazy(LazyThreadSafetyMode.NONE, RegistrationCompletedViewFactory(this, 2))
    private val lazyRegField2 = lazy(LazyThreadSafetyMode.NONE, RegistrationCompletedViewFactory(this, 0))
    private val lazyRegField3 = lazy(LazyThreadSafetyMode.NONE, RegistrationCompletedViewFactory(this, 1))
}
