package driver.ui

import android.view.View

import itemviews.HeaderItemView
import recycler.BaseViewHolder
import widgets.ViewItemBase

/**
 * Exposes only the title view, found by id inside the given header view.
 */
class HeaderViewHolder(headerView: View) : BaseViewHolder(headerView), HeaderItemView {

    val titleField = ViewItemBase(headerView, R.id.header_title, 0)
}
