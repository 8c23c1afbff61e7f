/*
 * Colors a TextView by a SettingsState value. applyStyle reads the theme colors for the view's
 * context and picks palette entry 5, the secondary color or the accent color for ordinals 0, 1 and
 * 2.
 */
package driver.ui

import android.app.Activity
import android.widget.TextView
import settings.SettingsState
import items.ViewVisibilityBase
import styling.Theme

internal class StyledTextColorBinder(
    activity: Activity,
    id: Int,
    kind: Int,
) : ViewVisibilityBase(
        activity,
        id,
        kind,
    ) {
    override fun applyStyle(style: SettingsState) {
        val provider = Theme.provider
        val view = this.view
        val context = (view as TextView).getContext()
        val thColors = provider.of(context)
        val textView = view as TextView
        textView.setTextColor(
            when (style.ordinal) {
                0 -> thColors.palette.color(5)
                1 -> thColors.secondary.color
                2 -> thColors.accent.color
                else -> throw NoWhenBranchMatchedException()
            },
        )
    }
}
