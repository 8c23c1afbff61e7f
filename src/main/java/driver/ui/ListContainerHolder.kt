/*
 * Shows incoming order rows inside a plain ViewGroup rather than a RecyclerView. Every rebuild
 * drops all child views, inflates one row per adapter item, binds it through the adapter and adds
 * it. Setting an adapter stores it and rebuilds at once. Calling rebuild before an adapter is set
 * throws, since the lateinit field is still unset.
 */
package driver.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import itemlists.ItemListAdapter
import itemlists.ItemPosition
import viewmodel.ItemListView
import com.lanviren.taxi.driver.R
import items.OnTheWayButtonBase

class ListContainerHolder(view: View) : ItemListView, OnTheWayButtonBase(view) {

    private lateinit var listAdapter: ItemListAdapter

    override fun rebuild() {
        val container = this.view as ViewGroup
        // Clearing first keeps a rebuild from stacking new rows on top of old ones. An empty
        // adapter leaves the container empty.
        container.removeAllViews()
        val inflater = LayoutInflater.from(container.context)
        val itemCount = listAdapter.itemCount()
        for (index in 0 until itemCount) {
            // attachToRoot is false because the row is added explicitly at its index after
            // binding.
            val itemView = inflater.inflate(R.layout.driver_recent_order_incoming_item, container, false)
            // only the last row shows its divider
            val isLast = index == itemCount - 1
            val divider = itemView.findViewById<View>(R.id.divider)!!
            divider.visibility = if (isLast) View.VISIBLE else View.GONE
            // Each row gets 0 as the first ItemPosition value and its loop index as the second.
            // For example, three items give (0, 0), (0, 1) and (0, 2).
            listAdapter.bind(ItemPosition(0, index), ItemViewHolder(itemView))
            container.addView(itemView, index)
        }
    }

    override fun setListAdapter(adapter: ItemListAdapter) {
        this.listAdapter = adapter
        rebuild()
    }
}
