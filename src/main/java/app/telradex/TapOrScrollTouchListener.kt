/*
 * Reports a tap through the click callback when a touch ends without ever moving more than
 * touchSlop from where it went down. Every event is still passed on to SwipeTouchListener.
 */
package app.telradex

import android.view.MotionEvent
import android.view.View
import android.widget.ScrollView
import cards.SwipeTouchListener
import com.lanviren.taxi.driver.widget.SlideToActionView
import kotlin.math.abs
import kotlin.math.max

class TapOrScrollTouchListener(
    private val touchSlop: Int,
    private val clickListener: CardActionCallback,
    threshold: Float,
    viewVertical: ScrollView,
    viewHorizontal: SlideToActionView
) : SwipeTouchListener(threshold, viewVertical, viewHorizontal) {

    private var downX = 0f
    private var downY = 0f
    private var moved = false

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                moved = false
                downX = event.x
                downY = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                val dY = abs(event.y - downY)
                val dX = abs(event.x - downX)
                // The larger axis decides, so a drag 3 px across and 12 px down with a slop of 10
                // counts as moved.
                if (max(dY, dX) > touchSlop) moved = true
            }
            MotionEvent.ACTION_UP -> {
                if (!moved) clickListener.invoke()
            }
        }
        super.onTouch(v, event)
        // Returning true, even for ACTION_DOWN, keeps this listener receiving the rest of the
        // gesture.
        return true
    }
}
