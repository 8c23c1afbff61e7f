package driver.ui

import com.lanviren.taxi.driver.R
import android.view.View
import items.ViewItemBase as ItemBase

/** Item whose visibility changes are mirrored onto [syncedView]. */
internal class SyncedVisibilityItem(
    owner: BaseDriverScreenActivity,
    val syncedView: View?,
) : ItemBase(
        owner,
        R.id.driver_screen_badge,
    ) {
    override fun setVisible(visible: Boolean) {
        super.setVisible(visible)
        // Mirrored as VISIBLE or GONE. syncedView must be non-null by now, or this throws.
        syncedView!!.setVisibility(if (visible) View.VISIBLE else View.GONE)
    }
}
