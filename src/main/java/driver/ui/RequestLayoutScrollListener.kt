package driver.ui

import androidx.recyclerview.widget.RecyclerView

import recycler.ScrollStateListener

/**
 * Only the idle state triggers a layout pass. Dragging and settling do not.
 */
class RequestLayoutScrollListener : ScrollStateListener() {

    override fun onStateChanged(scrollState: Int, recyclerView: RecyclerView) {
        // relayout once scrolling has come to rest
        if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            recyclerView.requestLayout()
        }
    }
}
