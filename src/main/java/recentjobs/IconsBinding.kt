package recentjobs

import items.OnTheWayButtonBase
import items.ViewItemBase
import ui.timeline.TimelineRow

/**
 * A recent jobs row with the route's two points, their labels and a timeline.
 */
interface IconsBinding {
    val primaryLabel: ViewItemBase
    val infoRow: TimelineRow
    val subLabel: ViewItemBase
    val iconRow: OnTheWayButtonBase
    val extraLabel: ViewItemBase
    val altIconRow: OnTheWayButtonBase
    val footerLabel: ViewItemBase
}
