/*
 * Span that sets the text paint to Paint.Style.FILL when its DrawStyle is FILL. Any other style,
 * or a null paint, leaves drawing unchanged.
 */
package ui.text

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import graphics.DrawStyle

class FillStyleSpan(val type: DrawStyle) : CharacterStyle(), UpdateAppearance {

    override fun updateDrawState(tp: TextPaint?) {
        tp?.apply {
            if (type == DrawStyle.FILL) {
                style = Paint.Style.FILL
            }
        }
    }
}
