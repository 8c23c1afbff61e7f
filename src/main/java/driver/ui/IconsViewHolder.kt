/*
 * Binds a recent jobs row made of title, subtitle, extra and footer labels, a timeline row and
 * pickup and dropoff rows, all created once per holder from their view ids.
 */
package driver.ui

import com.lanviren.taxi.driver.R
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import drawables.IconHelper
import icons.IconKind
import items.OnTheWayButtonBase
import items.ViewItemBase
import recentjobs.IconsBinding
import ui.timeline.TimelineRow

internal class IconsViewHolder(view: View) : RecyclerView.ViewHolder(view), IconsBinding {
    public override val primaryLabel: ViewItemBase = ViewItemBase(view, R.id.recent_jobs_icons_title, 0)
    public override val infoRow: TimelineRow = TimelineRow(view, R.id.recent_jobs_icons_timeline, 5)
    public override val subLabel: ViewItemBase = ViewItemBase(view, R.id.recent_jobs_icons_subtitle, 0)
    /**
     * The pickup row is exposed as iconRow and the dropoff row as altIconRow.
     */
    public override val iconRow: OnTheWayButtonBase = OnTheWayButtonBase(view, R.id.recent_jobs_icons_pickup_row)
    public override val extraLabel: ViewItemBase = ViewItemBase(view, R.id.recent_jobs_icons_extra, 0)
    public override val altIconRow: OnTheWayButtonBase = OnTheWayButtonBase(view, R.id.recent_jobs_icons_dropoff_row)
    public override val footerLabel: ViewItemBase = ViewItemBase(view, R.id.recent_jobs_icons_footer, 0)

    /**
     * The A and B point icons are the same for every row, so they are drawn once here rather than
     * on each bind. Both use recent_jobs_icon_size, and the !! throws if the layout lacks either
     * image.
     */
    init {
        view.findViewById<AppCompatImageView>(R.id.recent_jobs_icons_point_a)!!
            .setImageDrawable(
                IconHelper.createIcon(
                    IconKind.A,
                    view.getContext(),
                    R.dimen.recent_jobs_icon_size
                )
            )
        view.findViewById<AppCompatImageView>(R.id.recent_jobs_icons_point_b)!!
            .setImageDrawable(
                IconHelper.createIcon(
                    IconKind.B,
                    view.getContext(),
                    R.dimen.recent_jobs_icon_size
                )
            )
    }
}
