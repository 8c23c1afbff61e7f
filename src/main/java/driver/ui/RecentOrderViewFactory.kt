/*
 * Creates the view items of the recent order screen, one per kind, each tied to a view of the
 * given activity. Kinds 0-5 and 8-11 wrap single fields. Kind 6 builds a vertical RecyclerView of
 * field rows typed by DoubleTextViewKind styles, and kind 7 wraps the destination map and pads it
 * once the map is ready. Kind 12 builds the arrow toggle for the points list, kind 13 a styled
 * label, and any other kind a static list of payment section rows. Kinds 7 and 12 call
 * findViewById directly, so the activity's layout must already be set.
 */
package driver.ui

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.gms.maps.MapView
import com.lanviren.taxi.driver.R
import com.lanviren.taxi.driver.view.DriverRecentOrderActivity

import decorations.DividerDecoration
import decorations.DividerPosition
import kotlin.jvm.internal.Lambda
import holderfactories.LayoutHolderFactory
import listwidgets.RecyclerListItem
import listwidgets.StaticListItem
import references.BoundFunctionReference
import adapter.EnumAdapter as EnumViewTypeAdapter
import items.LabelItemBase as ActivityFieldItem
import items.TextItemBase as FieldItemBase
import widgets.MapPaddingCallback
import items.ProgressValueItemBase
import items.ViewItemBase

class RecentOrderViewFactory(
    val activity: DriverRecentOrderActivity,
    val kind: Int
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        val activity = activity
        return when (kind) {
            0 -> ProgressValueItemBase(activity, R.id.driver_orderview_field_driver_card)
            1 -> FieldItemBase(activity, R.id.driver_orderview_field_driver_name)
            2 -> FieldItemBase(activity, R.id.driver_orderview_field_vehicle_info)
            // Uses the same view id as kind 2, but wraps it as a label item instead of a text
            // item.
            3 -> ActivityFieldItem(activity, R.id.driver_orderview_field_vehicle_info)
            4 -> ViewItemBase(activity, R.id.driver_orderview_field_plate_info)
            5 -> ViewItemBase(activity, R.id.driver_orderview_field_driver_phone)
            6 -> {
                val styles = DoubleTextViewKind.styles.toTypedArray()
                // A bound reference to the activity's createFieldViewHolder, which takes a field
                // style and a function. Through it, the adapter asks the activity to build the
                // holder for each style's view type.
                val holderCreator = BoundFunctionReference(2, activity, DriverRecentOrderActivity::class.java, "createFieldViewHolder", "createFieldViewHolder(Lcom/lanviren/taxi/driver/presenter/recentorder/DriverRecentOrderView\$FieldItemView\$FieldStyle;Lkotlin/jvm/functions/Function1;)Landroidx/recyclerview/widget/RecyclerView\$ViewHolder;", 0, 7)
                val adapter = EnumViewTypeAdapter(styles, holderCreator)
                val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                val decoration = DividerDecoration(activity, null, null, DividerPosition.TOP, 24)
                RecyclerListItem(activity, R.id.driver_orderview_detail, adapter, layoutManager, false, decoration, 80)
            }
            7 -> {
                val padding = activity.resources.getDimensionPixelSize(R.dimen.extra_small_padding)
                val mapView = activity.findViewById<View>(R.id.driver_orderview_to_destination_map) as MapView
                val destinationMapHeader = MapItem(mapView)
                // Padding is applied asynchronously once the map is ready, with the same
                // extra_small_padding on all four sides. The item is returned before that happens.
                mapView.getMapAsync(MapPaddingCallback(padding, padding, padding, padding))
                destinationMapHeader
            }
            8 -> ViewItemBase(activity, R.id.driver_orderview_field_extra_fields)
            9 -> ViewItemBase(activity, R.id.driver_orderview_field_points)
            10 -> ViewItemBase(activity, R.id.driver_orderview_field_from_address)
            11 -> ViewItemBase(activity, R.id.driver_orderview_field_to_address)
            12 -> {
                val view = activity.findViewById<View>(R.id.driver_orderview_points)
                // The points container becomes the toggle's click target, while the arrow itself
                // is the show_points field.
                ArrowToggleHolder(activity, view)
            }
            13 -> StyledTextHolder(activity, R.id.driver_recentview_labels, 0)
            else -> {
                val creator = HolderCreator.instance
                // Each row of the extra fields list is inflated from the payment section layout
                // and passed to HolderCreator, which turns it into an ExtraFieldsViewHolder.
                val viewHolderBuilder = LayoutHolderFactory(R.layout.driver_recent_order_payment_section, 1, creator)
                val decoration = DividerDecoration(activity, null, null, DividerPosition.TOP, 24)
                StaticListItem(activity, R.id.driver_recentview_extra_fields, viewHolderBuilder, false, decoration, 8)
            }
        }
    }
}
