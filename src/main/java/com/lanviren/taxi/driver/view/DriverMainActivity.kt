package com.lanviren.taxi.driver.view

import actions.MainAction
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Guideline
import base.BaseActivity
import base.BaseMapFragment
import callbacks.GuidelineLayoutCallback
import clicks.ClickListenerAdapter
import com.lanviren.taxi.design.customviews.ImageViewWithIndicator
import com.lanviren.taxi.driver.R
import extensions.ActivityExtensions
import insets.InsetsCallback
import layout.ViewLayout
import main.MainView
import mapcallbacks.MapReadyCallback
import screens.ScreenHelper
import sidemenu.SideMenu
import theme.ThemeManager
import views.MainClickListener
import views.MainComponentInitializer
import views.MainViewInitializer

/**
 * Main driver screen. The map, drawer and status views are resolved lazily through numbered
 * initializers.
 */
class DriverMainActivity : BaseActivity(), MainView, SideMenu {

    /** The side menu in the screen's drawer, which DriverSideMenuPresenter attaches its presenter to. */
    val sideMenu: SideMenu
        get() = this

    companion object {
        const val NO_FLAGS = 0
    }

    /**
     * Each entry resolves on its first value read. Read these only after setContentView in
     * onCreate, because the views come from that layout.
     */
    val ladderLazy = lazy(MainViewInitializer(this, 25))
    val balanceLazy = lazy(MainViewInitializer(this, 12))
    val avatarLazy = lazy(MainViewInitializer(this, 18))
    val menuLazy = lazy(MainViewInitializer(this, 17))
    val drawerLazy = lazy(MainViewInitializer(this, 1))
    val titleLazy = lazy(MainViewInitializer(this, 28))
    val subtitleLazy = lazy(MainViewInitializer(this, 26))
    val cardLazy = lazy(MainViewInitializer(this, 27))
    val buttonLazy = lazy(MainViewInitializer(this, 29))
    val navLazy = lazy(MainComponentInitializer(this, 0))
    val imageLazy = lazy(MainViewInitializer(this, 4))
    val iconLazy = lazy(MainViewInitializer(this, 6))
    val labelLazy = lazy(MainViewInitializer(this, 5))
    val fareLazy = lazy(MainViewInitializer(this, 10))
    val etaLazy = lazy(MainViewInitializer(this, 11))
    val cornerLazy = lazy(MainViewInitializer(this, 7))
    val rowLazy = lazy(MainViewInitializer(this, 8))
    val headerLazy = lazy(MainViewInitializer(this, 2))
    val footerLazy = lazy(MainViewInitializer(this, 3))
    val summaryLazy = lazy(MainViewInitializer(this, 15))
    val detailLazy = lazy(MainViewInitializer(this, 16))
    val statusLazy = lazy(MainViewInitializer(this, 13))
    val progressLazy = lazy(MainViewInitializer(this, 14))
    val callbackLazy = lazy(MainComponentInitializer(this, 1))
    val pickupLazy = lazy(MainViewInitializer(this, 22))
    val leftTextLazy = lazy(MainViewInitializer(this, 23))
    val rightTextLazy = lazy(MainViewInitializer(this, 24))
    val dropoffLazy = lazy(MainViewInitializer(this, 20))
    val mapLazy = lazy(MainViewInitializer(this, 21))
    val pagerLazy = lazy(MainComponentInitializer(this, 2))
    val ratingLazy = lazy(MainViewInitializer(this, 19))
    val versionLazy = lazy(MainViewInitializer(this, 0))
    val extraLazy = lazy(MainViewInitializer(this, 9))

    /**
     * The callback is handed to the map fragment, which decides when it runs.
     */
    override fun doWithMap(callback: MapReadyCallback) {
        (ladderLazy.value as BaseMapFragment).doWhenReady(callback)
    }

    override fun onBackPressed() {
        // From Android 12 on the task is moved to the background instead of finishing the screen
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Passing true lets the task move back even when this activity is not the task root.
            // The activity stays alive instead of finishing.
            moveTaskToBack(true)
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        val inflater = layoutInflater
        // The drawer shell is inflated with no parent, so it becomes the root. The main layout is
        // then inflated into its container with attachToRoot true, so it becomes a child of that
        // container.
        val newView = inflater.inflate(R.layout.c_lib_drawer_activity, null)
        inflater.inflate(
            R.layout.driver_main_activity, newView.findViewById<ViewGroup>(R.id.lc_drawer_container), true
        )
        setContentView(newView)
        // Insets are observed only after setContentView, so the views they adjust already exist.
        ActivityExtensions.observeInsets(this, InsetsCallback(this, 1))
        screenHelper = ScreenHelper(this)
        (avatarLazy.value as ImageViewWithIndicator).setOnClickListener(ClickListenerAdapter(MainAction(this, 16)))
        (ladderLazy.value as BaseMapFragment).attachImageView(findViewById<ImageView>(R.id.avatar))
        // Builds a rounded rectangle in the theme background colour for this view.
        val bg = cornerLazy.value as TextView
        val background = GradientDrawable()
        background.shape = GradientDrawable.RECTANGLE
        background.setColor(ThemeManager.instance.get(this).colors.background)
        // getDimension returns a float in pixels without rounding, despite the variable name.
        val dimensionPixelSize = resources.getDimension(R.dimen.cc_corner_radius_ral)
        // cornerRadii takes x and y pairs for four corners, so eight values are needed. A radius
        // of 16px gives eight 16s, which rounds all corners equally.
        background.cornerRadii = FloatArray(8) { dimensionPixelSize }
        bg.background = background
        (leftTextLazy.value as TextView).setOnClickListener(MainClickListener(this, 0))
        (rightTextLazy.value as TextView).setOnClickListener(MainClickListener(this, 1))
    }

    override fun onResume() {
        super.onResume()
        // Recomputed on every resume. The callback runs only after the status ball has been laid
        // out, so its measured position is valid when the guideline moves.
        val ballWitdh = resources.getDimensionPixelSize(R.dimen.dd_status_ball_width)
        val guideline = findViewById<Guideline>(R.id.guideline)
        val statusBall = findViewById<View>(R.id.status_ball)
        ViewLayout.afterLayout(statusBall, GuidelineLayoutCallback(statusBall, this, guideline, ballWitdh))
    }

    /** The drawer shell's views: its layout and the side menu that it slides in. */
    val binding: DrawerBinding by lazy {
        DrawerBinding(
            findViewById(R.id.lc_drawer_layout),
            findViewById(R.id.lc_drawer_navigation)
        )
    }

    class DrawerBinding(
        val drawerLayout: androidx.drawerlayout.widget.DrawerLayout,
        val drawerView: View
    )
}
