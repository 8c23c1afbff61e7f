/*
 * Records each scroll state reported by a RecyclerView and keeps one delayed task on a main-thread
 * handler in step with it. Every change cancels the pending task, and a change to idle schedules
 * it again after 150 ms.
 */
package app.listing

import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import java.util.function.Consumer

class ScrollStateDispatcher(
    val scrollStateConsumer: Consumer<Int>
) : RecyclerView.OnScrollListener() {

    private val handler = Handler(Looper.getMainLooper())

    private val resetRunnable = com.appsflyer.a_2(this, 9)

    var scrollState = RecyclerView.SCROLL_STATE_IDLE
        set(value) {
            // Because of this, a new drag that starts within 150 ms of settling cancels the idle
            // task.
            handler.removeCallbacks(resetRunnable)
            // Reports the idle state only after scrolling has settled for a moment
            if (value == RecyclerView.SCROLL_STATE_IDLE) handler.postDelayed(resetRunnable, 150L)
            field = value
        }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        scrollState = newState
    }

}
