/*
 * An abstract offer screen activity that builds its layout in onCreate from the
 * ScreenCreationParams a subclass returns from createConfig. It then inflates the header stub,
 * wires the top and bottom inset callbacks, the map fragment, the round panel background, the
 * swipe listener and the slider colors. Its views and items are held in lazies, each created by a
 * ScreenViewFactory with its own case index and first built when read. A lazy read before
 * setMainLayout runs would look up views that do not exist yet. The ViewCallbackHandler instances
 * feed insets back into padding and call updateRatingVisibility.
 */
package driver.ui

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.ScrollView
import app.driver.offer.OfferListener
import base.ActivityContext
import com.lanviren.taxi.driver.R
import com.lanviren.taxi.driver.view.map.DriverMapFragmentNew
import com.lanviren.taxi.driver.widget.SlideToActionView
import helpers.ActivityHelper
import items.ViewItemBase
import layout.DimensionCallback
import mapui.PaddingCallback
import mapcallbacks.MapReadyCallback as MapCallback
import panel.MapOverlayController
import cards.SwipeTouchListener as SlideTouchListener
import styling.Theme
import viewtools.ViewHooks

abstract class BaseDriverScreenActivity : ActivityContext(), OfferListener {
    /**
     * Case 19 has no branch of its own, so it falls to the factory's else branch, which returns
     * the DriverMapFragmentNew found under driver_screen_map.
     */
    val mapFragment: Lazy<Any?> = lazy(ScreenViewFactory(this, 19))
    @JvmField
    val panelView: Lazy<Any?> = lazy(ScreenViewFactory(this, 17))
    @JvmField
    val pickupView: Lazy<Any?> = lazy(ScreenViewFactory(this, 3))
    @JvmField
    val routeView: Lazy<Any?> = lazy(ScreenViewFactory(this, 1))
    @JvmField
    val fareView: Lazy<Any?> = lazy(ScreenViewFactory(this, 2))
    @JvmField
    val statusView: Lazy<Any?> = lazy(ScreenViewFactory(this, 5))
    @JvmField
    val dropoffView: Lazy<Any?> = lazy(ScreenViewFactory(this, 4))
    @JvmField
    val notesView: Lazy<Any?> = lazy(ScreenViewFactory(this, 12))
    @JvmField
    val contentView: Lazy<Any?> = lazy(ScreenViewFactory(this, 11))
    @JvmField
    val footerView: Lazy<Any?> = lazy(ScreenViewFactory(this, 18))
    @JvmField
    val headerView: Lazy<Any?> = lazy(ScreenViewFactory(this, 6))
    @JvmField
    val tagView: Lazy<Any?> = lazy(ScreenViewFactory(this, 10))
    @JvmField
    val ratingView: Lazy<Any?> = lazy(ScreenViewFactory(this, 16))
    @JvmField
    val ratingSheetView: Lazy<Any?> = lazy(ScreenViewFactory(this, 13))
    @JvmField
    val driverView: Lazy<Any?> = lazy(ScreenViewFactory(this, 8))
    /**
     * Case 0 builds a ScreenTouchHandler over offer_card_left_panel.
     */
    @JvmField
    val rootView: Lazy<Any?> = lazy(ScreenViewFactory(this, 0))
    /**
     * Case 15 returns the offer_card_right_divider view, which updateRatingVisibility reads as the
     * rating part.
     */
    val ratingContainer: Lazy<Any?> = lazy(ScreenViewFactory(this, 15))
    /**
     * Case 7 returns the offer_card_notes_container view.
     */
    val notesContainer: Lazy<Any?> = lazy(ScreenViewFactory(this, 7))
    /**
     * Case 14 returns the offer_card_left_divider view, whose visibility updateRatingVisibility
     * sets.
     */
    val ratingAndNotesContainer: Lazy<Any?> = lazy(ScreenViewFactory(this, 14))
    /**
     * Case 9 wraps offer_card_panel in a MapOverlayController. onResume reads it, so it is built
     * no later than the first resume.
     */
    val mapOverlay: Lazy<Any?> = lazy(ScreenViewFactory(this, 9))
    /**
     * Uses lazy's default synchronized mode, unlike the factory-backed lazies, which pass an
     * initializer object.
     */
    private val exitView: Lazy<Any?> = lazy { ViewItemBase(this, R.id.offer_exit) }

    /** The widget that leaves the offer screen: its exit button, found on the first call. */
    fun exitButton(): Any? = exitView.value

    /**
     * Called once, at the start of onCreate and before any view exists. The result supplies the
     * main layout, the header layout and the two slider colors.
     */
    abstract fun createConfig(): ScreenCreationParams

    /**
     * Reading mapFragment here creates it through the fragment manager, so this must not run
     * before onCreate has set the layout. doWhenReady is given the callback to run once the map is
     * ready.
     */
    final override fun setMapCallback(callback: MapCallback) {
        (mapFragment.value as DriverMapFragmentNew).doWhenReady(callback)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The config has to come first because it supplies the layout id that setMainLayout needs.
        val params = createConfig()
        ActivityHelper.setMainLayout(this, params.mainLayoutId)
        // The stub must be in the main layout, or the !! throws. Its layout resource must be set
        // before inflate() is called.
        val stub = findViewById<ViewStub>(R.id.driver_screen_header_stub)!!
        stub.setLayoutResource(params.offerContainerHeaderLayoutId)
        stub.inflate()
        // The top inset goes to handler case 1, which pads the map container and, outside
        // portrait, the offer card container. The bottom inset goes to case 2, which calls
        // setBottomPadding.
        ActivityHelper.observeTopInset(this, ViewCallbackHandler(this, 1))
        ActivityHelper.observeBottomInset(this, ViewCallbackHandler(this, 2))
        val mapContainerView = findViewById<View>(R.id.driver_screen_map_container)
        // One pixel offset is passed both as a plain int and wrapped in a DimensionCallback.
        val dimensionPixelOffset = resources.getDimensionPixelOffset(R.dimen.recent_jobs_icon_size)
        android.support.v4.media.session.a_2.n(
            mapFragment.value as DriverMapFragmentNew,
            dimensionPixelOffset,
            PaddingCallback(mapContainerView, 1),
            DimensionCallback(dimensionPixelOffset, 6),
        )
        (mapFragment.value as DriverMapFragmentNew).attachImageView(
            findViewById<ImageView>(R.id.driver_screen_map_image),
        )
        // The panel background is a shape drawable with shape 1 (GradientDrawable.OVAL), filled
        // with the theme accent color.
        val colors = Theme.provider.of(this)
        val backgroundView = findViewById<View>(R.id.driver_screen_panel)!!
        val drawable = GradientDrawable()
        drawable.setShape(1)
        drawable.setColor(colors.accent.color)
        backgroundView.setBackground(drawable)
        val actionSlider = findViewById<SlideToActionView>(R.id.offer_card_slide)
        val scrollView = findViewById<ScrollView>(R.id.offer_card_scroll)
        // Touches on the left panel go to a swipe listener built from the threshold dimension, the
        // scroll view and the slider. The !! checks just below throw at once if the layout lacks
        // either of them.
        val orientationDimensionMap =
            findViewById<View>(R.id.offer_card_left_panel)!!
        val dimension = resources.getDimension(R.dimen.offer_card_swipe_threshold)
        scrollView!!
        actionSlider!!
        orientationDimensionMap.setOnTouchListener(
            SlideTouchListener(
                dimension,
                scrollView,
                actionSlider,
            )
        )
        ViewHooks.attach(
            orientationDimensionMap,
            WindowInsetsCallback(orientationDimensionMap, 0),
        )
        // The slider colors come from the same config object that chose the layouts.
        actionSlider.setColor(params.actionSliderColor)
        actionSlider.setContentColor(params.actionSliderContentColor)
    }

    /**
     * The overlay is refreshed on every resume, not only the first.
     */
    public final override fun onResume() {
        super.onResume()
        (mapOverlay.value as MapOverlayController).refresh()
    }

    /**
     * Open so that a subclass can place the bottom inset elsewhere. The base version zeroes the
     * slider's other padding sides, so an inset of 48 gives padding (0, 0, 0, 48).
     */
    public open fun setBottomPadding(bottomPadding: Int) {
        (findViewById<SlideToActionView>(R.id.offer_card_slide)!!)
            .setPadding(0, 0, 0, bottomPadding)
    }

    companion object {
        /** Shows the rating and notes container while either of its parts is visible. */
        public fun updateRatingVisibility(owner: BaseDriverScreenActivity) {
            // The container is VISIBLE when either part is VISIBLE, and GONE otherwise. INVISIBLE
            // counts as not visible: rating INVISIBLE with notes GONE gives GONE.
            val container = owner.ratingAndNotesContainer.value as View
            val ratingView = owner.ratingContainer.value as View
            val visibility: Int
            if (ratingView.getVisibility() != View.VISIBLE) {
                if ((owner.notesContainer.value as View).getVisibility() != View.VISIBLE) {
                    visibility = View.GONE
                } else {
                    visibility = View.VISIBLE
                }
            } else {
                visibility = View.VISIBLE
            }
            container.setVisibility(visibility)
        }
    }
}
