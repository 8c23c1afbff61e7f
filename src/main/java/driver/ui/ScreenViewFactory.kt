/*
 * Builds, on first use, each lazy view or item of BaseDriverScreenActivity; the index given at
 * construction selects one branch. Every branch looks its view up in the owner through
 * findViewById or the fragment manager, so invoke must run only after the owner's layout is set.
 * Indices 0 to 18 have their own branches. Any other index, such as the 19 the activity uses for
 * its map field, returns the map fragment.
 */
package driver.ui

import com.lanviren.taxi.driver.R
import android.view.View
import android.view.ViewGroup
import com.lanviren.taxi.driver.view.map.DriverMapFragmentNew
import items.ActionItemBase
import items.LabelItemBase
import items.ProgressValueItemBase
import items.ViewItemBase
import kotlin.jvm.internal.Lambda
import panel.MapOverlayController

/**
 * Creates the lazily bound views and view items of [BaseDriverScreenActivity],
 * selected by [caseIndex].
 */
internal class ScreenViewFactory(
    private val owner: BaseDriverScreenActivity,
    private val caseIndex: Int,
) : Lambda<Any?>(0),
    () -> Any? {
    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> {
                // A missing view comes back as null and is passed on unchecked.
                val view = owner.findViewById<View>(R.id.offer_card_left_panel)
                return ScreenTouchHandler(owner, view)
            }

            1 -> {
                return ViewItemBase(
                    owner,
                    R.id.driver_screen_route,
                )
            }

            2 -> {
                return ViewItemBase(
                    owner,
                    R.id.driver_screen_fare,
                )
            }

            3 -> {
                return ViewItemBase(
                    owner,
                    R.id.offer_card_detail,
                )
            }

            4 -> {
                return ViewItemBase(
                    owner,
                    R.id.offer_card_hint,
                )
            }

            5 -> {
                return ViewItemBase(
                    owner,
                    R.id.offer_card_label,
                )
            }

            6 -> {
                return ActionItemBase(
                    owner,
                    R.id.offer_card_action,
                    R.id.offer_card_action_container,
                    8,
                )
            }

            7 -> {
                // Cases 7, 14 and 15 return plain views rather than items, and callers cast them
                // to View.
                return owner.findViewById<View>(R.id.offer_card_notes_container)
            }

            8 -> {
                // This handler takes a Boolean and recomputes the rating and notes container
                // through updateRatingVisibility.
                val k = ViewCallbackHandler(owner, 0)
                return ActionItemBase(
                    owner,
                    R.id.offer_card_notes,
                    R.id.offer_card_notes_container,
                    k,
                )
            }

            9 -> {
                // The cast throws if offer_card_panel is not a ViewGroup.
                val view = owner.findViewById<View>(R.id.offer_card_panel)
                return MapOverlayController(
                    owner,
                    view as ViewGroup,
                )
            }

            10 -> {
                return ActionItemBase(
                    owner,
                    R.id.offer_card_footer,
                    R.id.offer_card_divider,
                    8,
                )
            }

            11 -> {
                return ActionItemBase(
                    owner,
                    R.id.offer_card_route,
                    R.id.offer_card_route_container,
                    8,
                )
            }

            12 -> {
                val view = owner.findViewById<View>(R.id.driver_screen_badge_view)
                // The badge view may be null here. SyncedVisibilityItem's setVisible then throws
                // on its !!.
                return SyncedVisibilityItem(
                    owner,
                    view,
                )
            }

            13 -> {
                // Case 3 runs the same visibility update as case 0, here for the status item.
                val k = ViewCallbackHandler(owner, 3)
                return ActionItemBase(
                    owner,
                    R.id.offer_card_status,
                    R.id.offer_card_right_divider,
                    k,
                )
            }

            14 -> {
                return owner.findViewById<View>(R.id.offer_card_left_divider)
            }

            15 -> {
                return owner.findViewById<View>(R.id.offer_card_right_divider)
            }

            16 -> {
                return ProgressValueItemBase(
                    owner,
                    R.id.driver_screen_rating,
                )
            }

            17 -> {
                return LabelItemBase(
                    owner,
                    R.id.driver_screen_panel,
                )
            }

            18 -> {
                return ActionItemBase(
                    owner,
                    R.id.offer_card_extra,
                    R.id.offer_card_extra_container,
                    8,
                )
            }

            else -> {
                // The cast throws if no fragment is found or it has another type, so the map
                // fragment must be in the layout before mapFragment is read.
                return owner.supportFragmentManager.findFragmentById(
                    R.id.driver_screen_map,
                ) as DriverMapFragmentNew
            }
        }
    }
}
