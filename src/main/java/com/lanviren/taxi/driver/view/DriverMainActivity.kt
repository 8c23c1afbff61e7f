package com.lanviren.taxi.driver.view

import actions.MainAction
import android.app.AlertDialog
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import java.text.DateFormat
import java.util.Date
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
import Sc.SideMenuCommand
import Sc.SideMenuCommandType
import app.child.ChildPage
import app.data.action.ScreenTransition
import app.presenter.DriverMain
import app.presenter.SideMenuItem
import app.presenter.SideMenuPresenter
import app.sidemenu.SideMenuEvent
import app.sidemenu.SideMenuEventType
import base.OpenedPage
import com.lanviren.taxi.driver.DriverApplication
import driver.ui.CallbackItem
import driver.ui.MapItem
import entity.Channel
import items.TextItemBase
import events.JobsCount
import items.OnTheWayButtonBase
import items.ViewItemBase
import dialog.DialogButton
import dialog.DialogResult
import interactor.InteractorCall
import interactor.PermissionsCall
import io.reactivex.rxjava3.disposables.CompositeDisposable
import mvp.DialogRequest
import sidemenu.SideMenuModel
import ui.ViewContext
import model.WalletBalance
import app.action.TypedPayload
import app.wallet.BalanceFormatter
import screens.DriverMainEvent
import transitions.TransitionAnimation
import ui.ScreenParams
import theme.ThemeManager
import views.MainClickListener
import views.MainComponentInitializer
import views.MainViewInitializer

/**
 * Main driver screen. The map, drawer and status views are resolved lazily through numbered
 * initializers.
 */
class DriverMainActivity : BaseActivity(), MainView {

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
    @JvmField val ladderLazy = lazy(MainViewInitializer(this, 25))
    @JvmField val balanceLazy = lazy(MainViewInitializer(this, 12))
    @JvmField val avatarLazy = lazy(MainViewInitializer(this, 18))
    @JvmField val menuLazy = lazy(MainViewInitializer(this, 17))
    @JvmField val drawerLazy = lazy(MainViewInitializer(this, 1))
    @JvmField val titleLazy = lazy(MainViewInitializer(this, 28))
    @JvmField val subtitleLazy = lazy(MainViewInitializer(this, 26))
    @JvmField val cardLazy = lazy(MainViewInitializer(this, 27))
    @JvmField val buttonLazy = lazy(MainViewInitializer(this, 29))
    @JvmField val navLazy = lazy(MainComponentInitializer(this, 0))
    @JvmField val imageLazy = lazy(MainViewInitializer(this, 4))
    @JvmField val iconLazy = lazy(MainViewInitializer(this, 6))
    @JvmField val labelLazy = lazy(MainViewInitializer(this, 5))
    @JvmField val fareLazy = lazy(MainViewInitializer(this, 10))
    @JvmField val etaLazy = lazy(MainViewInitializer(this, 11))
    @JvmField val cornerLazy = lazy(MainViewInitializer(this, 7))
    @JvmField val rowLazy = lazy(MainViewInitializer(this, 8))
    @JvmField val headerLazy = lazy(MainViewInitializer(this, 2))
    @JvmField val footerLazy = lazy(MainViewInitializer(this, 3))
    @JvmField val summaryLazy = lazy(MainViewInitializer(this, 15))
    @JvmField val detailLazy = lazy(MainViewInitializer(this, 16))
    @JvmField val statusLazy = lazy(MainViewInitializer(this, 13))
    @JvmField val progressLazy = lazy(MainViewInitializer(this, 14))
    @JvmField val callbackLazy = lazy(MainComponentInitializer(this, 1))
    @JvmField val pickupLazy = lazy(MainViewInitializer(this, 22))
    @JvmField val leftTextLazy = lazy(MainViewInitializer(this, 23))
    @JvmField val rightTextLazy = lazy(MainViewInitializer(this, 24))
    @JvmField val dropoffLazy = lazy(MainViewInitializer(this, 20))
    @JvmField val mapLazy = lazy(MainViewInitializer(this, 21))
    @JvmField val pagerLazy = lazy(MainComponentInitializer(this, 2))
    @JvmField val ratingLazy = lazy(MainViewInitializer(this, 19))
    @JvmField val versionLazy = lazy(MainViewInitializer(this, 0))
    @JvmField val extraLazy = lazy(MainViewInitializer(this, 9))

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
        // The buttons send the main page the driver's action of their MainAction kind: the SOS
        // call, the channels, the scheduled jobs, the balance, on the map the working radius, and
        // back to the trip.
        (callbackLazy.value as CallbackItem).view.setOnClickListener(ClickListenerAdapter(MainAction(this, 6)))
        (pagerLazy.value as TextItemBase).view.setOnClickListener(ClickListenerAdapter(MainAction(this, 7)))
        (imageLazy.value as OnTheWayButtonBase).view.setOnClickListener(ClickListenerAdapter(MainAction(this, 8)))
        (balanceLazy.value as OnTheWayButtonBase).view.setOnClickListener(ClickListenerAdapter(MainAction(this, 9)))
        (mapLazy.value as MapItem).view.setOnClickListener(ClickListenerAdapter(MainAction(this, 10)))
        (buttonLazy.value as ViewItemBase).view.setOnClickListener(ClickListenerAdapter(MainAction(this, 4)))
        main = OpenedPage.open(this) { show(it as TypedPayload) } as DriverMain
        // The map's layers: the heatmap's points go to the map's heatmap layer.
        doWithMap { main.heatmapLayer = it.heatmap }
        findViewById<View>(R.id.main_heatmap).setOnClickListener(ClickListenerAdapter(MainAction(this, 1)))
        findViewById<View>(R.id.main_drivers).setOnClickListener(ClickListenerAdapter(MainAction(this, 2)))
        findViewById<View>(R.id.main_traffic).setOnClickListener(ClickListenerAdapter(MainAction(this, 5)))
        // The side menu is laid out in the drawer's navigation, which the start's screen params
        // name for the menu's controller; it is shown as its presenter sends it.
        val params = ScreenParams(binding.drawerView as ViewGroup, null)
        ownScreenParams = params
        (application as DriverApplication).graph.screenParams = params
        val menu = main.sideMenuPresenter!!
        menu.createController(null as ScreenParams?)
        main.attachSideMenu(this)
        OpenedPage.show(this, menu) { showMenu(menu, it as SideMenuCommand) }
        // The menu hears when the drawer opens and closes.
        binding.drawerLayout.addDrawerListener(object : androidx.drawerlayout.widget.DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerOpened(drawerView: View) = menu.handleEvent(SideMenuEvent(SideMenuEventType.MENU_OPENED, true))

            override fun onDrawerClosed(drawerView: View) = menu.handleEvent(SideMenuEvent(SideMenuEventType.MENU_OPENED, false))
        })
        // The main page's popups, the drawer that it closes, the menu's header and the notice that
        // notifications are off, whose tap opens their settings.
        shown.addAll(
            main.dialogHost.popups.requests.subscribe { showPopup(it) },
            main.menuCloses.subscribe { binding.drawerLayout.closeDrawer(binding.drawerView, false) },
            (main.createSideMenu(ViewContext(binding.drawerView as ViewGroup)) as SideMenuModel).state.title.value
                .subscribe { (drawerLazy.value as TextItemBase).setText(it as String) }
        )
        findViewById<View>(R.id.main_notifications).setOnClickListener(ClickListenerAdapter(MainAction(this, 15)))
    }

    /** What the screen follows of its page while it lives. */
    val shown = CompositeDisposable()

    /** The screen params that this screen gave the application's graph. */
    private var ownScreenParams: ScreenParams? = null

    override fun onDestroy() {
        shown.dispose()
        val graph = (application as DriverApplication).graph
        if (graph.screenParams === ownScreenParams) {
            graph.screenParams = null
        }
        super.onDestroy()
    }

    /** A popup of the main page: its title, message and buttons, whose press is the page's result. */
    fun showPopup(request: DialogRequest) {
        val dialog = AlertDialog.Builder(this).setTitle(request.title).setMessage(request.message).create()
        val result = DialogResult(dialog)
        request.buttons?.forEachIndexed { i, button ->
            dialog.setButton(arrayOf(AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL)[i],
                (button as DialogButton).label) { _, _ -> main.onDialogResult(request.tag, button, result) }
        }
        if (request.dialog == null) {
            request.dialog = result
        }
        dialog.show()
    }

    /** The main page's presenter that the navigation opened the screen with. */
    lateinit var main: DriverMain

    /** A command of the main page: the online switch, the driver's status, balance and jobs. */
    fun show(command: TypedPayload) {
        val payload = command.payload
        when (command.type) {
            DriverMainEvent.SET_DRIVER_ONLINE_STATE_VISIBLE -> for (side in arrayOf(leftTextLazy, rightTextLazy)) {
                (side.value as View).visibility = if (payload as Boolean) View.VISIBLE else View.GONE
            }
            // Back to the trip, in place of the online switch while an order is on its way.
            DriverMainEvent.SET_BACK_TO_TRIP_VISIBLE -> (buttonLazy.value as ViewItemBase).setVisible(payload as Boolean)
            // Before the driver goes online: the page of the background restrictions, which asks
            // for them to be lifted unless the driver allowed that before.
            DriverMainEvent.REQUEST_BACKGROUND_RESTRICTIONS -> main.channelsInteractor.let {
                main.disposables.add(it.execute(main, PermissionsCall(it, emptySet<Any>(), !(payload as Boolean)), InteractorCall(it, 18)).subscribe())
            }
            DriverMainEvent.SHOW_HEATMAP_CONTROL -> findViewById<View>(R.id.main_heatmap).visibility = if (payload as Boolean) View.VISIBLE else View.GONE
            DriverMainEvent.SHOW_DRIVERS_CONTROL -> findViewById<View>(R.id.main_drivers).visibility = if (payload as Boolean) View.VISIBLE else View.GONE
            DriverMainEvent.SET_DRIVERS_CONTROL_VALUE -> findViewById<CompoundButton>(R.id.main_drivers).isChecked = payload as Boolean
            // The traffic on the map, and its switch.
            DriverMainEvent.SET_TRAFFIC_STATE -> {
                findViewById<CompoundButton>(R.id.main_traffic).isChecked = payload as Boolean
                doWithMap { it.trafficEnabled = payload }
            }
            DriverMainEvent.SET_DRIVER_ONLINE_STATE_ENABLED -> for (side in arrayOf(leftTextLazy, rightTextLazy)) {
                (side.value as View).isEnabled = payload as Boolean
            }
            DriverMainEvent.SHOW_PROGRESS -> (progressLazy.value as View).visibility = if (payload as Boolean) View.VISIBLE else View.GONE
            DriverMainEvent.SHOW_BALANCE -> ((balanceLazy.value as OnTheWayButtonBase).view as TextView).text =
                (payload as WalletBalance?)?.let { BalanceFormatter().withCurrency(it) } ?: ""
            DriverMainEvent.SET_JOBS_COUNT -> (summaryLazy.value as TextView).text =
                getString(R.string.main_jobs_count, (payload as JobsCount).active, payload.busy)
            // The channels that the driver works in, by name; none known, the way to pick them.
            DriverMainEvent.SET_CHANNELS_INFO -> (pagerLazy.value as TextItemBase).setText(
                if (payload == null) getString(R.string.main_channels_pick)
                else getString(R.string.main_channels, (payload as List<*>).joinToString { (it as Channel).name })
            )
            // Both ask the driver and, once agreed, send the main page the action of their button.
            DriverMainEvent.SHOW_NO_CHANNELS -> ask(R.string.main_no_channels, R.string.main_no_channels_pick, MainAction(this, 7))
            DriverMainEvent.SHOW_ADD_CREDIT -> ask(R.string.main_add_credit, R.string.main_add_credit_accept, MainAction(this, 11))
            // The preorder assigned to the driver: its pickup, note and time; it may go in the
            // calendar, and its closing is told to the main page.
            DriverMainEvent.SHOW_FUTURE_ORDER_CREATED -> main.futureOrderDialog?.let { order ->
                AlertDialog.Builder(this)
                    .setTitle(order.title)
                    .setMessage(listOfNotNull(order.description, order.comment, order.startTime?.let { DateFormat.getDateTimeInstance().format(Date(it)) }).joinToString("\n"))
                    .setPositiveButton(R.string.main_future_order_add) { _, _ -> MainAction(this, 13).accept(null) }
                    .setNegativeButton(R.string.main_future_order_close, null)
                    .setOnDismissListener { MainAction(this, 12).accept(null) }
                    .show()
            }
            // Sent on each change of the driver's online state (DriverMainConsumer 10) and of the
            // notifications: the notice that they are off, the status and the side of the switch
            // that is picked show it.
            DriverMainEvent.SET_NOTIFICATION_BADGE_VISIBLE -> {
                findViewById<View>(R.id.main_notifications).visibility = if (payload as Boolean) View.VISIBLE else View.GONE
                val online = main.onlineStateModel.isOnline
                (statusLazy.value as TextView).setText(if (online) R.string.main_status_online else R.string.main_status_offline)
                (leftTextLazy.value as View).isSelected = !online
                (rightTextLazy.value as View).isSelected = online
            }
            else -> {}
        }
    }

    /** A dialog with the message and a button that runs the action, and one that cancels. */
    fun ask(message: Int, button: Int, action: MainAction) {
        AlertDialog.Builder(this)
            .setMessage(message)
            .setPositiveButton(button) { _, _ -> action.accept(null) }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    /** The side menu's items, one row each, which tell the menu's presenter when picked. */
    fun showMenu(menu: SideMenuPresenter, command: SideMenuCommand) {
        if (command.type != SideMenuCommandType.SET_MENU_ITEMS) {
            return
        }
        val rows = binding.drawerView as ViewGroup
        rows.removeViews(2, rows.childCount - 2)
        val labels = resources.getStringArray(R.array.side_menu_items)
        for (item in command.payload as List<*>) {
            val row = TextView(this)
            row.text = labels[(item as SideMenuItem).ordinal]
            row.setOnClickListener { menu.handleEvent(SideMenuEvent(SideMenuEventType.ITEM_CLICKED, item)) }
            rows.addView(row)
        }
    }

    /** The transition that the screen plays; the system's own until one is set. */
    private var screenTransition = ScreenTransition.DEFAULT_SYSTEM

    override fun setTransition(screenTransition: ScreenTransition) {
        this.screenTransition = screenTransition
    }

    override fun getAnimation(i: Int) = TransitionAnimation(screenTransition, i)

    /** A page put in the screen shows over the main layout, in the drawer's container. */
    override fun attach(page: ChildPage) {
        findViewById<ViewGroup>(R.id.lc_drawer_container).addView(page as View)
    }

    /** The main page's view is this screen while it is started: it checks the clock, among others. */
    override fun onStart() {
        super.onStart()
        main.attachDriverView(this)
    }

    override fun onStop() {
        main.detachDriverView()
        super.onStop()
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
