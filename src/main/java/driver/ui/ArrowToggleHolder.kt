/*
 * Drives an arrow toggle on the recent order screen. The item's own view is the arrow image. The
 * separate container view takes the clicks, the enabled state and the visibility. Clicks on the
 * container pass through a click adapter to a MultiActionConsumer built on this holder with code
 * 22. A new Boolean value rotates the arrow only when it differs from the current one.
 */
package driver.ui

import android.view.View
import android.view.animation.AnimationUtils

import com.lanviren.taxi.driver.R
import com.lanviren.taxi.driver.view.DriverRecentOrderActivity

import java.util.function.Consumer

import app.bridge.MultiActionConsumer
import clicks.ClickListenerAdapter
import widgets.ClickableItemBase

class ArrowToggleHolder(
    activity: DriverRecentOrderActivity,
    val container: View
) : ClickableItemBase(activity, R.id.driver_orderview_field_show_points) {

    override fun setOnChangeListener(consumer: Consumer<*>?) {
        this.changeListener = consumer
        // Clicks are taken on the container rather than on the arrow image, so the whole area acts
        // as the toggle. The change listener is stored before the click handler is attached.
        container!!.setOnClickListener(ClickListenerAdapter(
            MultiActionConsumer(this, 22)))
    }

    override fun updateValue(expanded: Boolean?) {
        // Skipping equal values keeps a repeated update from replaying the rotation. A null value
        // is stored as false.
        if (this.checked != expanded) {
            this.checked = expanded ?: false
            applyState()
        }
    }

    override fun applyState() {
        val collapsed = !this.checked
        val imageView = this.view
        // Turning checked plays the forward 180-degree rotation, and turning unchecked plays the
        // reversed one.
        imageView!!.startAnimation(AnimationUtils.loadAnimation(imageView!!.context,
            if (collapsed) R.anim.view_rotation_180_reversed else R.anim.view_rotation_180))
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // The enabled state is mirrored onto the container, so the click area is disabled along
        // with the arrow.
        container!!.setEnabled(enabled)
    }

    override fun setValue(value: Any?) {
        updateValue(value as Boolean?)
    }

    override fun setVisible(visible: Boolean) {
        super.setVisible(visible)
        // GONE rather than INVISIBLE, so a hidden toggle takes no layout space.
        container!!.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
