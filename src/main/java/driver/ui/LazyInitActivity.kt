/*
 * Adds a lazy bottom sheet state and a touch interceptor to the offer screen. Both use
 * LazyThreadSafetyMode.NONE, so they should only be read from one thread. Every touch dispatched
 * to the activity first runs the interceptor's touch action, when one is set.
 */
package driver.ui

import android.view.MotionEvent
import app.driver.offer.OfferView
import binding.ItemSettingsModel
import factories.LazyInitializer

public abstract class LazyInitActivity : BaseDriverScreenActivity(), OfferView {
    @JvmField
    public val bottomSheetState: Lazy<Any?> = lazy(
        LazyThreadSafetyMode.NONE,
        LazyInitializer(this, 2),
    )
    @JvmField
    public val touchInterceptor: Lazy<Any?> = lazy(
        LazyThreadSafetyMode.NONE,
        SingletonFactory.INSTANCE,
    )

    public final override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val action = (touchInterceptor.value as ItemSettingsModel).touchAction
        if (action != null) {
            action.run()
        }
        return super.dispatchTouchEvent(ev)
    }
}
