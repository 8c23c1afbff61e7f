package app.driver.screen

import items.ViewItemBase
import ui.timeline.TimelineRow

/**
 * A recent job row: its title and its route timeline.
 */
interface RecentJobBinding {
    val titleView: ViewItemBase
    val detailView: TimelineRow
}
