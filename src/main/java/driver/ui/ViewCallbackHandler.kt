/*
 * Turns inset and visibility notifications into view updates on its owner. Each instance keeps the
 * case index the activity gave it, and invoke runs the matching branch and returns Unit. Cases 0
 * and 3 take a Boolean, and cases 1 and 2 take a pixel inset.
 */
package driver.ui

import com.lanviren.taxi.driver.R
import android.content.res.Configuration
import android.view.View
import kotlin.jvm.internal.Lambda

/**
 * Callbacks of [BaseDriverScreenActivity], selected by [caseIndex]: visibility
 * refresh of the rating container, top inset padding and bottom inset padding.
 */
internal class ViewCallbackHandler(
    private val owner: BaseDriverScreenActivity,
    private val caseIndex: Int,
) : Lambda<Any?>(1),
    (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // The cast only checks the argument's type. The value itself is unused, because
                // the visibility is read back from the views.
                arg as Boolean
                BaseDriverScreenActivity.updateRatingVisibility(owner)
                return Unit
            }
            1 -> {
                // Only the top padding changes, and left, right and bottom are kept: an inset of
                // 63 sets the map container's top padding to 63.
                val intValue = (arg as Number).toInt()
                val view = owner.findViewById<View>(R.id.driver_screen_map_container)
                val view2 = view!!
                view.setPadding(
                    view2.getPaddingLeft(),
                    intValue,
                    view2.getPaddingRight(),
                    view2.getPaddingBottom(),
                )
                // In any orientation other than portrait, the second view gets the same top
                // inset.
                if (owner.getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
                    val view = owner.findViewById<View>(R.id.offer_card_container)
                    val view2 = view!!
                    view.setPadding(
                        view2.getPaddingLeft(),
                        intValue,
                        view2.getPaddingRight(),
                        view2.getPaddingBottom(),
                    )
                }
                return Unit
            }
            2 -> {
                val intValue = (arg as Number).toInt()
                // The bottom inset goes through the open setBottomPadding, so a subclass decides
                // where it lands.
                owner.setBottomPadding(intValue)
                return Unit
            }
            else -> {
                arg as Boolean
                BaseDriverScreenActivity.updateRatingVisibility(owner)
                return Unit
            }
        }
    }
}
