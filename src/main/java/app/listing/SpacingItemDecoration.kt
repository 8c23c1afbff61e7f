/*
 * Sets the gaps around items of a LinearLayoutManager list. An item gets a leading gap only at
 * position 0, and a trailing gap of startSpacing, except the last item, whose trailing gap is
 * spacing. In horizontal lists leading and trailing map to left and right, swapped for
 * right-to-left. In vertical lists they map to top and bottom, swapped when the layout is
 * reversed.
 */
package app.listing

import com.lanviren.taxi.driver.R
import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(
    startSpacingId: Int,
    resources: Resources,
    spacingId: Int?
) : RecyclerView.ItemDecoration() {

    val startSpacing = resources.getDimension(startSpacingId).toInt()
    val firstSpacing = spacingId?.let { resources.getDimension(spacingId).toInt() } ?: 0
    val spacing = spacingId?.let { resources.getDimension(it).toInt() } ?: 0

    /**
     * Without a spacingId, firstSpacing and spacing are 0, so only the small spacing separates
     * items and the list ends get no gap.
     */
    constructor(resources: Resources) : this(R.dimen.spacing_small, resources, null)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val l = parent.getLayoutManager() as LinearLayoutManager
        val orientation = l.orientation
        val reversed = l.reverseLayout
        val count = state.itemCount
        val first = if (position == 0) firstSpacing else 0
        // For 3 items, position 0 gets firstSpacing and startSpacing, position 1 gets 0 and
        // startSpacing, and position 2 gets 0 and spacing.
        val last = if (position < count - 1) startSpacing else spacing
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            if (parent.layoutDirection == View.LAYOUT_DIRECTION_LTR) {
                outRect.left = first
                outRect.right = last
            } else {
                outRect.left = last
                outRect.right = first
            }
        } else {
            if (reversed) {
                outRect.top = last
                outRect.bottom = first
            } else {
                outRect.top = first
                outRect.bottom = last
            }
        }
    }
}
