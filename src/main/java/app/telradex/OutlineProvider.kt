/*
 * Gives a view its outline by kind. Kind 0 reads the target as a Context and rounds the view's
 * whole bounds with the card corner radius. Any other kind reads it as a Chip and copies its chip
 * drawable's outline.
 */
package app.telradex

import com.lanviren.taxi.driver.R
import android.content.Context
import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import com.google.android.material.chip.Chip

class OutlineProvider(
    private val target: Any,
    private val kind: Int
) : ViewOutlineProvider() {

    override fun getOutline(view: View, outline: Outline) {
        when (kind) {
            0 -> {
                val context = target as Context
                outline.setRoundRect(
                    0, 0,
                    view.width, view.height,
                    context.resources.getDimension(R.dimen.card_corner_radius)
                )
            }
            else -> {
                val chip = target as Chip
                // With no chip drawable, the outline is only made fully transparent.
                chip.chipDrawable?.getOutline(outline) ?: outline.setAlpha(0.0f)
            }
        }
    }

}
