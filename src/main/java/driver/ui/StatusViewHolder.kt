/*
 * Shows a driver status string in a text view and can be built in two ways. From an activity, it
 * binds the styled status view and its textView with no further setup. From a parent view, it
 * binds the plain status view and styles it: a rounded background, plus a text and icon tint that
 * switch on one view state, built by selector builders from theme palette colours. In both cases
 * setValue writes the string into the text view.
 */
package driver.ui

import com.lanviren.taxi.driver.R
import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import selectors.StateListBuilder
import styling.SelectorBuilder
import styling.Theme
import viewmodel.ValueView
import items.OnTheWayButtonBase

class StatusViewHolder : OnTheWayButtonBase, ValueView {

    val styleIndex: Int
    val textView: TextView

    constructor(activity: Activity) : super(activity, R.id.driver_status_view_styled) {
        styleIndex = 1
        // This path only looks up the text view; no background or tint is set here.
        textView = view.findViewById<View>(R.id.textView) as TextView
    }

    constructor(parent: View) : super(parent, R.id.driver_status_view) {
        styleIndex = 0
        textView = view.findViewById<View>(R.id.driver_status_text) as TextView
        val context = view.context

        // The theme is resolved from the view's context, so the palette colours follow that
        // context.
        val theme = Theme.provider.of(context)

        val nonActivePart = GradientDrawable().apply {
            this.shape = GradientDrawable.RECTANGLE
            // The non-active shape is transparent, so only the active shape paints a visible fill.
            this.setColor(ContextCompat.getColor(context, R.color.transparent))
            val radius = context.resources.getDimension(R.dimen.extra_small_padding)
            // cornerRadii takes an x and a y radius for each of the four corners, so eight equal
            // values round every corner alike.
            this.cornerRadii = floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)
        }

        val activePart = GradientDrawable().apply {
            this.shape = GradientDrawable.RECTANGLE
            this.setColor(theme.palette.color(7))
            val radius = context.resources.getDimension(R.dimen.extra_small_padding)
            this.cornerRadii = floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)
        }

        // the active part is used when the state flag is off, the other part otherwise
        val drawable: StateListBuilder = SelectorBuilder(1)
        // The entry added with false comes before the one added without a flag. Android state
        // lists pick the first matching entry, so the second entry acts as the default.
        drawable.add(activePart, false)
        drawable.add(nonActivePart)

        view.background = drawable.build() as Drawable

        val imageView = view.findViewById<ImageView>(R.id.imageView)

        // SelectorBuilder(1) above produced a drawable list, while SelectorBuilder(0) produces a
        // colour list, as the casts after build show.
        val states: StateListBuilder = SelectorBuilder(0)
        states.add(theme.palette.color(5), false)
        states.add(theme.palette.color(9))
        val colors = states.build() as ColorStateList

        // The same ColorStateList tints both the text and the icon, so they change colour
        // together.
        textView.setTextColor(colors)
        ImageViewCompat.setImageTintList(imageView!!, colors)
    }

    override fun setValue(value: Any?) {
        val text = value as String?
        when (styleIndex) {
            0 -> textView.text = text
            else -> textView.text = text
        }
    }
}
