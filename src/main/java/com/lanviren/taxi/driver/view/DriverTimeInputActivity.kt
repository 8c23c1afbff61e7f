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
  private val lazyTimeField0 = lazy(LazyThreadSafetyMode.NONE, TimeInputViewFactory(this, 0))
  private val lazyTimeField1 = lazy(LazyThreadSafetyMode.NONE, TimeInputViewFactory(this, 1))
  private val lazyTimeField2 = lazy(LazyThreadSafetyMode.NONE, TimeInputViewFactory(this, 2))
}
