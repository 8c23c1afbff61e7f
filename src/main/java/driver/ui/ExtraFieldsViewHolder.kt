/*
 * Holds one extra-fields list row: three text items and a variant 0 VehicleFieldBinder for the
 * state icon. Each is looked up inside itemView once, when the holder is constructed.
 */
package driver.ui

import com.lanviren.taxi.driver.R
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.driver.screen.ExtraFieldsBinding
import items.ViewItemBase

internal class ExtraFieldsViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView),
    ExtraFieldsBinding, binding.BoundView {
    public override val firstField: ViewItemBase = ViewItemBase(itemView, R.id.extra_field_first, 0)
    public override val secondField: ViewItemBase = ViewItemBase(itemView, R.id.extra_field_second, 0)
    public override val vehicleHolder: VehicleFieldBinder = VehicleFieldBinder(itemView)
    public override val thirdField: ViewItemBase = ViewItemBase(itemView, R.id.extra_field_third, 0)
}
