/*
 * Supplies the lazy view items of the recent jobs screen. Each instance keeps one case index, and
 * invoke builds the matching item: case 0 the button, case 1 the job list, case 2 the title, and
 * any other index the empty label.
 */
package driver.ui

import com.lanviren.taxi.driver.R
import adapter.EnumAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanviren.taxi.driver.view.DriverRecentJobsActivity
import decoration.DecorationConfig
import items.OnTheWayButtonBase
import items.ViewItemBase
import kotlin.jvm.internal.Lambda
import listing.RecyclerListing
import recentjobs.RecentJobViewType

/** Creates the lazily bound view items of [DriverRecentJobsActivity], selected by [caseIndex]. */
internal class RecentJobsViewFactory(
    private val owner: DriverRecentJobsActivity,
    private val caseIndex: Int,
) : Lambda<Any?>(0),
    () -> Any? {
    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> {
                return OnTheWayButtonBase(
                    owner,
                    R.id.recent_jobs_button,
                )
            }
            1 -> {
                // The adapter gets one row type per RecentJobViewType entry, and its holders are
                // made by the activity's createRecentJobViewHolder.
                val entries = RecentJobViewType.entries.toTypedArray()
                val viewHolderCreator = owner::createRecentJobViewHolder
                val adapter = EnumAdapter(entries, viewHolderCreator)
                // The list is not reversed.
                val manager = LinearLayoutManager(owner, LinearLayoutManager.VERTICAL, false)
                val decoration = DecorationConfig(owner, null, null, null, 56)
                return RecyclerListing(
                    owner,
                    R.id.recent_jobs_list,
                    adapter,
                    manager,
                    decoration,
                    true,
                    128,
                )
            }
            2 -> {
                return ViewItemBase(
                    owner,
                    R.id.recent_jobs_title,
                )
            }
            else -> {
                // Every index above 2 lands here, so an unlisted index still yields the empty
                // label rather than failing.
                return ViewItemBase(
                    owner,
                    R.id.recent_jobs_empty_label,
                )
            }
        }
    }
}
