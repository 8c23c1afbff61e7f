/*
 * Sets the registration-completed layout in onCreate and exposes four view fields. Each is built
 * by RegistrationCompletedViewFactory on its first read, with no locking. This class wires no
 * clicks and opens no presenter.
 */
package com.lanviren.taxi.driver.view

import core.ServiceContainer
import registration.RegistrationCompletedScreen
import android.os.Bundle
import com.lanviren.taxi.driver.R
import base.BaseDialogActivity
import views.RegistrationCompletedViewFactory

class DriverRegistrationCompletedActivity : BaseDialogActivity(), RegistrationCompletedScreen {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ServiceContainer.setContentLayout(this, R.layout.activity_driver_registration_completed)
    }
    @JvmField val secondaryButton = lazy(LazyThreadSafetyMode.NONE, RegistrationCompletedViewFactory(this, 3))
    @JvmField val primaryButton = lazy(LazyThreadSafetyMode.NONE, RegistrationCompletedViewFactory(this, 2))
    @JvmField val title = lazy(LazyThreadSafetyMode.NONE, RegistrationCompletedViewFactory(this, 0))
    @JvmField val message = lazy(LazyThreadSafetyMode.NONE, RegistrationCompletedViewFactory(this, 1))
}
