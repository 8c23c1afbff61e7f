/*
 * Binds one incoming order row, a title, a price and an icon, each looked up by id inside the row
 * view. ListContainerHolder creates one of these for every row it inflates and hands it to its
 * adapter.
 */
package driver.ui

import com.lanviren.taxi.driver.R
import android.view.View

import itemlists.ItemHolder
import items.PriceItem
import items.ProgressValueItemBase
import items.ViewItemBase

class ItemViewHolder(itemView: View) : ItemHolder {
    val titleView = ViewItemBase(itemView, R.id.listItemIncomingOrderValueTitle, 0)
    val priceView = PriceItem(itemView, R.id.listItemIncomingOrderValuePrice, 4)
    val iconView = ProgressValueItemBase(itemView, R.id.listItemIncomingOrderValueIcon, 0)
}
