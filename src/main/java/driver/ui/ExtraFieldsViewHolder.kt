package driver.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.driver.screen.ExtraFieldsBinding
import items.ViewItemBase

internal class ExtraFieldsViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView),
    ExtraFieldsBinding, binding.BoundView {
    public override val firstField: ViewItemBase = ViewItemBase(itemView, 2131296710, 0)
    public override val secondField: ViewItemBase = ViewItemBase(itemView, 2131296711, 0)
    /**
     * Uses the list-item variant of VehicleFieldBinder, whose bitmap loader is created only when
     * first needed.
     */
    public override val vehicleHolder: VehicleFieldBinder = VehicleFieldBinder(itemView)
    public override val thirdField: ViewItemBase = ViewItemBase(itemView, 2131296708, 0)
}
