package driver.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.driver.screen.RecentJobBinding
import items.ViewItemBase
import ui.timeline.TimelineRow

/**
 * Both views are found once in the row view when the holder is created, not on each bind.
 */
internal class RecentJobViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), RecentJobBinding, binding.BoundView {
    public override val titleView: ViewItemBase = ViewItemBase(itemView, 2131296522, 0)
    public override val detailView: TimelineRow = TimelineRow(itemView, 2131296523, 6)
}
