/*
 * A text item whose colour follows a SettingsState. applyStyle maps ordinal 0 to palette colour 5,
 * 1 to the theme accent and 2 to the warning colour, all taken from the theme of the text view's
 * context.
 */
package driver.ui

import android.app.Activity
import android.view.View
import android.widget.TextView

import styling.Theme
import settings.SettingsState
import items.ViewVisibilityBase

class StyledTextHolder : ViewVisibilityBase {
    constructor(activity: Activity, viewId: Int, extra: Int) : super(activity, viewId, extra)

    /** A text of a list row, found inside the row's view. */
    constructor(root: View, viewId: Int, extra: Int) : super(root, viewId, extra)

    override fun applyStyle(style: SettingsState) {
        // The bound view must be a TextView, or the cast throws.
        val textView = this.view as TextView
        val context = textView.context
        // Any other ordinal throws NoWhenBranchMatchedException, so a new state value needs its
        // own branch here.
        val color = when (style.ordinal) {
            0 -> {
                val palette = Theme.provider.of(context)
                palette.palette.color(5)
            }
            1 -> {
                val palette = Theme.provider.of(context)
                palette.accent.color
            }
            2 -> {
                val palette = Theme.provider.of(context)
                palette.warning.color
            }
            else -> throw NoWhenBranchMatchedException()
        }
        textView.setTextColor(color)
    }
}
