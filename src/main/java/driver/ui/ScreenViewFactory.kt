package driver.ui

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
    /**
     * Each index must match the lazy field that passes it in BaseDriverScreenActivity. Every
     * lookup runs on first access, so the main layout must already be set by then.
     */
    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> {
                // This is the same view that onCreate gives the slide touch listener and the
                // insets hook.
                val view = owner.findViewById<View>(2131297044)
                return ScreenTouchHandler(owner, view)
            }

            1 -> {
                return ViewItemBase(
                    owner,
                    2131296999,
                )
            }

            2 -> {
                return ViewItemBase(
                    owner,
                    2131297000,
                )
            }

            3 -> {
                return ViewItemBase(
                    owner,
                    2131297001,
                )
            }

            4 -> {
                return ViewItemBase(
                    owner,
                    2131297009,
                )
            }

            5 -> {
                return ViewItemBase(
                    owner,
                    2131297010,
                )
            }

            6 -> {
                return ActionItemBase(
                    owner,
                    2131297019,
                    2131297017,
                    8,
                )
            }

            7 -> {
                return owner.findViewById<View>(2131297026)
            }

            8 -> {
                // The callback takes a Boolean and recomputes the combined rating and notes
                // container. The second id is the view that case 7 returns.
                val k = ViewCallbackHandler(owner, 0)
                return ActionItemBase(
                    owner,
                    2131297027,
                    2131297026,
                    k,
                )
            }

            9 -> {
                val view = owner.findViewById<View>(2131297002)
                // Throws ClassCastException unless the found view is a ViewGroup.
                return MapOverlayController(
                    owner,
                    view as ViewGroup,
                )
            }

            10 -> {
                return ActionItemBase(
                    owner,
                    2131297011,
                    2131297012,
                    8,
                )
            }

            11 -> {
                return ActionItemBase(
                    owner,
                    2131297030,
                    2131297028,
                    8,
                )
            }

            12 -> {
                val view = owner.findViewById<View>(2131297034)
                return SyncedVisibilityItem(
                    owner,
                    view,
                )
            }

            13 -> {
                // Index 3 falls to the callback's default branch, which also refreshes the
                // combined container. The second id is the view that case 15 returns.
                val k = ViewCallbackHandler(owner, 3)
                return ActionItemBase(
                    owner,
                    2131297013,
                    2131297014,
                    k,
                )
            }

            14 -> {
                return owner.findViewById<View>(2131297025)
            }

            15 -> {
                return owner.findViewById<View>(2131297014)
            }

            16 -> {
                return ProgressValueItemBase(
                    owner,
                    2131297015,
                )
            }

            17 -> {
                // This is the same view that onCreate fills with an oval accent background.
                return LabelItemBase(
                    owner,
                    2131297035,
                )
            }

            18 -> {
                return ActionItemBase(
                    owner,
                    2131297038,
                    2131297037,
                    8,
                )
            }

            else -> {
                // Any index not listed above, such as 19, yields the map fragment. The cast throws
                // if that fragment is missing or of another type.
                return owner.supportFragmentManager.findFragmentById(
                    2131296900,
                ) as DriverMapFragmentNew
            }
        }
    }
}
