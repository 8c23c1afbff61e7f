/*
 * RecyclerView holder for a row with two values. Each value view is wrapped as its own item so the
 * two can be set separately.
 */
package driver.ui

import com.lanviren.taxi.driver.R
import android.view.View

import fieldviews.TwoValueItemView
import recycler.BaseViewHolder
import items.ViewItemBase

class TwoFieldViewHolder(itemView: View) : BaseViewHolder(itemView), TwoValueItemView {

    val firstField = ViewItemBase(itemView, R.id.driver_ongoing_value_first, 0)
    val secondField = ViewItemBase(itemView, R.id.driver_ongoing_value_second, 0)
}
