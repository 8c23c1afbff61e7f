package com.lanviren.taxi.driver.view

import core.ServiceContainer
import android.os.Bundle
import com.lanviren.taxi.driver.R
import base.BaseDialogActivity
import views.TimeInputViewFactory
import mapping.ActivityScreen

class DriverTimeInputActivity : BaseDialogActivity(), ActivityScreen {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    if (isFinishing) return
    ServiceContainer.setContentLayout(this, R.layout.activity_driver_time_input)
    // 5 is SOFT_INPUT_STATE_ALWAYS_VISIBLE, so the keyboard is shown whenever this window gets
    // focus. No adjust flag is set.
    window.setSoftInputMode(5)
  }
  @JvmField val titleView = lazy(LazyThreadSafetyMode.NONE, TimeInputViewFactory(this, 0))
  @JvmField val timeInput = lazy(LazyThreadSafetyMode.NONE, TimeInputViewFactory(this, 1))
  @JvmField val startTimeField = lazy(LazyThreadSafetyMode.NONE, TimeInputViewFactory(this, 2))
}
