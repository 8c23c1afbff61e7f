/*
 * Holds the views of one DoubleTextChip row in a RecyclerView. Its main and secondary text views
 * are wrapped as separate items so each can be set on its own, and the RecyclerView the row
 * belongs to is kept alongside.
 */
package driver.ui

import androidx.recyclerview.widget.RecyclerView

import com.lanviren.taxi.design.customviews.chip.DoubleTextChip

import itemviews.ChipItemView
import recycler.BaseViewHolder
import items.ViewItemBase

class DoubleTextViewHolder(itemView: DoubleTextChip, recyclerView: RecyclerView) : BaseViewHolder(itemView), ChipItemView, binding.BoundView {

    val recyclerView: RecyclerView = recyclerView

    val mainTextField = ViewItemBase(itemView.mainTextView)

    val secondaryTextField = ViewItemBase(itemView.secondaryTextView)
}
