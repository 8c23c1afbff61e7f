/*
 * Lets one side's DrawerLayout drawer be dragged horizontally. Capture is allowed only for drawers
 * whose lock mode is 0. Positions are clamped to the drawer's travel range and turned into an
 * offset from 0 to 1, and a release settles the drawer fully open or fully closed. When a drag
 * comes to rest, changes in the open state go to the listeners and accessibility is updated.
 * dragHelper must be assigned before touches arrive, since every capture and settle goes through
 * it.
 */
package app.drawer

import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import dragging.DragCallback
import gestures.DragHelper
import navigation.DrawerToggleListener
import tasks.DispatchRunnable
import kotlin.math.max
import kotlin.math.min

/**
 * gravity is the side this instance owns. tryCaptureView checks it, and onViewCaptured uses it to
 * find the opposite drawer.
 */
class DrawerDragCallback(
    val drawerLayout: DrawerLayout,
    val gravity: Int,
) : DragCallback() {
    /**
     * Posted by schedulePeek; the DispatchRunnable is given this callback and mode 11.
     */
    val peekRunnable = DispatchRunnable(this, 11)

    lateinit var dragHelper: DragHelper

    /**
     * A left drawer's left edge runs from -width to 0. A right drawer's runs from parent width
     * minus view width to parent width; for example, a 300 px drawer in a 1080 px layout is
     * clamped to 780..1080.
     */
    override fun clampViewPositionHorizontal(view: View, newLeft: Int): Int {
        val drawer = drawerLayout
        val minLeft: Int
        val maxLeft: Int
        if (drawer.checkDrawerViewAbsoluteGravity(view, 3)) {
            minLeft = -view.width
            maxLeft = 0
        } else {
            maxLeft = drawer.width
            minLeft = maxLeft - view.width
        }
        return max(minLeft, min(newLeft, maxLeft))
    }

    /**
     * Vertical drags keep the view at its current top.
     */
    override fun clampViewPositionVertical(view: View, newTop: Int): Int = view.top

    override fun getViewHorizontalDragRange(view: View): Int =
        if (DrawerLayout.isDrawerView(view)) view.width else 0

    override fun onEdgeTouched(edgeFlags: Int, pointerId: Int) {
        // edge flag 1 is the left edge; gravity 3 is left, 5 is right
        val side = if ((edgeFlags and 1) == 1) 3 else 5
        val drawer = drawerLayout
        val view = drawer.findDrawerWithGravity(side)
        // An edge touch captures only when a drawer exists on that side and its lock mode is 0.
        if (view != null && drawer.getDrawerLockMode(view) == 0) {
            dragHelper.captureChildView(view, pointerId)
        }
    }

    override fun schedulePeek() {
        // peek delay in milliseconds
        drawerLayout.postDelayed(peekRunnable, 160L)
    }

    override fun tryCaptureView(view: View, pointerId: Int): Boolean {
        val drawer = drawerLayout
        return DrawerLayout.isDrawerView(view) && drawer.checkDrawerViewAbsoluteGravity(view, gravity) &&
            drawer.getDrawerLockMode(view) == 0
    }

    override fun onViewCaptured(view: View, pointerId: Int) {
        (view.layoutParams as DrawerParams).isPeeking = false
        // Capturing this drawer clears its peeking flag and closes any drawer on the opposite
        // side.
        val side = if (gravity == 3) 5 else 3
        val drawer = drawerLayout
        val oppositeView = drawer.findDrawerWithGravity(side)
        if (oppositeView != null) {
            drawer.closeDrawer(oppositeView)
        }
    }

    /**
     * The layout state comes from both draggers: 1 from either wins over 2, and otherwise it is 0.
     * The open state changes only when this helper goes to 0 with a captured view.
     */
    override fun onViewDragStateChanged(state: Int) {
        val activeView = dragHelper.capturedView
        val drawer = drawerLayout

        val leftDragging = drawer.mLeftDragger.dragState
        val rightDragging = drawer.mRightDragger.dragState
        val newLockMode =
            if (leftDragging == 1 || rightDragging == 1)  1
            else if (leftDragging == 2 || rightDragging == 2) 2
            else 0

        if (activeView != null && state == 0) {
            val slideOffset = (activeView.layoutParams as DrawerParams).onScreen
            // Only an offset of exactly 0 or 1 counts, so a drawer left partly open keeps its
            // flag. Bit 1 of openState marks open, and listeners are walked from last to first.
            if (slideOffset == 0.0f) {
                val lp = activeView.layoutParams as DrawerParams
                if ((lp.openState and 1) == 1) {
                    lp.openState = 0
                    val listeners = drawer.mListeners
                    if (listeners != null) {
                        for (i in listeners.size - 1 downTo 0) {
                            val entry = drawer.mListeners[i] as DrawerStateListener
                            (entry as DrawerToggleListener).host.openStateConsumer?.accept(false)
                        }
                    }
                    drawer.updateChildrenImportantForAccessibility(activeView, false)
                    drawer.updateChildAccessibilityActions(activeView)
                    if (drawer.hasWindowFocus()) {
                        drawer.rootView?.sendAccessibilityEvent(32)
                    }
                }
            } else if (slideOffset == 1.0f) {
                val lp = activeView.layoutParams as DrawerParams
                if ((lp.openState and 1) == 0) {
                    lp.openState = 1
                    val listeners = drawer.mListeners
                    if (listeners != null) {
                        for (i in listeners.size - 1 downTo 0) {
                            val entry = drawer.mListeners[i] as DrawerStateListener
                            (entry as DrawerToggleListener).host.openStateConsumer?.accept(true)
                        }
                    }
                    drawer.updateChildrenImportantForAccessibility(activeView, true)
                    drawer.updateChildAccessibilityActions(activeView)
                    if (drawer.hasWindowFocus()) {
                        drawer.sendAccessibilityEvent(32)
                    }
                }
            }
        }

        if (newLockMode != drawer.mDrawerState) {
            drawer.mDrawerState = newLockMode
            val listeners = drawer.mListeners
            if (listeners != null) {
                for (i in listeners.size - 1 downTo 0) {
                    // each listener is cast but not notified here
                    drawer.mListeners[i] as DrawerStateListener
                }
            }
        }
    }

    override fun onViewPositionChanged(view: View, left: Int, top: Int) {
        val viewWidth = view.width
        val drawer = drawerLayout
        // The offset is the visible fraction of the drawer. A 300 px left drawer at left -150
        // gives 0.5, and so does a right drawer at left 930 in a 1080 px layout.
        val offset = if (drawer.checkDrawerViewAbsoluteGravity(view, 3)) {
            (left + viewWidth).toFloat() / viewWidth
        } else {
            (drawer.width - left).toFloat() / viewWidth
        }
        drawer.setDrawerViewOffset(view, offset)
        // Visibility 4 is used only at offset 0; any visible fraction uses 0.
        view.visibility = if (offset == 0.0f) 4 else 0
        drawer.invalidate()
    }

    override fun onViewReleased(view: View, xvel: Float, yvel: Float) {
        val drawer = drawerLayout
        val slideOffset = (view.layoutParams as DrawerParams).onScreen
        val childWidth = view.width
        // Velocity decides before position: a left drawer opens on a rightward fling and a right
        // drawer on a leftward one. With no horizontal velocity, it opens only past halfway. Any
        // other release closes it, so a fling the closing way closes even at 0.9.
        val targetLeft: Int =
            if (drawer.checkDrawerViewAbsoluteGravity(view, 3)) { if (xvel > 0.0f || (xvel == 0.0f && slideOffset > 0.5f)) 0 else -childWidth }
            else { val w = drawer.width; if (xvel < 0.0f || (xvel == 0.0f && slideOffset > 0.5f)) w - childWidth else w }
        dragHelper.settleCapturedViewAt(targetLeft, view.top)
        drawer.invalidate()
    }
}
