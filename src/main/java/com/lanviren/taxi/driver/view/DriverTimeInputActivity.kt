package com.lanviren.taxi.driver.view

import core.ServiceContainer
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.ViewGroup
import android.view.WindowManager
import com.lanviren.taxi.driver.R
import app.action.TypedPayload
import app.command.TimePickerCommand
import app.event.TimePickerAction
import app.event.TimePickerEvent
import app.presenter.TimePickerPresenter
import app.screen.ScreenParams
import app.timepicker.VehicleInfoState
import app.view.ScreenView
import base.BaseDialogActivity
import views.TimeInputViewFactory
import mapping.ActivityScreen

/**
 * The time picker's page (TimePickerPresenter, which the offer screens open for the driver's
 * arrival time): the presenter's screen, where the driver enters the minutes and sets them; back
 * leaves without a time.
 */
class DriverTimeInputActivity : BaseDialogActivity(), ActivityScreen {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    if (isFinishing) return
    ServiceContainer.setContentLayout(this, R.layout.activity_driver_time_input)
    // ALWAYS_VISIBLE, so the keyboard is shown whenever this window gets focus. No adjust flag
    // is set.
    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
    picker = openPage { show(it as TypedPayload) } as TimePickerPresenter
    val root = findViewById<ViewGroup>(R.id.time_input_root)
    val screen = picker.createScreen(ScreenParams(root)) as ScreenView
    root.addView(screen.root)
    val views = screen.binding as VehicleInfoState
    this.views = views
    views.backButton.view.setOnClickListener { picker.handleEvent(TimePickerEvent(TimePickerAction.CANCEL, null)) }
    views.notifier.view.setOnClickListener { picker.handleEvent(TimePickerEvent(TimePickerAction.SET, null)) }
    (views.docStore.view as android.widget.TextView).addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
      override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
      // The minutes entered; none while the field is empty.
      override fun afterTextChanged(text: Editable) {
        picker.handleEvent(TimePickerEvent(TimePickerAction.UPDATE, text.toString().toIntOrNull()))
      }
    })
  }

  lateinit var picker: TimePickerPresenter
  /** The views of the picker's screen; null until it is built. */
  var views: VehicleInfoState? = null

  /** A command of the picker: Set time is enabled while minutes are entered. */
  fun show(command: TypedPayload) {
    if (command.type == TimePickerCommand.ENABLE_SET_TIME) {
      views?.notifier?.setEnabled(command.payload as Boolean)
    }
  }

  @Deprecated("The system's back leaves the picker without a time.")
  override fun onBackPressed() {
    picker.handleEvent(TimePickerEvent(TimePickerAction.CANCEL, null))
  }

  @JvmField val titleView = lazy(LazyThreadSafetyMode.NONE, TimeInputViewFactory(this, 0))
  @JvmField val timeInput = lazy(LazyThreadSafetyMode.NONE, TimeInputViewFactory(this, 1))
  @JvmField val startTimeField = lazy(LazyThreadSafetyMode.NONE, TimeInputViewFactory(this, 2))
}
