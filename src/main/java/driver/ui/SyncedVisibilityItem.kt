package driver.ui

import android.view.View
import items.ViewItemBase as ItemBase

/** Item whose visibility changes are mirrored onto [syncedView]. */
internal class SyncedVisibilityItem(
    owner: BaseDriverScreenActivity,
    val syncedView: View?,
) : ItemBase(
        owner,
        2131297033,
    ) {
    override fun setVisible(visible: Boolean) {
        super.setVisible(visible)
        // Mirrored as VISIBLE (0) or GONE (8). syncedView must be non-null by now, or this throws.
        syncedView!!.setVisibility(if (visible) 0 else 8)
    }
}
