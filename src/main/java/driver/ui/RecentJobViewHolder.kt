/*
 * Holds a recent job row with a title item and a timeline detail row, both looked up in itemView
 * once when the holder is made.
 */
package driver.ui

import com.lanviren.taxi.driver.R
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.driver.screen.RecentJobBinding
import items.ViewItemBase
import ui.timeline.TimelineRow

internal class RecentJobViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), RecentJobBinding, binding.BoundView {
    public override val titleView: ViewItemBase = ViewItemBase(itemView, R.id.recent_job_title, 0)
    public override val detailView: TimelineRow = TimelineRow(itemView, R.id.recent_job_timeline, 6)
}
