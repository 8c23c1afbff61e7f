/*
 * Runs the driver-on-the-way screen for one order and an optional linked order. It turns screen
 * actions into status requests, calls, chat, cancellation and navigation, and pushes display
 * changes through update calls keyed by Reporter commands. Construction builds a route controller,
 * camera follower, arrival tracker and a stage handler picked from the order status, then
 * subscribes to repository, chat, offer, cache, selection and driver streams, all collected in
 * compositeDisposable. requestStatus and requestLinkedStatus share navigationSubscription and
 * statusSubscription as a guard, so a new request of either kind starts only when neither is live.
 * onShow and onHideAlt attach the view, onHide and onPermissionDenied detach it, and onStop
 * releases the handler, tracker and remaining subscriptions.
 */
package app.presenter

import com.lanviren.taxi.driver.R
import actions.ActionEvent
import actions.ScreenAction
import dialog.DialogRequest as Alert
import android.content.Intent
import android.net.Uri
import app.cache.CachedStore as CacheComponent
import repository.OrderRepository as CachedStore
import cancel.CancellationFlow
import app.chat.state.ChatMessageStore as ChatCounters
import services.ServicesModule as ChatModule
import util.Checks as FareCalculator
import com.google.android.gms.internal.measurement.Q1_2
import com.lanviren.taxi.driver.view.DriverOnTheWayActivity
import commands.Reporter
import comparators.RangeComparator
import app.di.AppComponent
import settings.Settings2
import dialogs.DialogAction
import events.Screen
import app.screen.ScreenEvent as UiEvent
import midevia.FunctionDispatcher as SubjectFactory
import fallbacks.ErrorFallback
import app.factory.ScreenNavigationConsumer as FeatureAction
import app.factory.ScreenNavigationConsumer as FeatureCallback
import app.factory.FeatureComponent
import app.factory.ViewModelFactory as FeatureOrderAction
import features.FeaturePhonesAction
import app.presenter.StageHandler as OrderEventHandler
import integrations.IntegrationArgs
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.jdk8.ObservableMapOptional
import io.reactivex.rxjava3.internal.operators.completable.CompletableDoFinally
import io.reactivex.rxjava3.internal.operators.completable.CompletableObserveOn
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFlatMapCompletable
import io.reactivex.rxjava3.internal.operators.maybe.MaybeMap
import io.reactivex.rxjava3.internal.operators.maybe.MaybeOnErrorReturn
import io.reactivex.rxjava3.internal.operators.mixed.MaybeFlatMapObservable
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import io.reactivex.rxjava3.internal.operators.observable.ObservableTake
import io.reactivex.rxjava3.internal.operators.single.SingleDoFinally
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSubscribe
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMapMaybe
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.Subject
import java.util.ArrayList
import java.util.Collections
import java.util.LinkedList
import java.util.Objects
import views.OrderView as ViewHandle
import views.OrderView as ViewRef
import app.presenter.OrderValueMapper as LocationMapper
import app.presenter.OrderValueMapper as Mapper
import maps.Bounds
import maps.MapLayer
import maps.Range
import common.CommonUtils as Texts
import navigate.NavigationTarget
import navigation.NavigationHandler
import offers.OfferFunction
import id.OfferStreams
import app.mapping.OptionalMapper
import session.SessionEvent as OrderUpdateFeed
import orders.CustomerData
import domain.ProfileKey as OrderStatus
import app.contract.StatusAction
import app.domain.usecase.RideSessionManager as LocationSource
import prefs.SettingsState
import chat.ChatComponent as ProviderHolder
import app.domain.usecase.RideSessionManager as RideRepository
import ride.RideStatusUpdate
import rides.LocationResolver
import tasks.StatusUpdateTask as StatusUpdate
import route.ScreenController
import model.ConfigSnapshot
import screen.ErrorConsumer
import views.DriverOnTheWayModel as OrderDetails
import screen.ScreenTask
import screen.ScreenContext
import app.location.SelectionObservables
import statuschange.CameraFollower
import statuschange.StatusRequest
import statuses.StatusActions
import tags.ScreenTag
import analytics.EventParams
import screens.ScreenTask as OpenIntegration
import app.analytics.Analytics
import tracking.PresentAction
import analytics.SendMode as Timing
import ui.OrderPointsUi
import util.SubscriptionUtils
import views.DriverOnTheWayModel
import views.OrderView
import views.ViewState

class DriverOnTheWayController(
    context: ScreenContext,
    order: OrderUpdateFeed
) : BaseScreenPresenter(context) {

    /**
     * orderTimeoutMillis lives in the companion, so it is shared by every instance, and each
     * construction overwrites it with the value for its own route.
     */
    companion object {
        @JvmField
        var orderTimeoutMillis: Long = 0L
    }

    /**
     * init reads offerStreams, chatHub, selectionObservables and cachedStore, so
     * injectDependencies must have assigned them before init reaches those reads, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var offerStreams: OfferStreams

    lateinit var chatHub: Q1_2

    lateinit var selectionObservables: SelectionObservables

    lateinit var cachedStore: CachedStore

    lateinit var settings: Settings2

    lateinit var componentFeature: FeatureComponent

    /**
     * Ordinal 5 dereferences linkedCancellation with !!, while ordinal 28 checks it for null and
     * does nothing when it is unset.
     */
    @JvmField
    var linkedCancellation: CancellationFlow? = null
    /**
     * updateUnreadMessages shows the combined unread badge when either this flag or
     * linkedOrderUnread is true.
     */
    var orderUnread = false
    var linkedOrderUnread = false
    /**
     * refreshOrder recomputes hasOrderNote from whether the order note has text.
     */
    var hasOrderNote = false
    var pendingAlert: Alert? = null
    var lastSnapshot: ConfigSnapshot? = null
    var inProgress = false
    /**
     * Set by ordinal 22 just before the customer's phone is dialled; it is never reset here.
     */
    var calledCustomer = false
    var arrivalConfirmed = false
    var departureConfirmed = false
    /**
     * While swipeEnabled is false and remainingMillis is non-negative, updateSwipeValue shows a
     * formatted countdown instead of the stage handler's text.
     */
    var swipeEnabled = false
    var timerStart: Long? = null
    var remainingMillis: Long? = null
    @JvmField
    var linkedOrder: OrderUpdateFeed? = null
    @JvmField
    var pendingStatus: OrderStatus? = null
    @JvmField
    var requestedStatus: OrderStatus? = null
    @JvmField
    var orderStatusRequest: StatusRequest? = null
    @JvmField
    var linkedStatusRequest: StatusRequest? = null
    var linkedOrderSubscription: Disposable? = null
    var statusSubscription: Disposable? = null
    var navigationSubscription: Disposable? = null
    var progressSubscription: Disposable? = null
    /**
     * Because a BehaviorSubject replays its latest item to new subscribers, each of the three
     * one-shot pipelines built in init still sees a value emitted earlier.
     */
    val statusSubject: BehaviorSubject<Any> = BehaviorSubject.create()
    val pointsState = OrderPointsUi(2)
    /**
     * Holds the SOS phone list. sosEvents replaces its contents wholesale, and ordinal 11 reads
     * it.
     */
    val transferState = ArrayList<String>()
    @JvmField
    var expanded = false
    /**
     * The two callbacks receive results separately: navigationCallback gets main-order results
     * from requestStatus, and statusCallback gets linked-order results from requestLinkedStatus.
     */
    val navigationCallback = OrderStatusConsumer(this, 0)
    val statusCallback = OrderStatusConsumer(this, 1)
    @JvmField
    val order: OrderUpdateFeed
    @JvmField
    val cancellation: CancellationFlow
    val orderRepository: RideRepository
    val locationSource: LocationSource
    val mapLayer: MapLayer
    val routeController: ScreenController
    val cameraFollower: CameraFollower
    /**
     * This is null when the order has no first point.
     */
    val firstPointLocation: ConfigSnapshot?
    val addressToggle: StatusRequest
    val arrivalTracker: ArrivalTracker
    var orderStatus: OrderStatus
    var statusPointIndex: Int
    /**
     * Only status ordinals 20, 21 and 24 assign a handler here. Every later statusStore!! call,
     * starting with refreshOrder at the end of init, relies on one of those cases.
     */
    var statusStore: OrderEventHandler? = null

    init {
        this.order = order
        val plan = order.routePlan()
        val points = if (plan != null) plan.points else null
        // Routes with more than two points get the shorter timeout
        orderTimeoutMillis = if ((points?.size ?: 0) > 2) 60000L else 120000L
        screenTag = ScreenTag(21)
        // The cancellation flow gets a dialog action plus the Reporter commands it sends to ask
        // for a reason and to confirm.
        cancellation = CancellationFlow(
            this, order, DialogAction(this, 5, 0.toByte()), Reporter.REQUEST_CANCELLATION_REASON,
            Reporter.REQUEST_CONFIRM_CANCELLATION
        )
        mode = 3
        orderRepository = rideRepository()
        locationSource = environment.locationSource()
        mapLayer = orderRepository.mapLayer
        routeController = ScreenController(
            order, locationSource, orderRepository.routeSource, orderRepository.trafficSource,
            environment.mapSettings(), NavigationHandler(this, 18), ControllerFunction(this, 2)
        )
        routeController.pointFilter = ControllerFunction(this, 3)
        val customerLink = order.customer
        val override = customerLink.locationOverride
        // The customer's location override wins when present. Otherwise the customer data is cast
        // to CustomerData, which assumes that data is non-null.
        routeController.setDestination(
            if (override != null) override.location as ConfigSnapshot else (customerLink.data as CustomerData).location
        )
        cameraFollower = CameraFollower(this, locationSource, mapLayer, 1)
        val firstPoint = order.firstPoint()
        firstPointLocation = if (firstPoint == null) null else firstPoint.location
        addressToggle = StatusRequest(this, order, cachedStore)
        // The tracker takes its arrival settings from the model's view state, so the model must
        // already hold a ViewState here.
        arrivalTracker = ArrivalTracker(
            ((model as DriverOnTheWayModel).state as ViewState).arrivalSettings,
            orderRepository, this, locationSource, order
        )
        val status = order.status()
        val pointIndex = order.statusPointIndex()
        orderStatus = status
        statusPointIndex = pointIndex
        // The status and point index are read once here. statusPointIndex is passed only to the
        // per-point handler used for ordinal 24.
        when (status.ordinal) {
            20 -> statusStore = FirstStageHandler(this)
            21 -> statusStore = SecondStageHandler(this)
            24 -> statusStore = PointStageHandler(this, pointIndex)
            else -> errorReporter.report(
                IllegalStateException("DriverOnTheWayController: unexpected order status = $status")
            )
        }

        // Each of these three pipelines filters statusSubject, takes at most the first match, maps
        // it and posts it to pointsState with its own consumer. onStop disposes whatever
        // pointsState.subscriptions then holds.
        val subject = statusSubject
        pointsState.post(
            ObservableTake<Any>(ObservableFilter<Any>(subject, ControllerFunction(this, 4)), 1L)
                .map(ControllerFunction(this, 5)),
            ControllerConsumer(this, 11)
        )
        pointsState.post(
            ObservableTake<Any>(ObservableFilter<Any>(subject, ControllerPredicate(1)), 1L)
                .map(ControllerFunction(this, 6)),
            ControllerConsumer(this, 12)
        )
        pointsState.post(
            ObservableTake<Any>(ObservableFilter<Any>(subject, ControllerPredicate(2)), 1L)
                .map(ControllerFunction(this, 0)),
            ControllerConsumer(this, 0)
        )

        // The initial display is pushed in this order: status first, then swipe text (which may
        // read statusStore), then a full refreshOrder.
        update(Reporter.SHOW_ORDER_STATUS, order.status())
        updateSwipeValue()
        refreshOrder()

        val repositorySubscription = orderRepository.statusSubject.subscribe(ControllerConsumer(this, 8))
        val address = order.info().address
        // computeIfAbsent creates the unread subject for this address on first use, so other
        // readers of the same address share that one subject.
        val unreadSubscription = (((chatHub.b as ProviderHolder).storeProvider.get() as ChatCounters).unreadSubjects
            .computeIfAbsent(address, SubjectFactory(7)) as Subject<Any>)
            .subscribe(ControllerConsumer(this, 9))
        // The offers are copied once, at construction, into a list. That snapshot and the later
        // getOfferUpdates stream both feed ControllerConsumer 10, so the initial offers and later
        // updates take the same path.
        val single = Single.just(offerStreams.hub.useCase.availableOffers.toList())
        val maybe = SingleFlatMapMaybe(single, OfferFunction(15))
        val mapped = MaybeMap(maybe, OfferFunction(16))
        val hubSubscription = MaybeFlatMapObservable(mapped, ControllerPredicate(0))
            .subscribe(ControllerConsumer(this, 10))
        val offerSubscription = offerStreams.getOfferUpdates().subscribe(ControllerConsumer(this, 10))
        val firstOfferSubscription = offerStreams.getFirstOffer().subscribe(ControllerConsumer(this, 4))
        val cachedOrders = cachedStore.orders()
        val cacheSubscription = ObservableMap(cachedOrders, Mapper(6)).subscribe(ControllerConsumer(this, 5))
        val customerData = customerLink.data
        val profile = if (customerData == null) null else (customerData as CustomerData).profile
        // The customer id is null when customer data or its profile is missing, and observeFor is
        // called with that null.
        val selection = selectionObservables.observeFor(if (profile == null) null else profile.customerId)
        val filtered = ObservableFilter(selection, ControllerFunction(this, 1))
        // ObservableMapOptional drops empty results, so the route controller only receives
        // selections that map to a value.
        val selectionSubscription = ObservableMapOptional(filtered, OptionalMapper(29))
            .subscribe(RouteConsumer(routeController, 1))
        val driverSubscription = orderRepository.driverUpdates.subscribe(ControllerConsumer(this, 6))
        // Collecting every subscription in compositeDisposable ties their lifetime to the
        // presenter rather than to each stream.
        compositeDisposable.addAll(
            repositorySubscription, unreadSubscription, hubSubscription, offerSubscription,
            firstOfferSubscription, cacheSubscription, selectionSubscription, driverSubscription,
            orderRepository.orderUpdates.subscribe(ControllerConsumer(this, 7))
        )
        // The SOS phones, as the session tells of them, are the ones that the trip's SOS offers.
        compositeDisposable.add(model().sosEvents.subscribe { phones ->
            transferState.clear()
            transferState.addAll(phones as List<String>)
        })
        model.post(ScreenTask(this, 4))
    }

    override fun handleEvent(event: UiEvent) {
        // The ScreenAction ordinal picks the branch. Every branch returns itself except 3 and 10,
        // which set command and fall through to request(command) at the end.
        val ordinal = ((event as ActionEvent).action as ScreenAction).ordinal
        var integrationId: String? = null
        val command: Reporter
        when (ordinal) {
            0 -> {
                close()
                return
            }
            1 -> {
                setExpanded(!expanded)
                return
            }
            2 -> {
                // Traffic is flipped from the controller's current flag, and the new value is sent
                // to the view so the toggle matches the map.
                val enabled = !routeController.traffic.enabled
                routeController.setTraffic(enabled)
                update(Reporter.SHOW_TRAFFIC, enabled)
                return
            }
            3 -> command = Reporter.REQUEST_NAVIGATION_PROVIDER
            4 -> {
                val onConfirm = DialogAction(this, 2, 0.toByte())
                val onCancel = DialogAction(this, 3, 0.toByte())
                (cancellation.controller as DriverOnTheWayController).findView()
                    .ifPresent(PresentAction(cancellation, onConfirm, onCancel, 2))
                return
            }
            5 -> {
                // Ordinal 5 needs linkedCancellation to be set; it shows the same dialog as
                // ordinal 4 but with a different cancel action.
                val flow = linkedCancellation!!
                val onConfirm = DialogAction(this, 2, 0.toByte())
                val onCancel = DialogAction(this, 4, 0.toByte())
                (flow.controller as DriverOnTheWayController).findView()
                    .ifPresent(PresentAction(flow, onConfirm, onCancel, 2))
                return
            }
            6 -> {
                val feature = componentFeature
                val info = order.info()
                // integrationId stays null when the order info or its integration is missing, and
                // IntegrationArgs is built with that null.
                if (info != null) {
                    val integration = info.details.integration
                    if (integration != null) {
                        integrationId = integration.id
                    }
                }
                val args = IntegrationArgs(integrationId)
                compositeDisposable.add(
                    feature.run(this, OpenIntegration(19, feature, args), FeatureCallback(feature, 29)).subscribe()
                )
                return
            }
            7 -> {
                val feature = componentFeature
                // Like ordinal 6 but for the linked order, which must exist because of !!.
                val info = linkedOrder!!.info()
                if (info != null) {
                    val integration = info.details.integration
                    if (integration != null) {
                        integrationId = integration.id
                    }
                }
                val args = IntegrationArgs(integrationId)
                compositeDisposable.add(
                    feature.run(this, OpenIntegration(19, feature, args), FeatureCallback(feature, 29)).subscribe()
                )
                return
            }
            8 -> {
                // Swipe is disabled before the handler acts, so a second swipe cannot arrive while
                // the first is being handled. Ordinal 14 re-enables it on a negative answer.
                enableSwipe(false)
                statusStore!!.onSwipe()
                return
            }
            9 -> {
                Analytics.log("Order_Call")
                statusStore!!.onCall()
                return
            }
            10 -> {
                Analytics.log("Order_Call")
                command = Reporter.REQUEST_CONFIRM_LINKED_CALL
            }
            11 -> {
                val phones = transferState
                // With no phones nothing happens, and with exactly one the call is placed
                // directly. With two or more only the first two are offered for choice; any
                // further numbers are ignored.
                if (phones.size == 1) {
                    settings.call(phones[0])
                    Analytics.logEvent("Trip_SOSCalled", EventParams(Timing.INSTANTLY, 3))
                    return
                }
                if (phones.size > 1) {
                    val feature = componentFeature
                    val first = phones[0]
                    val second = phones[1]
                    compositeDisposable.add(
                        feature.run(this, FeaturePhonesAction(feature, first, second, 0), FeatureAction(feature, 19))
                            .subscribe()
                    )
                }
                return
            }
            12 -> {
                openChat(order)
                return
            }
            13 -> {
                openChat(linkedOrder!!)
                return
            }
            14 -> {
                // A true value confirms arrival through requestArrival. Any other answer only
                // gives the swipe control back.
                if (event.value as Boolean) {
                    requestArrival()
                    return
                }
                enableSwipe(true)
                return
            }
            15 -> {
                if (event.value as Boolean) {
                    // On a true value the review-summary request is sent without a StatusAction.
                    // Otherwise the swipe is re-enabled.
                    requestStatus(StatusRequest(OrderStatus.REVIEW_SUMMARY, null))
                    return
                }
                enableSwipe(true)
                return
            }
            16 -> {
                // Retries the request stored by ordinal 25, which must have run first, or !!
                // throws.
                // The cancellation stores its request there too.
                val request = orderStatusRequest!!
                request.active = true
                requestStatus(request)
                return
            }
            17 -> {
                val request = linkedStatusRequest!!
                request.active = true
                requestLinkedStatus(request)
                return
            }
            // This clears the linked order everywhere it is referenced (the field, the route
            // controller and the screen), and does nothing when there is none.
            18, 19 -> {
                val linked = linkedOrder
                if (linked != null) {
                    linked.detach()
                    linkedOrder = null
                    routeController.setLinkedOrder(null)
                    refreshOrder()
                }
                return
            }
            20 -> {
                // Unlike ordinals 18 and 19, this detaches the linked order but keeps the
                // reference and does not refresh the screen.
                linkedOrder!!.detach()
                return
            }
            21 -> {
                requestStatus(StatusRequest(OrderStatus.TRANSFERRING, null))
                return
            }
            22 -> {
                calledCustomer = true
                settings.call(order.customer.phone())
                return
            }
            23 -> {
                val linked = linkedOrder
                if (linked != null) {
                    settings.call(linked.customer.phone())
                }
                return
            }
            24 -> {
                val index = order.currentPoint
                // Navigation runs only when currentPoint is within range and that point has a
                // location. For example, currentPoint 3 with three points gives null and sends
                // nothing.
                val point = if (index >= 0 && index < order.pointCount()) order.point(order.currentPoint) else null
                val target = if (point != null) point.location else null
                if (target != null) {
                    update(Reporter.NAVIGATE_WITH, NavigationTarget(event.value, target))
                }
                return
            }
            25 -> {
                val action = event.value as StatusAction
                val status = StatusActions.statusFor(action)
                if (status != null) {
                    // When statusFor returns null, nothing is stored or sent. The stored request
                    // and the one sent are two separate instances.
                    orderStatusRequest = StatusRequest(status, action)
                    requestStatus(StatusRequest(status, action))
                }
                return
            }
            26 -> {
                val action = event.value as StatusAction
                val status = StatusActions.statusFor(action)
                if (status != null) {
                    linkedStatusRequest = StatusRequest(status, action)
                    requestLinkedStatus(StatusRequest(status, action))
                }
                return
            }
            27 -> {
                cancellation.request(order.status())
                return
            }
            28 -> {
                val linked = linkedOrder
                if (linked != null) {
                    val flow = linkedCancellation
                    if (flow != null) {
                        flow.request(linked.status())
                        return
                    }
                }
                return
            }
            else -> return
        }
        request(command)
    }

    override fun onStop() {
        // Teardown runs in this order: the stage handler is released, the route controller is
        // stopped, and the tracker cancels its timer, drops any pending tick callbacks and
        // releases its alarm, before the subscriptions are disposed.
        statusStore!!.release()
        routeController.stop()
        val tracker = arrivalTracker
        tracker.timer.cancel()
        tracker.handler.removeCallbacks(tracker.tick)
        tracker.alarm.release()
        val subscriptions = pointsState.subscriptions
        for (disposable in subscriptions.values as Collection<Disposable>) {
            disposable.dispose()
        }
        // Clearing the map after disposing leaves pointsState with no stale entries.
        subscriptions.clear()
        SubscriptionUtils.dispose(navigationSubscription)
        SubscriptionUtils.dispose(statusSubscription)
        SubscriptionUtils.dispose(linkedOrderSubscription)
        super.onStop()
    }

    override fun onShow(view: ViewHandle) {
        attachView(view as OrderView)
    }

    override fun onHide(view: ViewHandle) {
        view as OrderView
        // Detaching passes null to the route controller. The tracker is stopped only if it is
        // active, and its flag is reset so that attachView can start it again.
        routeController.attach(null)
        val tracker = arrivalTracker
        if (tracker.active) {
            tracker.alarm.stop()
            tracker.timer.cancel()
            tracker.active = false
        }
    }

    override fun onHideAlt(view: ViewRef) {
        attachView(view as OrderView)
    }

    override fun onPermissionDenied(view: ViewRef) {
        view as OrderView
        // Performs the same detach as onHide: the route controller loses its view and an active
        // tracker is stopped.
        routeController.attach(null)
        val tracker = arrivalTracker
        if (tracker.active) {
            tracker.alarm.stop()
            tracker.timer.cancel()
            tracker.active = false
        }
    }

    override fun injectDependencies(component: AppComponent) {
        val cacheComponent = component.holder as CacheComponent
        // featureComponent is fetched twice, once for orderProvider and once for componentFeature,
        // and each value goes through FareCalculator.check before being assigned.
        val feature = cacheComponent.featureComponent()
        FareCalculator.check(feature)
        orderProvider = feature
        offerStreams = component.createNotifier()
        chatHub = (component.servicesModule as ChatModule).userSession()
        selectionObservables = component.selectionProvider.get() as SelectionObservables
        cachedStore = component.userRepository()
        val dialer = (component.parent as AppComponent).createConfig()
        FareCalculator.check(dialer)
        settings = dialer
        val feature2 = cacheComponent.featureComponent()
        FareCalculator.check(feature2)
        componentFeature = feature2
    }

    fun enableSwipe(enabled: Boolean) {
        // The flag is stored before the view is told, so updateSwipeValue sees the new state.
        swipeEnabled = enabled
        update(Reporter.ENABLE_SWIPE_ACTION, enabled)
    }

    fun openChat(order: OrderUpdateFeed) {
        val info = order.info()
        // In-app chat is used only when the order info exists and has chat enabled. Otherwise an
        // SMS view intent to the customer's phone is started, and only when a view is attached.
        if (info != null && info.chatEnabled) {
            Analytics.log("Chat_IconTap")
            val feature = componentFeature
            compositeDisposable.addAll(
                feature.run(this, FeatureOrderAction(feature, order, 2), FeatureAction(feature, 17)).subscribe()
            )
        } else {
            val view = view() as OrderView?
            if (view != null) {
                val phone = order.customer.phone()
                val activity = view as DriverOnTheWayActivity
                val intent = Intent()
                intent.action = "android.intent.action.VIEW"
                intent.data = Uri.fromParts("sms", phone, null)
                SubscriptionUtils.startActivity(activity, intent, R.string.on_the_way_no_sms_app)
            }
        }
    }

    fun attachView(view: OrderView) {
        // attachView is shared by onShow and onHideAlt, and calls the base onHideAlt before the
        // route controller gets the view.
        super.onHideAlt(view)
        routeController.attach(view)
        update(Reporter.SHOW_TRAFFIC, routeController.traffic.enabled)
        val tracker = arrivalTracker
        // The arrival tracker starts only when its settings state says it is enabled. The cast
        // assumes that state is a SettingsState holding a Boolean.
        if ((tracker.config.state as SettingsState).enabled.value as Boolean) {
            tracker.start()
        }
        refreshOrder()
    }

    fun requestArrival() {
        val current = progressSubscription
        // progressSubscription guards against overlap, so a new arrival request starts only when
        // none is pending or the last one has finished.
        if (current == null || current.isDisposed) {
            setProgress(true)
            enableSwipe(false)
            val order = this.order
            // The point index and address are captured now, so the update targets the point that
            // was current when arrival was requested.
            val pointIndex = order.currentPoint
            val address = order.info().address
            val repository = orderRepository
            val location = repository.location
            val env = environment
            val maybe = LocationResolver.resolve(location, env.clock, env.mainScheduler())
            val mapped = MaybeMap(maybe, LocationMapper(11))
            // MaybeOnErrorReturn turns a location failure into a fallback value, so the status
            // update still runs without a fix.
            val withFallback = MaybeOnErrorReturn(mapped, ErrorFallback(26))
            val completable = MaybeFlatMapCompletable(withFallback, RideStatusUpdate(pointIndex, repository, address))
            val scheduler = environment.mainScheduler()
            Objects.requireNonNull(scheduler, "scheduler is null")
            val observeOn = CompletableObserveOn(completable, scheduler)
            // The finally action runs after success or error, on the main scheduler.
            // A refusal (an error) is told first (ControllerConsumer 14).
            val finished: Completable = CompletableDoFinally(observeOn.doOnError(ControllerConsumer(this, 14)), ControllerAction(this, 0))
            val reporter = errorReporter
            // ControllerAction 3 runs on completion. Errors that reach the subscriber go to the
            // error reporter.
            progressSubscription = finished.subscribe(ControllerAction(this, 3), ErrorConsumer(reporter, 9))
        }
    }

    fun setExpanded(value: Boolean) {
        expanded = value
        val collapsed = !value
        val toggle = addressToggle
        // The rows are updated only when the collapsed state actually changes and a view is
        // attached. updateOrderViews below runs in every case.
        if (toggle.active != collapsed) {
            toggle.active = collapsed
            val view = (toggle.owner as DriverOnTheWayController).view() as OrderView?
            if (view != null) {
                val toggledOrder = toggle.order as OrderUpdateFeed
                val current = toggledOrder.currentPoint
                val nextIndex = current + 1
                // For example, with currentPoint 2 and five points the ranges are (0,2) and (3,2).
                // With currentPoint 0 and one point the list stays empty and nothing is notified.
                val remaining = toggledOrder.pointCount() - nextIndex
                val ranges = ArrayList<Range>(2)
                if (current > 0) {
                    ranges.add(Range(0, current))
                }
                if (remaining > 0) {
                    ranges.add(Range(nextIndex, remaining))
                }
                if (!ranges.isEmpty()) {
                    val activity = view as DriverOnTheWayActivity
                    if (collapsed) {
                        // Collapsing removes every row except the current point and expanding
                        // inserts them back, each range sorted by its own comparator before
                        // notifying.
                        Collections.sort(ranges, RangeComparator(16))
                        for (range in ranges) {
                            val adapter = activity.conditionsAdapter
                            val start = range.start as Int
                            val count = range.count as Int
                            adapter.notifyItemRangeRemoved(start, count)
                        }
                    } else {
                        Collections.sort(ranges, RangeComparator(17))
                        for (range in ranges) {
                            val adapter = activity.conditionsAdapter
                            val start = range.start as Int
                            val count = range.count as Int
                            adapter.notifyItemRangeInserted(start, count)
                        }
                    }
                }
            }
        }
        updateOrderViews()
    }

    fun requestLinkedStatus(request: StatusRequest) {
        val navigation = navigationSubscription
        // This and requestStatus check both subscriptions, so a linked request waits for any
        // running main request and for any running linked one.
        if (navigation == null || navigation.isDisposed) {
            val status = statusSubscription
            if (status == null || status.isDisposed) {
                pendingStatus = request.target as OrderStatus
                val linked = linkedOrder!!
                val address = linked.info().address
                val currentStatus = linked.status()
                val snapshot = lastSnapshot
                val env = environment
                val clock = env.clock
                val scheduler = env.mainScheduler()
                val repository = orderRepository
                // Single.defer builds the StatusUpdate at subscribe time. It uses the linked
                // order's address and status as read here, together with the current lastSnapshot.
                val single = Single.defer(StatusUpdate(repository, address, currentStatus, request, snapshot, clock, scheduler))
                val withSubscribe = SingleDoOnSubscribe(single, ControllerConsumer(this, 3))
                // ControllerConsumer 3 runs on subscribe and ControllerAction 2 runs in finally,
                // and the result reaches statusCallback.
                statusSubscription = SingleDoFinally(withSubscribe, ControllerAction(this, 2)).subscribe(statusCallback)
            }
        }
    }

    fun selectPoint(index: Int) {
        val order = this.order
        if (order != null) {
            // A negative index resets the current point to 0 with no view update or invalidation.
            // An out-of-range index, or the current one, is ignored.
            if (index < 0) {
                order.currentPoint = 0
            } else if (index < order.pointCount() && index != order.currentPoint) {
                order.currentPoint = index
                val view = view() as OrderView?
                if (view != null) {
                    (view as DriverOnTheWayActivity).conditionsAdapter.notifyDataSetChanged()
                }
                invalidate(true, "onNextPointChanged")
                // Only a visible screen recentres the map: it refreshes, switches mode, gathers
                // the points and fits the camera to their bounds.
                if (isVisible()) {
                    val controller = routeController
                    controller.refresh()
                    controller.setMode(1)
                    val points = LinkedList<Any>()
                    controller.collectPoints(points)
                    controller.showBounds(Bounds.of(points), true, true)
                }
            }
        }
    }

    fun requestStatus(request: StatusRequest) {
        val navigation = navigationSubscription
        if (navigation == null || navigation.isDisposed) {
            val status = statusSubscription
            if (status == null || status.isDisposed) {
                // This mirrors requestLinkedStatus for the main order, but stores into
                // navigationSubscription with ControllerConsumer 1, ControllerAction 1 and
                // navigationCallback.
                requestedStatus = request.target as OrderStatus
                val order = this.order
                val address = order.info().address
                val currentStatus = order.status()
                val snapshot = lastSnapshot
                val env = environment
                val clock = env.clock
                val scheduler = env.mainScheduler()
                val repository = orderRepository
                val single = Single.defer(StatusUpdate(repository, address, currentStatus, request, snapshot, clock, scheduler))
                val withSubscribe = SingleDoOnSubscribe(single, ControllerConsumer(this, 1))
                navigationSubscription = SingleDoFinally(withSubscribe, ControllerAction(this, 1))
                    .subscribe(navigationCallback)
            }
        }
    }

    fun setProgress(value: Boolean) {
        inProgress = value
        val handler = statusStore
        // The stage handler refreshes before the view gets the progress flag.
        if (handler != null) {
            handler.refresh()
        }
        update(Reporter.SHOW_PROGRESS, value)
    }

    fun updateUnreadMessages() {
        // The general badge is true when either order has unread messages, while the other two
        // badges report each order on its own.
        update(Reporter.SHOW_UNREAD_MESSAGE, orderUnread || linkedOrderUnread)
        update(Reporter.SHOW_ORDER_UNREAD_MESSAGE, orderUnread)
        update(Reporter.SHOW_LINKED_ORDER_UNREAD_MESSAGE, linkedOrderUnread)
    }

    fun refreshOrder() {
        val order = this.order
        update(Reporter.SHOW_ORDER_STATUS, order.status())
        val view = view() as OrderView?
        if (view != null) {
            (view as DriverOnTheWayActivity).conditionsAdapter.notifyDataSetChanged()
        }
        hasOrderNote = Texts.hasText(order.note())
        update(Reporter.SHOW_CUSTOMER_INFO, order)
        update(Reporter.SHOW_LINKED_CUSTOMER_INFO, linkedOrder)
        val controller = routeController
        val status = order.status()
        val previous = controller.sessionOrder
        // sessionOrder is read before it is reassigned below, and the mode reset applies only for
        // status ordinals 21 and 24.
        if (previous === order && previous.status() != status) {
            val ordinal = status.ordinal
            if (ordinal == 21 || ordinal == 24) {
                controller.setMode(controller.defaultMode())
            }
        }
        controller.sessionOrder = order
        controller.refresh()
        controller.redraw(true, true)
        // The handler refresh and updateOrderViews come after the route redraw.
        statusStore!!.refresh()
        updateOrderViews()
    }

    fun updateSwipeValue() {
        val command = Reporter.SET_SWIPE_VALUE
        val remaining = remainingMillis
        val text: String?
        if (!swipeEnabled && remaining != null && remaining >= 0L) {
            text = TimeFormats.current().format(remaining + 1000L)
        } else {
            val handler = statusStore
            text = if (handler != null) handler.swipeText() else null
        }
        update(command, text)
    }

    fun updateOrderViews() {
        statusStore!!.updateViews()
        val order = this.order
        update(
            Reporter.SHOW_ADDRESS_CONTAINER,
            expanded || orderStatus != OrderStatus.TRANSFERRING || order.pointCount() != 1
        )
        update(Reporter.SHOW_ORDER_DETAILS, expanded)
        val showIntegration: Boolean
        if (expanded) {
            val info = order.info()
            val integration = if (info != null) info.details.integration else null
            val id = if (integration != null) integration.id else null
            // Integration rows appear only while the view is expanded and the integration id has
            // text.
            showIntegration = Texts.hasText(id)
        } else {
            showIntegration = false
        }
        update(Reporter.SHOW_ORDER_CUSTOM_INTEGRATION, showIntegration)
        // Linked rows need both an existing linked order and the expanded state.
        val showLinked = linkedOrder != null && expanded
        update(Reporter.SHOW_LINKED_ORDER, showLinked)
        var showLinkedIntegration = false
        if (showLinked) {
            val info = linkedOrder!!.info()
            var id: String? = null
            if (info != null) {
                val integration = info.details.integration
                if (integration != null) {
                    id = integration.id
                }
            }
            if (Texts.hasText(id)) {
                showLinkedIntegration = true
            }
        }
        update(Reporter.SHOW_LINKED_CUSTOM_INTEGRATION, showLinkedIntegration)
    }

    /**
     * Builds the screen model from the given screen and the ride repository's screenId.
     */
    override fun router(screen: Screen): OrderDetails = DriverOnTheWayModel(screen, rideRepository().screenId)
}
