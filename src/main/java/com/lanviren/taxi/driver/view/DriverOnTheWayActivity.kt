/*
 * Shows the driver's order in progress: the map, the customer's details, a conditions list, two
 * order buttons, a slide-to-act control and a linked order's panel. onCreate wraps the layout's
 * views in bindings, then opens the `DriverOnTheWayController` through OpenedPage and gives it the
 * view with onShow. The controller sends TypedPayload commands to `show`, which updates views or
 * opens dialogs. The driver's taps and dialog answers go back through `act` as ActionEvents, or
 * straight to the controller's cancellation. onHide in onDestroy pairs with onShow. `isStarted`
 * and removing the pending layout runnable follow onStart and onStop.
 */
package com.lanviren.taxi.driver.view

import holderfactories.LayoutHolderFactory as ItemLayout
import actions.ActionEvent
import actions.ScreenAction
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.action.TypedPayload
import app.presenter.DriverOnTheWayController
import app.wallet.BalanceFormatter
import base.BaseActivity
import base.OpenedPage
import commands.Reporter
import com.lanviren.taxi.driver.R
import com.lanviren.taxi.driver.view.map.DriverMapFragment
import com.lanviren.taxi.driver.widget.SlideToActionView
import com.lanviren.taxi.driver.widget.UserAvatarView
import components.AvatarComponent
import conditions.ConditionViewBinding
import conditions.ConditionsAdapter
import domain.ProfileKey
import controls.ButtonControl
import items.ProgressValueItemBase as ImageControl
import items.TextItemBase as TextControl
import items.ViewItemBase as ViewControl
import extensions.ActivityExtensions
import itemclicks.ItemCallback
import items.ButtonItemBase as ActionButtonControl
import labels.LabelBinding
import listeners.LayoutChangeCallback
import listwidgets.ListController
import mapcallbacks.MapReadyCallback
import model.WalletBalance
import navigate.NavigationTarget
import ontheway.OnTheWayView
import runnables.ViewRunnable
import session.SessionEvent
import viewmodel.OrderInfoHolder
import views.ClientInfoViewHolderCreator
import views.DropoffTimerView
import views.OnTheWayButtonClick
import views.OnTheWayButtonState
import driver.ui.DriverOnTheWayButtonView as OnTheWayLabel
import views.OnTheWayMapBinding
import views.OnTheWayPanel
import views.OrderView
import driver.ui.OnTheWayAnimatedView as OnTheWayTextBinding
import views.SliderActionBinding
import views.SliderInsetsCallback
import views.SliderTextBinding
import driver.ui.OnTheWayVisibilityItem as TaxometryView

/**
 * The class is open, but its lifecycle methods and doWithMap are final, so a subclass cannot
 * reorder the setup below.
 */
open class DriverOnTheWayActivity : BaseActivity(), OnTheWayView, OrderView {
    companion object {
        const val NO_FLAGS = 0
    }

    /**
     * Zero until onCreate reads the default duration from an integer resource.
     */
    var mapAnimationDuration = 0

    /**
     * True only between onStart and onStop.
     */
    var isStarted = false

    /**
     * Assigned in onCreate from the fragment at R.id.map. Reading it before then, or after
     * onCreate returned early, throws.
     */
    lateinit var mapFragment: DriverMapFragment

    /**
     * Wraps the small location ImageView that onCreate adds on top of the map layout.
     */
    lateinit var locationMarker: ImageControl

    lateinit var mapBinding: OnTheWayMapBinding

    /**
     * The guide and the text of the conditions' area, bound in onCreate to the conditionGuide and
     * conditionText views.
     */
    lateinit var conditionGuide: ConditionViewBinding
    lateinit var conditionText: OnTheWayTextBinding

    lateinit var conditionWheel: ViewControl

    /**
     * The taxometry fields below wrap views inside the orderTaxometry layout; the phone fields
     * wrap the phone variant's views with the same roles.
     */
    lateinit var taxometry: TaxometryView

    lateinit var taxometryLabel: OnTheWayLabel

    lateinit var taxometryAvatar: AvatarComponent

    lateinit var taxometryChatButton: TextControl

    lateinit var taxometryName: OnTheWayLabel

    lateinit var taxometrySosButton: TextControl

    lateinit var taxometryClientAvatar: AvatarComponent

    lateinit var taxometryRating: LabelBinding

    lateinit var taxometryDrivenDistance: LabelBinding

    lateinit var taxometryPersonal: ImageControl

    lateinit var taxometryTariff: TextControl

    lateinit var taxometryLeftTextBig: OnTheWayLabel

    lateinit var taxometryCorporateLogo: TextControl

    lateinit var cancelOrderButton: ActionButtonControl

    lateinit var dropoffTimer: DropoffTimerView

    lateinit var driverArrived: TextControl

    lateinit var driverArrivedLabel: OnTheWayLabel

    lateinit var taxometryLogo: ConditionViewBinding

    /**
     * Drives the client info pages' RecyclerView with its own vertical LinearLayoutManager.
     */
    lateinit var clientInfoList: ListController

    lateinit var phoneClientName: OnTheWayLabel

    lateinit var phoneSosButton: TextControl

    lateinit var phoneClientImage: AvatarComponent

    lateinit var phoneClientRating: LabelBinding

    lateinit var phoneClientDrivenDistance: LabelBinding

    lateinit var phoneClientPersonal: ImageControl

    lateinit var phoneTariff: TextControl

    lateinit var taxometryLeftText: OnTheWayTextBinding

    lateinit var phoneLogo: ViewControl

    lateinit var phoneCorporateLogo: TextControl

    lateinit var bottomText: OnTheWayTextBinding

    /**
     * The panel and the slider's text and action bindings. The last two wrap the same
     * SlideToActionView.
     */
    lateinit var orderPanel: OnTheWayPanel
    lateinit var sliderText: SliderTextBinding
    lateinit var sliderAction: SliderActionBinding

    lateinit var actionButton: LabelBinding
    lateinit var conditionsAdapter: ConditionsAdapter
    /**
     * Null until onCreate creates it on the main looper. If onCreate returned early it stays null,
     * and onStop's `?.` skips it.
     */
    var mainHandler: Handler? = null

    /**
     * Made with the activity, before onCreate. Index 0 and index 1 are the click handlers of the
     * first and second order buttons, which onCreate assigns to their ButtonControls.
     */
    val firstButtonClick = OnTheWayButtonClick(this, 0)
    val secondButtonClick = OnTheWayButtonClick(this, 1)

    /**
     * The same fragment as `mapFragment`, kept without the cast.
     */
    var mapFragmentHost: Fragment? = null

    /**
     * Built in onCreate over the bottom text and header views. onStop removes it from the main
     * handler's queue so that it cannot run while the screen is stopped.
     */
    var pendingLayoutUpdate: ViewRunnable? = null

    /**
     * A callback runs at once only when both the map and its view exist. Otherwise it is handed to
     * the fragment's pendingReadyCallback.
     */
    final override fun doWithMap(callback: MapReadyCallback) {
        mapFragment.takeIf {
            it.map != null && it.mapView != null
        }?.apply(callback::accept) ?: run {
            mapFragment.pendingReadyCallback = callback
        }
    }

    final override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        // A screen already finishing skips all setup. Every lateinit field, `controller` included,
        // then stays unassigned, which is why onDestroy checks `controller` before using it.
        if (isFinishing) return

        ActivityExtensions.setLayout(this, R.layout.driver_on_the_way_activity)
        // Only onStop uses this handler, to remove the pending layout runnable.
        mainHandler = Handler(Looper.getMainLooper())

        conditionsAdapter = ConditionsAdapter(
            ItemCallback(this@DriverOnTheWayActivity, 5)
        )
        // LinearLayoutManager defaults to a vertical list; every condition row reports through the
        // adapter's ItemCallback.
        findViewById<RecyclerView>(R.id.list).apply {
            layoutManager = LinearLayoutManager(this@DriverOnTheWayActivity)
            adapter = conditionsAdapter
        }

        findViewById<FrameLayout>(R.id.mapLayout).let {
            val marker = ImageView(this).apply {
                // Converts dp to pixels by density and truncates. For example, at density 2.75, 12
                // dp gives 33 px and 8 dp gives 22.0, which is 22 px.
                fun Int.dpToPx() = (resources.displayMetrics.density * this).toInt()
                // The marker does not take taps, so touches on that corner are not consumed by it.
                isClickable = false
                setImageResource(R.drawable.ic_user_location)
                layoutParams = FrameLayout.LayoutParams(
                    12.dpToPx(), 12.dpToPx()
                ).apply {
                    // The marker sits in the map layout's top end corner, with 8 dp of margin on
                    // its start, top and end and none at the bottom.
                    gravity = Gravity.END or Gravity.TOP
                    val marginNormal = 8.dpToPx()
                    setMargins(marginNormal, marginNormal, marginNormal, 0)
                }
            }
            it.addView(marker)
            locationMarker = ImageControl(marker)
        }

        // The cast throws if there is no fragment at R.id.map or if it is of another type.
        mapFragmentHost = supportFragmentManager.findFragmentById(R.id.map)
        mapFragment = mapFragmentHost as DriverMapFragment
        // The fragment draws its map image into the order's map ImageView.
        mapFragment.attachImageView(findViewById<ImageView>(R.id.orderMapImage))
        mapAnimationDuration = resources.getInteger(R.integer.dd_on_the_way_map_animation_default_duration_ms)

        // Layout changes of the conditions wheel are reported to this screen's
        // LayoutChangeCallback.
        findViewById<View>(R.id.conditionWheel).addOnLayoutChangeListener(LayoutChangeCallback(this, 1))

        mapBinding = OnTheWayMapBinding(this, this)

        conditionGuide = ConditionViewBinding(this, findViewById<View>(R.id.conditionGuide), 2)
        conditionText = OnTheWayTextBinding(this, this, findViewById<TextView>(R.id.conditionText), 1)
        conditionWheel = ViewControl(this, R.id.conditionWheel, 0)

        taxometry = TaxometryView(this, this, findViewById<View>(R.id.orderTaxometry))
        taxometryLabel = OnTheWayLabel(this, this, 3)
        taxometryAvatar = AvatarComponent(findViewById<UserAvatarView>(R.id.orderTaxometryAvatar))
        taxometryChatButton = TextControl(this, R.id.orderTaxometryChatButton, 0)
        taxometryName = OnTheWayLabel(this, this, 4)
        taxometrySosButton = TextControl(this, R.id.orderTaxometrySOSButton, 0)
        taxometryClientAvatar = AvatarComponent(findViewById<UserAvatarView>(R.id.orderTaxometryClientAvatar))
        taxometryRating = LabelBinding(this, findViewById<TextView>(R.id.orderTaxometryRating), 8)
        taxometryDrivenDistance = LabelBinding(this, findViewById<TextView>(R.id.orderTaxometryDrivenDistance), 4)
        taxometryPersonal = ImageControl(this, R.id.orderTaxometryPersonal)
        taxometryTariff = TextControl(this, R.id.orderTaxometryTariff, 0)
        taxometryLeftTextBig = OnTheWayLabel(this, this, 0)
        taxometryCorporateLogo = TextControl(this, R.id.orderTaxometryCorporateLogo, 0)
        cancelOrderButton = ActionButtonControl(this, R.id.cancelOrderButton)
        dropoffTimer = DropoffTimerView(this, findViewById<View>(R.id.dropoffTimer))
        driverArrived = TextControl(this, R.id.orderDriverArrived, 0)
        driverArrivedLabel = OnTheWayLabel(this, this, 1)
        taxometryLogo = ConditionViewBinding(this, findViewById<View>(R.id.orderTaxometryLogo), 1)
        // The client info pages are built from c_lib_phone_bottom_page5, with holders made by
        // ClientInfoViewHolderCreator.
        val clientInfoPages = findViewById<RecyclerView>(R.id.client_info_page_container)
        val viewHolderCreator = ClientInfoViewHolderCreator()
        val itemLayout = ItemLayout(R.layout.c_lib_phone_bottom_page5, 0, viewHolderCreator)
        val clientInfoLayoutManager = LinearLayoutManager(this)
        clientInfoList = ListController(clientInfoPages, itemLayout, clientInfoLayoutManager, false, null, null)
        taxometryLeftText = OnTheWayTextBinding(this, this, findViewById<TextView>(R.id.orderTaxometryLeftText), 0)
        phoneLogo = ViewControl(this, R.id.orderTaxometryLogoPhone, 0)
        phoneClientName = OnTheWayLabel(this, this, 2)
        phoneSosButton = TextControl(this, R.id.orderPhoneSOSButton, 0)
        phoneClientImage = AvatarComponent(findViewById<UserAvatarView>(R.id.orderPhoneClientImage))
        phoneClientRating = LabelBinding(this, findViewById<TextView>(R.id.orderPhoneClientRating), 5)
        phoneClientDrivenDistance = LabelBinding(this, findViewById<TextView>(R.id.orderPhoneClientDrivenDistance), 6)
        phoneClientPersonal = ImageControl(this, R.id.orderPhoneClientPersonal)
        phoneTariff = TextControl(this, R.id.orderTaxometryTariffPhone, 0)
        phoneCorporateLogo = TextControl(this, R.id.orderTaxometryCorporateLogoPhone, 0)

        // The bottom text binds the lower view; the header and the text view both go to the
        // pending layout runnable.
        val upperView: View = findViewById(R.id.orderBottomHeader)
        val lowerView: View = findViewById(R.id.orderBottomText)
        bottomText = OnTheWayTextBinding(this, this, lowerView)
        pendingLayoutUpdate = ViewRunnable(11, lowerView, upperView)

        orderPanel = OnTheWayPanel(this, this)

        // Each order button gets a click handler and a state provider, and both carry the button's
        // own index.
        val firstButton = ButtonControl(this, R.id.orderFirstButton)
        firstButton.clickListener = firstButtonClick
        firstButton.stateProvider = OnTheWayButtonState(this, 0)
        val secondButton = ButtonControl(this, R.id.orderSecondButton)
        secondButton.clickListener = secondButtonClick
        secondButton.stateProvider = OnTheWayButtonState(this, 1)

        val slider = findViewById<SlideToActionView>(R.id.actionSlider)
        sliderText = SliderTextBinding(slider)
        sliderAction = SliderActionBinding(slider)
        actionButton = LabelBinding(this, 7)

        // The slider is handed to the insets callback, which receives the screen's view insets.
        ActivityExtensions.observeViewInsets(this, SliderInsetsCallback(slider, 0))

        // The order's controller that the driver's page opened the screen with: it shows on this
        // view, and the slide, the chat and the SOS buttons are the driver's actions on it.
        controller = OpenedPage.open(this) { show(it as TypedPayload) } as DriverOnTheWayController
        // The view is handed to the controller here; onDestroy takes it back with onHide.
        controller.onShow(this)
        // A click on the slider is sent as the swipe's confirmation.
        slider.setOnClickListener { act(ScreenAction.CONFIRM_SWIPE_ACTION) }
        findViewById<View>(R.id.orderTaxometryChatButton).setOnClickListener { act(ScreenAction.MESSAGE) }
        // The SOS buttons of the taxometry layout and of the phone layout send the same
        // CALL_EMERGENCY.
        findViewById<View>(R.id.orderTaxometrySOSButton).setOnClickListener { act(ScreenAction.CALL_EMERGENCY) }
        findViewById<View>(R.id.orderPhoneSOSButton).setOnClickListener { act(ScreenAction.CALL_EMERGENCY) }
        findViewById<View>(R.id.orderCallButton).setOnClickListener { act(ScreenAction.CALL) }
        findViewById<View>(R.id.orderNavigateButton).setOnClickListener { act(ScreenAction.NAVIGATE) }
        findViewById<View>(R.id.orderTrafficButton).setOnClickListener { act(ScreenAction.SWITCH_TRAFFIC) }
        findViewById<View>(R.id.orderDetailsButton).setOnClickListener { act(ScreenAction.SWITCH_DETAILS_VIEW_MODE) }
        findViewById<View>(R.id.cancelOrderButton).setOnClickListener { act(ScreenAction.CANCEL_ORDER) }
        // The linked order's customer is called (once the driver confirms) and messaged.
        findViewById<View>(R.id.linkedOrderCall).setOnClickListener { act(ScreenAction.CALL_LINKED) }
        findViewById<View>(R.id.linkedOrderChat).setOnClickListener { act(ScreenAction.MESSAGE_LINKED) }
    }

    /** The order's controller, once onCreate has taken it. */
    lateinit var controller: DriverOnTheWayController

    /** The controller lets go of the view when the screen goes. */
    final override fun onDestroy() {
        // Skipped when onCreate returned early before assigning `controller`, since reading an
        // unassigned lateinit throws.
        if (::controller.isInitialized) controller.onHide(this)
        super.onDestroy()
    }

    /**
     * Every tap and dialog answer reaches the controller as one ActionEvent. `value` is null
     * unless given, as with the picked app's package name or the retry's true.
     */
    fun act(action: ScreenAction, value: Any? = null) = controller.handleEvent(ActionEvent(action, value))

    /** Back leaves the order's page (its controller's EXIT) for the main page. */
    override fun onBackPressed() = act(ScreenAction.EXIT)

    /**
     * A command of the order's controller: the slide's text and whether it acts, the order's
     * customer, its stage, the progress, the chat's unread mark, the traffic, whether its details
     * show; the navigation app to pick and the one picked, the cancellation's reason and fee, and a
     * refused status to retry.
     */
    fun show(command: TypedPayload) {
        // Command types that no branch matches are ignored.
        when (command.type) {
            // A null text is allowed; a null passed to TextView.setText shows empty text.
            Reporter.SET_SWIPE_VALUE -> sliderText.slider.setText(command.payload as String?)
            Reporter.ENABLE_SWIPE_ACTION -> sliderAction.slider.isEnabled = command.payload as Boolean
            Reporter.SHOW_CUSTOMER_INFO -> showCustomer(command.payload as SessionEvent)
            // Statuses that stageTitle does not know map to null, which empties the title.
            Reporter.SHOW_ORDER_STATUS -> findViewById<TextView>(R.id.orderStatusTitle).text = stageTitle(command.payload as ProfileKey)
            Reporter.SHOW_PROGRESS -> findViewById<View>(R.id.orderProgress).visibility = if (command.payload as Boolean) View.VISIBLE else View.GONE
            Reporter.SHOW_UNREAD_MESSAGE -> findViewById<View>(R.id.orderUnreadMark).visibility = if (command.payload as Boolean) View.VISIBLE else View.GONE
            Reporter.SHOW_TRAFFIC -> findViewById<CompoundButton>(R.id.orderTrafficButton).isChecked = command.payload as Boolean
            Reporter.SHOW_ORDER_DETAILS -> findViewById<CompoundButton>(R.id.orderDetailsButton).isChecked = command.payload as Boolean
            Reporter.REQUEST_NAVIGATION_PROVIDER -> chooseNavigation()
            Reporter.NAVIGATE_WITH -> navigate(command.payload as NavigationTarget)
            // The payload is cast to List<String> unchecked, so a list of other types fails only
            // when chooseReason reads an element.
            Reporter.REQUEST_CANCELLATION_REASON -> chooseReason(command.payload as List<String>)
            // Yes submits the cancellation with the reason already held and the fee shown. No and
            // a back cancel both run onDismiss, so the controller learns of either way out.
            Reporter.REQUEST_CONFIRM_CANCELLATION_WITH_FEE -> AlertDialog.Builder(this)
                .setMessage(getString(R.string.on_the_way_cancel_fee, BalanceFormatter().withCurrency(command.payload as WalletBalance)))
                .setPositiveButton(android.R.string.yes) { _, _ -> controller.cancellation.submit(controller.cancellation.reason, command.payload as WalletBalance) }
                .setNegativeButton(android.R.string.no) { _, _ -> controller.cancellation.onDismiss.run() }
                .setOnCancelListener { controller.cancellation.onDismiss.run() }
                .show()
            // A payload that is a ScreenAction is sent again with true as its value; any other
            // payload sends RETRY_STATUS.
            Reporter.NOTIFY_ORDER_STATUS_UPDATE_FAILED -> AlertDialog.Builder(this)
                .setMessage(R.string.on_the_way_status_failed)
                // Try again sends the refused request again: the status (RETRY_STATUS), or the action
                // that the notice names, answered yes (a refused arrival's CONFIRM_ARRIVAL).
                .setPositiveButton(R.string.on_the_way_retry) { _, _ ->
                    if (command.payload is ScreenAction) act(command.payload as ScreenAction, true) else act(ScreenAction.RETRY_STATUS)
                }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
            // The linked order, an order taken on the way: its customer while there is one, its
            // place while the order's details show, its unread messages, the question before
            // calling its customer, and the fee that its customer was charged.
            Reporter.SHOW_LINKED_CUSTOMER_INFO -> {
                // A null payload hides the panel. The `?.` chains then give null, which clears the
                // customer and place texts.
                val linked = command.payload as SessionEvent?
                findViewById<View>(R.id.linkedOrderPanel).visibility = if (linked != null) View.VISIBLE else View.GONE
                findViewById<TextView>(R.id.linkedOrderCustomer).text = linked?.customer?.phone()
                findViewById<TextView>(R.id.linkedOrderPlace).text = linked?.place()
            }
            // Only the place's view is toggled; the panel's visibility depends on the customer
            // command.
            Reporter.SHOW_LINKED_ORDER -> findViewById<View>(R.id.linkedOrderPlace).visibility = if (command.payload as Boolean) View.VISIBLE else View.GONE
            Reporter.SHOW_LINKED_ORDER_UNREAD_MESSAGE -> findViewById<View>(R.id.linkedOrderUnread).visibility = if (command.payload as Boolean) View.VISIBLE else View.GONE
            // The call is placed only from the dialog's positive button, through MAKE_LINKED_CALL.
            Reporter.REQUEST_CONFIRM_LINKED_CALL -> AlertDialog.Builder(this).setMessage(R.string.order_call_message)
                .setPositiveButton(R.string.order_call) { _, _ -> act(ScreenAction.MAKE_LINKED_CALL) }.setNegativeButton(android.R.string.cancel, null).show()
            // The charged amount is formatted with its currency, and the notice only has OK.
            Reporter.NOTIFY_LINKED_CUSTOMER_CHARGED -> AlertDialog.Builder(this)
                .setMessage(getString(R.string.order_passenger_charged, BalanceFormatter().withCurrency(command.payload as WalletBalance)))
                .setPositiveButton(android.R.string.ok, null).show()
            else -> {}
        }
    }

    /** The stage's title: on the way to the customer, waiting at the pickup, on the trip. */
    fun stageTitle(status: ProfileKey): String? = when (status) {
        // Only these three statuses have a title.
        ProfileKey.STARTED -> getString(R.string.on_the_way_stage_started)
        ProfileKey.ARRIVED -> getString(R.string.on_the_way_stage_arrived)
        ProfileKey.TRANSFERRING -> getString(R.string.on_the_way_stage_transferring)
        else -> null
    }

    /** The navigation apps on the device (those that open a place): the driver picks one. */
    fun chooseNavigation() {
        // Lists every activity that handles a geo: view intent. The query's flags are 0, and an
        // empty result gives a dialog with no entries.
        val apps = packageManager.queryIntentActivities(Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0")), 0)
        // The labels keep the query's order, so the picked index `which` finds the same app. That
        // app's package name goes to the controller with NAVIGATE_WITH.
        AlertDialog.Builder(this)
            .setTitle(R.string.on_the_way_navigate)
            .setItems(apps.map { it.loadLabel(packageManager) }.toTypedArray()) { _, which ->
                act(ScreenAction.NAVIGATE_WITH, apps[which].activityInfo.packageName)
            }
            .show()
    }

    /** The navigation app that the driver picked opens on the point. */
    fun navigate(target: NavigationTarget) {
        // Latitude and longitude are joined with a comma. For example, 52.1 and 4.3 give the URI
        // geo:52.1,4.3?q=52.1,4.3.
        val place = "${target.location.latitude},${target.location.longitude}"
        // setPackage limits the intent to the picked app; if no activity of that package handles
        // it, startActivity throws ActivityNotFoundException.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("geo:$place?q=$place")).setPackage(target.provider as String))
    }

    /** The server's reasons to cancel: the one that the driver picks cancels the order. */
    fun chooseReason(reasons: List<String>) {
        // A picked reason submits the cancellation with no fee, and a back cancel runs onDismiss
        // instead.
        AlertDialog.Builder(this)
            .setTitle(R.string.on_the_way_cancel_reason)
            .setItems(reasons.toTypedArray()) { _, which -> controller.cancellation.submit(reasons[which], null) }
            .setOnCancelListener { controller.cancellation.onDismiss.run() }
            .show()
    }

    /** The customer to call. */
    fun showCustomer(order: SessionEvent) {
        (phoneClientName.view as TextView).text = order.customer.phone()
    }

    /**
     * The holder's order is cast to SessionEvent and shown as the customer to call.
     */
    override fun showOrder(holder: OrderInfoHolder) = showCustomer(holder.order as SessionEvent)

    final override fun onStart() {
        super.onStart()
        // Set after the base class's onStart.
        isStarted = true
    }

    final override fun onStop() {
        super.onStop()
        // Cleared after the base class's onStop, before the pending runnable is removed.
        isStarted = false
        // Only the layout runnable built in onCreate is removed; the handler is kept for a later
        // start.
        mainHandler?.apply {
            pendingLayoutUpdate?.let { removeCallbacks(it) }
        }
    }

    /** The view that the screen's menu entries are shown in: its toolbar. */
    fun menuBarView(): View = findViewById<View>(R.id.toolbar)

}
