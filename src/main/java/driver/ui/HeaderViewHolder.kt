/*
 * RecyclerView holder for a header row whose only bound field is the title view, exposed as a
 * plain field for Java callers.
 */
package driver.ui

import com.lanviren.taxi.driver.R
import android.view.View

import itemviews.HeaderItemView
import recycler.BaseViewHolder
import items.ViewItemBase

class HeaderViewHolder(headerView: View) : BaseViewHolder(headerView), HeaderItemView {

    @JvmField
    val titleField = ViewItemBase(headerView, R.id.header_title, 0)
}
