/*
 * Spaces the cells of a vertical GridLayoutManager grid. Inner column edges get half the spacing
 * each, so two neighbouring cells together leave one full spacing. Every row except the last gets
 * a full spacing below it, and outer edges get none.
 */
package app.listing

import com.lanviren.taxi.driver.R
import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridSpacingItemDecoration(resources: Resources) : RecyclerView.ItemDecoration() {

    val spacing = resources.getDimension(R.dimen.spacing_small)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val l = parent.getLayoutManager() as GridLayoutManager
        val pos = l.getPosition(view)
        if (pos == RecyclerView.NO_POSITION) return
        if (l.orientation != RecyclerView.VERTICAL) TODO("Complete when necessary")
        val count = state.itemCount
        val r = l.layoutDirection
        val ltr = r == View.LAYOUT_DIRECTION_LTR
        val columnCount = l.spanCount
        // With 7 items and 3 columns, lastRow is 6 / 3 = 2, so only position 6 gets no bottom gap.
        val lastRow = (count - 1) / columnCount
        val row = pos / columnCount
        val column = pos % columnCount
        val lastRowZone = row == lastRow
        // In right-to-left layouts column 0 sits at the right, so the start and end edges swap.
        val startColumnZone = if (ltr) column == 0 else column == columnCount - 1
        val endColumnZone = if (ltr) column == columnCount - 1 else column == 0

        outRect.right = if (endColumnZone) 0 else (spacing / 2f).toInt()
        outRect.left = if (startColumnZone) 0 else (spacing / 2f).toInt()
        outRect.bottom = if (lastRowZone) 0 else spacing.toInt()
    }
}
