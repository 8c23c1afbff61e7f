package driver.ui

import recentorder.RecentOrderScreen

/** The view types of the recent order's detail rows. */
object DoubleTextViewKind {
    val styles = RecentOrderScreen.FieldStyle.entries
}
