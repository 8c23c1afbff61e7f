/*
 * A single binder class with two variants, fixed by the constructor. Variant 0 wraps an
 * extra-fields row's state icon and sets its image from an OfferEvent. Variant 1 wraps the vehicle
 * options multi-spinner and fills it from a list of selected VehicleInfoType values. dependency
 * holds a lazy bitmap loader for variant 0 and the vehicle info activity for variant 1, so every
 * cast of it must match the variant. setValue and setSelectionListener branch on variant, and
 * variant 0 ignores listeners.
 */
package driver.ui

import com.lanviren.taxi.driver.R
import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.driver.screen.SwitchStateKind
import binding.SelectableItemBinder
import com.lanviren.taxi.driver.view.DriverVehicleInfoActivity
import com.lanviren.taxi.driver.widget.MultiSpinner
import drawables.IconHelper
import events.OfferEvent
import factories.LazyInitializer
import icons.IconKind
import imaging.BitmapLoader
import items.OnTheWayButtonBase
import java.util.HashSet
import java.util.function.Consumer
import labels.ResourcesHolder
import pricing.ServiceRegistry
import selection.SelectionConsumer
import se.VehicleInfoType

/**
 * Variant 0 binds a state icon inside a list item; variant 1 binds the
 * vehicle options multi-spinner of [DriverVehicleInfoActivity].
 */
internal class VehicleFieldBinder : OnTheWayButtonBase, SelectableItemBinder {
    public val variant: Int
    /**
     * Typed Any because the two constructors store different kinds of object in it.
     */
    public val dependency: Any

    internal constructor (view: View) : super(view, R.id.extra_field_state) {
        this.variant = 0
        // An unsynchronized lazy built from the row view. It is only forced when a payload image
        // is first loaded.
        this.dependency = lazy(LazyThreadSafetyMode.NONE, LazyInitializer(view, 5))
    }

    internal constructor (
        activity: DriverVehicleInfoActivity,
        hostActivity: Activity,
    ) : super(hostActivity, R.id.vehicle_info_options) {
        this.variant = 1
        this.dependency = activity
    }

    private fun onSelectionChanged(consumer: Consumer<*>) {}

    override fun setSelectionListener(consumer: Consumer<*>) {
        when (this.variant) {
            0 -> {}
            else -> {
                (boundView as MultiSpinner<VehicleInfoType>).setSelectedListener(
                    com.google.firebase.messaging.A_2(consumer as SelectionConsumer, 21)
                )
            }
        }
    }

    override fun setValue(value: Any?) {
        when (this.variant) {
            0 -> {
                val event = value as OfferEvent
                // switchMap turns the kind's ordinal into a code. Codes 1 and 3 draw icon A or B,
                // and code 2 shows the payload image. A null kind gives -1, which, like any other
                // unlisted code, returns without touching the image.
                val kind = event.kind as SwitchStateKind?
                val code =
                    if (kind == null) -1 else HStateSwitchMap
                        .switchMap[kind.ordinal]
                val target = boundView
                var imageView: ImageView
                var iconKind: IconKind
                var context: Context
                if (code == 1) {
                    imageView = target as ImageView
                    iconKind = IconKind.A
                    context = imageView.getContext()
                } else if (code == 2) {
                    val payload = event.payload
                    val payloadImageView = target as ImageView
                    // A null payload shows the placeholder drawable. Otherwise the payload is cast
                    // to String and loaded, which forces the lazy loader.
                    if (payload == null) {
                        payloadImageView.setImageResource(R.drawable.ic_row_image_placeholder)
                    } else {
                        payloadImageView.setImageBitmap(
                            ((dependency as Lazy<*>).value as BitmapLoader).load(event.payload as String),
                        )
                    }
                    return
                } else {
                    if (code != 3) {
                        return
                    }
                    imageView = target as ImageView
                    iconKind = IconKind.B
                    context = imageView.getContext()
                }
                imageView.setImageDrawable(
                    IconHelper.createIcon(
                        iconKind,
                        context,
                        R.dimen.recent_jobs_icon_size
                    )
                )
                return
            }
            else -> {
                // A null value means nothing is selected: the empty array leaves every state
                // false.
                val list: List<*>? =
                    value as List<*>?
                val selected: Array<VehicleInfoType> =
                    (if (list != null)
                        (list as List<VehicleInfoType>).toTypedArray()
                    else
                        arrayOf())
                val spinner: MultiSpinner<VehicleInfoType> = boundView as MultiSpinner<VehicleInfoType>
                val availableItems = VehicleInfoType.entries.toTypedArray()
                val activity: DriverVehicleInfoActivity = dependency as DriverVehicleInfoActivity
                val resourcesHolder = ResourcesHolder(activity.resources)
                // The set makes each check independent of order and duplicates, so a list naming
                // one type twice marks only that type's index true.
                val set: Set<VehicleInfoType> = HashSet(selected.asList())
                val selectedStates =
                    BooleanArray(availableItems.size)
                for (index in availableItems.indices) {
                    selectedStates[index] = set.contains(availableItems[index])
                }
                if (availableItems.size != selectedStates.size) {
                    throw RuntimeException(
                        "Count of items does not match count of selected."
                    )
                }
                // A new adapter is built on every setValue, so it carries only the states just
                // computed. updateItems then refreshes the spinner.
                spinner.itemsAdapter = ServiceRegistry(
                    spinner,
                    availableItems,
                    selectedStates,
                    resourcesHolder,
                )
                spinner.updateItems()
                val newItemsText = activity.resources.getString(R.string.vehicle_info_options_placeholder)
                val color = ContextCompat.getColor(
                    activity,
                    R.color.text_placeholder
                )
                // Text and color are both assigned before applyPlaceholder is called.
                spinner.placeholderText = newItemsText
                spinner.placeholderColor = color
                spinner.applyPlaceholder()
                return
            }
        }
    }
}
