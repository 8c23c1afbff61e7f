package com.lanviren.taxi.driver.view

import com.lanviren.taxi.driver.R
import core.ServiceContainer
import android.os.Bundle
import views.WorkingRadiusActions
import views.WorkingRadiusViewFactory
import display.Visibility
import mapcallbacks.MapReadyCallback as MapCallback
import midevia.MideViaView
import base.ActivityContext
import base.SliderView

class DriverMideViaActivity : ActivityContext(), MideViaView {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ServiceContainer.setFullScreenLayout(this, R.layout.activity_driver_working_radius)
        // Actions 0 go to the back listener. Actions 1 and 2 go to the slider call below.
        ServiceContainer.setBackListener(this, WorkingRadiusActions(this, 0))
        (lazyRadiusField0.value as SliderView).setVisibility(Visibility.INVISIBLE)
        // The slider is hidden first, then handed the button-height size in pixels.
        val dimensionPixelSize = resources.getDimensionPixelSize(R.dimen.driver_education_step_button_height)
        android.support.v4.media.session.a_2.n(lazyRadiusField0.value as SliderView, dimensionPixelSize, WorkingRadiusActions(this, 1), WorkingRadiusActions(this, 2))
    }
    /**
     * Index 2 is the SliderView shared by onCreate and registerCallback. All indexes 0 to 5 appear
     * once.
     */
    private val lazyRadiusField0 = lazy(LazyThreadSafetyMode.NONE, WorkingRadiusViewFactory(this, 2))
    @JvmField val saveButton = lazy(LazyThreadSafetyMode.NONE, WorkingRadiusViewFactory(this, 0))
    @JvmField val decreaseButton = lazy(LazyThreadSafetyMode.NONE, WorkingRadiusViewFactory(this, 4))
    @JvmField val increaseButton = lazy(LazyThreadSafetyMode.NONE, WorkingRadiusViewFactory(this, 3))
    @JvmField val startRadiusField = lazy(LazyThreadSafetyMode.NONE, WorkingRadiusViewFactory(this, 5))
    @JvmField val radiusLabel = lazy(LazyThreadSafetyMode.NONE, WorkingRadiusViewFactory(this, 1))

    /**
     * This reads the same lazy as onCreate, so the callback reaches that one slider. The lazy
     * takes no lock, so call this on the main thread.
     */
    override fun registerCallback(callback: MapCallback) {
        (lazyRadiusField0.value as SliderView).setCallback(callback)
    }
}
