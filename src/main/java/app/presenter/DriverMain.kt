/*
 * Drives the driver's main screen on top of DriverSideMenuPresenter: it turns UI actions into
 * heatmap, drivers-control, online/offline, SOS, calendar and page-navigation work. onStart
 * subscribes to the model's order, offer, balance, channel, connection, statistics and
 * online-state streams and keeps those subscriptions in the inherited disposables. Attaching a
 * view re-applies the stored heatmap and drivers-control flags, and detaching turns them off again
 * while keeping the flags. The lateinit collaborators are all set in injectDependencies, so that
 * method has to run before onStart, handleAction or a view attach reads them, or Kotlin throws
 * UninitializedPropertyAccessException. runningOrder, tripsByKey, activeDrivers and the three
 * CompositeDisposable fields are the state shared between these paths.
 */
package app.presenter

import com.lanviren.taxi.driver.R
import app.analytics.Analytics
import analytics.SendMode
import android.content.Intent
import android.os.Build
import ui.UiAction
import ui.ViewContext
import calendar.CalendarHelper
import callbacks.SharedCallback
import checks.StateChecks
import com.google.firebase.messaging.A_2
import app.presenter.DriverMainConsumer as PresenterConsumer
import app.presenter.TimeZoneCheckPresenter as TimeWarningPage
import common.LogConsumer
import common.PresenterFunction
import common.PresenterRunnable
import common.ScreenModel
import control.DriverControls
import control.RideAvailability
import data.DriverStatusStore
import data.DriversControlService
import data.DriversSettings
import data.HeatmapService
import data.OnlineRequests
import data.StatisticsStore
import deferred.DeferredSource
import app.di.AppComponent as Component
import dialogs.AppDialog
import domain.StatsPeriod
import model.WalletBalance
import driver.StateModel
import driver.TripStateConsumer
import driver.TripStateFunction
import driver.TripStateHandler
import entity.Channel
import entity.ChannelSettings
import driverstatus.ConnectionStatus as DriverState
import entity.HeatmapData
import entity.HeatmapRequest
import domain.ProfileKey as OrderStatus
import entity.Profile
import events.JobsCount
import screens.DriverMainEvent as ScreenEvent
import functions.SharedFunctions
import heatmap.HeatmapPoller
import id.DriverConnections as ConnectionDependencies
import id.DriverFilter
import id.NotificationsController
import id.OfferActions
import id.OfferStreams
import id.PollerCallback
import id.PollerSchedule
import id.ValueMappers
import util.Checks as InjectChecks
import intents.IntentLauncher
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty
import io.reactivex.rxjava3.internal.operators.maybe.MaybeEmpty
import io.reactivex.rxjava3.internal.operators.observable.ObservableDistinctUntilChanged
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.TimeUnit
import locations.LocationMapper
import mainview.DriverMainView
import mainview.SideMenuState
import map.HeatmapLayer
import mapping.Mappers
import mapview.MapOverlay
import ui.UiAction as DriverAction
import menu.DriverActionType
import analytics.EventParams
import network.ConnectionState
import notifications.NotificationSettings
import options.ScreenOptions
import orders.JobChannel
import session.SessionEvent as Order
import app.factory.FeatureComponent as ChannelsInteractor
import app.factory.ActivityNavigator as PageCallback
import app.factory.ControllerFactory as PageFactory
import pages.PageFilter
import app.factory.ScreenWithArgsSupplier as SosPageFactory
import permissions.NotificationHelper
import mvp.BasePresenter as Page
import mvp.DialogRequest as PopupSpec
import restrictions.RestrictionsManager
import rx.RxUtils
import schedule.CalendarEvent
import schedule.LocationSource
import dialog.DialogButton
import screen.DialogView
import app.data.action.OneShotAction as ScreenAction
import dialog.DialogResult as ScreenDialog
import app.data.action.ScreenTransition
import view.ScreenView
import sidemenu.SideMenuModel
import signal.ClearSignal as Signal
import sos.SosController
import status.StatusHolder
import pricing.RideStatusSets as OrderStatuses
import ub.ScreenContext as Storage
import system.CalendarProvider
import tasks.TaskSupplier
import app.wallet.payments.ConnectionTracker
import traffic.TrafficStateController
import updates.UpdateSource
import utils.Clock
import utils.ListUtils

/**
 * Three of the collaborators are built in init and cannot change later: tripStateHandler,
 * trafficStateController and onlineStateModel. The others are filled in by injectDependencies.
 */
class DriverMain(storage: Storage) : DriverSideMenuPresenter(storage) {
    lateinit var connectionDependencies: ConnectionDependencies
    lateinit var offerActions: OfferActions
    lateinit var offerStreams: OfferStreams
    lateinit var calendarHelper: CalendarHelper
    lateinit var connectionTracker: ConnectionTracker
    lateinit var sosController: SosController
    lateinit var channelsInteractor: ChannelsInteractor
    /**
     * updateNotificationBadge shows the badge only while this is true and onlineStateModel reports
     * the driver offline.
     */
    var notificationBadgeVisible = false
    /**
     * Picked by updateRunningOrder from tripsByKey, and null when there is no current order. While
     * it is set, checkChannels accepts a profile whose channels are all disabled. UI action 12
     * logs an error when it is null.
     */
    var runningOrder: Order? = null
    /**
     * Holds the subscription of an online/offline switch that is still running. While it is not
     * disposed, UI action 3 returns without doing anything, so double taps cannot start two
     * switches.
     */
    var actionDisposable: Disposable? = null
    var lastDriverState: DriverState? = null
    var futureOrder: Order? = null
    /**
     * Built by showFutureOrder from the planned order and passed to calendarHelper on UI action
     * 13. It stays null until a dialog has been built.
     */
    var futureOrderDialog: CalendarEvent? = null
    /**
     * Holds the heatmap service, clock, scheduler, delay and loading subject. enableHeatmap reads
     * and updates it, and updateHeatmapVisibility reads its service.
     */
    lateinit var futureOrderPoller: HeatmapPoller
    /**
     * Holds the drivers-control service and its enabled and loading subjects.
     * enableDriversControl, disableDriversControl, onStart and onDestroy all work through it.
     */
    lateinit var onlineStateController: DriverControls
    lateinit var notificationsController: NotificationsController
    lateinit var driverStateStore: StateModel
    lateinit var rideAvailability: RideAvailability
    var heatmapLayer: HeatmapLayer? = null
    var heatmapEnabled = false
    var driversControlEnabled = false
    /**
     * Its size is the first number in updateJobsCount. checkChannels looks through it for any
     * entry that is not disabled.
     */
    val activeDrivers = HashSet<JobChannel>()
    val busyDrivers = HashSet<Any>()
    /**
     * Candidate orders for updateRunningOrder. Its values, not its keys, decide which order
     * becomes runningOrder.
     */
    val tripsByKey = HashMap<String, Order>()
    /**
     * UI action 6 calls the single entry directly when there is exactly one. With two or more it
     * opens a page built from the first two, and with none it does nothing.
     */
    val sosAddresses = ArrayList<String>()
    /**
     * Holds the heatmap subscriptions made by enableHeatmap. disableHeatmap clears it so it can be
     * reused, and onDestroy disposes it for good.
     */
    val onlineDisposables = CompositeDisposable()
    /**
     * This set and onlineStateDisposables take turns. Each enable or disable call clears the other
     * set and subscribes only if its own set is empty, so repeated calls in the same direction do
     * not subscribe twice.
     */
    val driversControlDisposables = CompositeDisposable()
    val onlineStateDisposables = CompositeDisposable()
    /**
     * UI action 14 emits a single Signal.INSTANCE on it.
     */
    val actionSubject: PublishSubject<Any> = PublishSubject.create()
    /**
     * transition() returns this unless fromTripToTripHistory is set. UI action 0 resets it before
     * finishing the screen.
     */
    var layoutDirectionSetting = ScreenTransition.DEFAULT_SYSTEM
    /**
     * showFutureOrder acts only while this is true and clears it once the dialog has been shown.
     */
    var pendingFutureOrder = false
    /**
     * While false, updateRunningOrder returns at once and leaves runningOrder and both button
     * states as they are.
     */
    var backToTripEnabled = false
    val tripStateHandler: TripStateHandler
    val trafficStateController: TrafficStateController
    val onlineStateModel: StateModel
    /**
     * checkCreditDialog does nothing while this is null.
     */
    var lastBalance: WalletBalance? = null

    init {
        screenOptions = ScreenOptions(20)
        val model = model()
        val platform = app.platform()
        tripStateHandler = TripStateHandler(this)
        trafficStateController = TrafficStateController(
            platform,
            model.preferences,
            model.trafficSettings,
            app.locationSource(),
            PresenterCallback(this, 0),
            SharedCallback(this, 19)
        )
        screen = DriverMainScreen(storage)
        onlineStateModel = StateModel(model.statusSources.values, PresenterCallback(this, 1))
        // The balance is read once at construction so the screen gets SHOW_BALANCE and the credit
        // check can run before any balance update arrives.
        lastBalance = model.walletBalance
        val balance = lastBalance
        sendEvent(ScreenEvent.SHOW_BALANCE, balance)
        checkCreditDialog()
        // Drops any stored onlineTimeStatistics preference. remove runs only when get finds a
        // value.
        if (model.preferences.get("onlineTimeStatistics") != null) {
            model.preferences.remove("onlineTimeStatistics")
        }
    }

    /**
     * Обработчик событий с UI водителя.
     */
    override fun handleAction(action: UiAction) {
        // Both casts throw ClassCastException if the action is not a DriverAction or its type is
        // not a DriverActionType.
        val driverAction: UiAction = action as DriverAction
        val ordinal = (driverAction.type as DriverActionType).ordinal
        val data = driverAction.data
        // Ветви идут по порядковым номерам DriverActionType
        when (ordinal) {
            // Ordinal 0 closes the screen with closeReason 2 and first resets the transition so
            // the close does not reuse an earlier direction.
            0 -> {
                closeReason = 2
                layoutDirectionSetting = ScreenTransition.DEFAULT_SYSTEM
                finish()
            }

            1 -> {
                // The flag is kept as well as applied, so attachDriverView turns the heatmap back
                // on after a detach, and updateHeatmapVisibility can clear it.
                heatmapEnabled = data as Boolean
                if (heatmapEnabled) {
                    enableHeatmap()
                } else {
                    disableHeatmap()
                }
            }

            2 -> {
                // Kept for the same reason as the heatmap flag: attachDriverView re-enables
                // drivers control from it, and updateDriversControlVisibility clears it when the
                // feature is unavailable.
                driversControlEnabled = data as Boolean
                if (driversControlEnabled) {
                    enableDriversControl()
                } else {
                    disableDriversControl()
                }
            }

            3 -> {
                val online = data as Boolean
                // A switch still in flight wins, and the new request is dropped rather than
                // queued.
                val disposable = actionDisposable
                if (disposable != null && !disposable.isDisposed) {
                    return
                }
                val stateStore = driverStateStore
                val requestRestrictions = mainview.ViewCallbacks(this, 9)
                val onStateChanged = PresenterFunction(this, 27)
                val maybe: Maybe<*>
                // The switch runs only when the requested state differs from the stored one.
                // Otherwise MaybeEmpty completes without a value, and the subscribe callbacks for
                // success and error are not called.
                if (stateStore.isOnline != online) {
                    Analytics.track(if (online) "Driver_GoOnline" else "Driver_GoOffline")
                    (stateStore.onlineSubject as BehaviorSubject<Boolean>).onNext(online)
                    if (online) {
                        val restrictions = stateStore.restrictions as RestrictionsManager?
                        val completable: Completable
                        // With restrictions that are allowed, the restriction request runs with
                        // true and is followed by two deferred steps. With restrictions that are
                        // not allowed, it runs with false, unless the driver has already denied
                        // it. Without restrictions nothing runs before the switch.
                        if (restrictions != null && restrictions.hasRestrictions()) {
                            if (restrictions.isAllowed()) {
                                completable = (requestRestrictions.apply(true) as Completable)
                                    .andThen(Completable.defer(DeferredSource(restrictions, 6)))
                                    .andThen(Completable.defer(DeferredSource(stateStore, 7)))
                            } else {
                                val denied = restrictions.settings.store.preferences.get("pref_restrictions_request_denied")
                                // parseBoolean returns true only for "true", ignoring case, so a
                                // missing or other stored value means the restriction request is
                                // shown again.
                                completable = if (denied == null || !java.lang.Boolean.parseBoolean(denied)) {
                                    requestRestrictions.apply(false) as Completable
                                } else {
                                    CompletableEmpty.INSTANCE
                                }
                            }
                        } else {
                            completable = CompletableEmpty.INSTANCE
                        }
                        // Each andThen subscribes to the next step only after the previous one
                        // completes. An error at any step skips switchState(true) and goes to the
                        // LogConsumer error handler.
                        maybe = completable
                            .andThen(Completable.defer(PresenterSupplier(this, 1)))
                            .andThen(Completable.defer(PresenterSupplier(this, 0)))
                            .andThen(Completable.defer(TaskSupplier(13, stateStore, onStateChanged)))
                            .andThen(stateStore.switchState(true))
                            .map(StateModelFunction(stateStore, 15))
                    } else {
                        // Going offline skips the restriction and the presenter steps and only
                        // calls switchState(false).
                        maybe = stateStore.switchState(false)
                    }
                } else {
                    maybe = MaybeEmpty.INSTANCE
                }
                // doFinally runs after success, error or disposal, so its callback also runs when
                // onDestroy disposes a switch that is still in flight.
                actionDisposable = maybe
                    .doOnSubscribe(PresenterConsumer(this, 25))
                    .doFinally(ScreenAction(this, 26))
                    .subscribe(PresenterConsumer(this, 26), LogConsumer(logger, 8))
            }

            // Ordinal 4 works only while a view is attached. If the trip handler is already in
            // state 2, it reports an IllegalStateException instead of setting the same state
            // again.
            4 -> if (isAttached()) {
                if (tripStateHandler.state == 2) {
                    tripStateHandler.presenter.reportError(IllegalStateException("Wrong set app state detected (ON_THE_WAY)."))
                } else {
                    tripStateHandler.setState(2)
                }
            }

            5 -> {
                // The new value comes from the controller's current state, so each press flips it.
                // The same value is then sent to the screen.
                val enabled = !trafficStateController.state.enabled
                trafficStateController.setEnabled(enabled)
                sendEvent(ScreenEvent.SET_TRAFFIC_STATE, enabled)
            }

            6 -> {
                // Exactly one address places the call and records Trip_SOSCalled, sent instantly.
                // Several addresses open a page with the first two instead, and no analytics event
                // is sent on that path.
                if (sosAddresses.size == 1) {
                    sosController.call(sosAddresses[0])
                    Analytics.trackWithOptions("Trip_SOSCalled", EventParams(SendMode.INSTANTLY, 3))
                } else if (sosAddresses.size > 1) {
                    val interactor = channelsInteractor
                    disposables.addAll(
                        interactor.openPage(
                            this,
                            SosPageFactory(interactor, sosAddresses[0], sosAddresses[1], 1),
                            PageCallback(interactor, 0)
                        ).subscribe()
                    )
                }
            }

            7 -> {
                if (!navigator.canNavigate(this)) {
                    logger.warning("Can't show SelectChannelsPage")
                    return
                }
                val interactor = channelsInteractor
                // Ordinal 7 opens the page only when the navigator allows it, and the empty
                // subscribe is kept in disposables so it ends with the presenter.
                disposables.addAll(
                    interactor.pages.open(this, PageFactory(interactor, 12), PageCallback(interactor, 8))
                        .filter(PageFilter(7))
                        .subscribe()
                )
            }

            8 -> {
                if (!navigator.canNavigate(this)) {
                    logger.warning("Can't show ScheduledJobsPage")
                    return
                }
                val interactor = channelsInteractor
                disposables.addAll(interactor.openPage(this, PageFactory(interactor, 7), PageCallback(interactor, 3)).subscribe())
            }

            // Ordinals 9 and 11 open the same page factory index 9. Only ordinal 11 checks
            // canNavigate first.
            9 -> {
                val interactor = channelsInteractor
                disposables.addAll(interactor.openPage(this, PageFactory(interactor, 9), PageCallback(interactor, 5)).subscribe())
            }

            10 -> {
                val interactor = channelsInteractor
                disposables.addAll(interactor.openPage(this, PageFactory(interactor, 11), PageCallback(interactor, 7)).subscribe())
            }

            11 -> {
                if (!navigator.canNavigate(this)) {
                    return
                }
                val interactor = channelsInteractor
                disposables.addAll(interactor.openPage(this, PageFactory(interactor, 9), PageCallback(interactor, 5)).subscribe())
            }

            12 -> {
                // Ordinal 12 forwards the closed dialog to the current order. Without one it only
                // logs an error.
                val order = runningOrder
                if (order != null) {
                    order.onDialogClosed()
                } else {
                    logger.error("DriverMain: runningOrder = null on handle dialog action DISPOSED/CANCELED")
                }
            }

            13 -> {
                Analytics.track("Preorder_AddToCalendar")
                // futureOrderDialog is null until showFutureOrder has built one.
                calendarHelper.addEvent(futureOrderDialog)
            }

            14 -> actionSubject.onNext(Signal.INSTANCE)

            15 -> {
                // Ordinal 15 opens the system notification settings for this app, using the
                // context of the NotificationHelper.
                val helper = app.component.notificationHelperProvider.get() as NotificationHelper
                val intent = Intent()
                val context = helper.context
                intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                // Above API level 25 the package goes into the android.provider.extra.APP_PACKAGE
                // extra. Older levels get app_package and app_uid instead.
                if (Build.VERSION.SDK_INT > 25) {
                    intent.putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
                } else {
                    intent.putExtra("app_package", context.packageName)
                    intent.putExtra("app_uid", context.applicationInfo.uid)
                }
                intent.addFlags(268435456)
                IntentLauncher.launch(context, intent, context.getString(R.string.notification_settings_title))
            }

            else -> {}
        }
    }

    /**
     * The running switch and the heatmap are stopped first. Drivers control is then turned off
     * before the presenter's sets are disposed, and the traffic controller is marked destroyed
     * before its subscriptions are released. super.onDestroy runs last.
     */
    override fun onDestroy() {
        RxUtils.dispose(actionDisposable)
        RxUtils.dispose(onlineDisposables)
        actionDisposable = null
        screen.release()
        val service = onlineStateController.service as DriversControlService
        // This subscription is added to the service's own disposables, not the presenter's, so
        // disposing driversControlDisposables just below does not cancel the disable request.
        val disposable = service.setEnabled(false).subscribe()
        service.disposables.add(disposable)
        driversControlDisposables.dispose()
        onlineStateDisposables.dispose()
        // The traffic handler's disposables are only cleared, not disposed, so onStart can add to
        // them again. The traffic controller's are disposed for good.
        trafficStateController.destroyed = true
        RxUtils.dispose(trafficStateController.subscription)
        trafficStateController.disposables.dispose()
        tripStateHandler.disposables.clear()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        val model = model()
        updateNotificationBadge()
        updateHeatmapVisibility()
        updateDriversControlVisibility()
        updateJobsCount()
        updateChannelsInfo()
        app.observe(screen.lifecycle())

        // The trip handler's set is cleared first so that each onStart replaces the four trip
        // subscriptions instead of adding a second copy.
        val handler = tripStateHandler
        handler.disposables.clear()
        val handlerModel = handler.owner.model()
        val offersDisposable = (handlerModel.offerStreamsProvider.get() as OfferStreams).activeOffers()
            .map(ValueMappers(13))
            .map(TripStateFunction(handler))
            .subscribe(TripStateConsumer(handler, 1))
        val orderDisposable = handlerModel.orderEvents.subscribe(TripStateConsumer(handler, 2))
        val stateDisposable = handlerModel.stateEvents.subscribe(TripStateConsumer(handler, 3))
        val tracker = handler.locationTracker
        val source = tracker.source as LocationSource
        // Location updates pass through two filter and flatMap stages and a map before
        // TripStateFunction filters them for the trip handler.
        val locationDisposable = (source.updates as UpdateSource).observe()
            .filter(SharedCallback(source, 15))
            .flatMap(LocationMapper(tracker, 1))
            .filter(StateChecks(5))
            .flatMap(LocationMapper(tracker, 0))
            .map(StateChecks(6))
            .filter(TripStateFunction(handler))
            .subscribe(TripStateConsumer(handler, 4))
        handler.disposables.addAll(offersDisposable, orderDisposable, stateDisposable, locationDisposable)

        // storedOffers is deferred and reads the cache when zip subscribes. Single.just runs
        // availableOffers.toList() right here, so the second list is a snapshot taken at onStart.
        val offerStore = offerActions.state.syncUseCase.cache
        val storedOffers = Single.defer(DeferredSource(offerStore, 5))
        val cachedOffers = Single.just(offerStreams.hub.useCase.availableOffers.toList())
        val offersInitDisposable = Single.zip(storedOffers, cachedOffers.map(ValueMappers(12)), SharedFunctions(24))
            .subscribe(PresenterConsumer(this, 7))
        val balanceDisposable = model.balanceUpdates().subscribe(PresenterConsumer(this, 12))
        val stateModel = onlineStateModel
        val statusDisposable = model.statusEvents.subscribe(StateModelConsumer(stateModel, 0))
        val statusResetDisposable = model.statusResets.subscribe(StateModelConsumer(stateModel, 1))
        val channelDisposable = model.channelEvents.subscribe(PresenterConsumer(this, 13))
        val cacheDisposable = offerStreams.hub.useCase.availableSubject.subscribe(PresenterConsumer(this, 14))
        val jobDisposable = model.jobEvents.subscribe(PresenterConsumer(this, 15))
        val scheduledJobDisposable = model.scheduledJobEvents.subscribe(PresenterConsumer(this, 16))
        // distinctUntilChanged drops an SOS event equal to the one just before it, so repeated
        // identical address lists reach the presenter once.
        val sosDisposable = model.sosEvents.distinctUntilChanged().subscribe(PresenterConsumer(this, 17))
        val offerListDisposable = offerActions.observeOffers()
            .filter(SharedFunctions(25))
            .subscribe(PresenterConsumer(this, 0))
        val offerStoreDisposable = offerActions.state.syncUseCase.cache.updates.subscribe(PresenterConsumer(this, 1))
        val newOffersDisposable = offerStreams.getOfferUpdates().subscribe(PresenterConsumer(this, 2))
        val removedOffersDisposable = offerStreams.hub.offers.subscribe(PresenterConsumer(this, 3))
        val orderEventsDisposable = model.orderEvents.subscribe(PresenterConsumer(this, 4))
        val controller = trafficStateController
        val trafficDisposable = model.trafficEvents.subscribe(TrafficConsumer(controller, 0))
        val heatmapDisposable = model().heatmapEvents.distinctUntilChanged().subscribe(PresenterConsumer(this, 5))

        val controls = onlineStateController
        val repository = (controls.service as DriversControlService).repository
        // concat emits the keys already in the repository before any later additions. fromIterable
        // reads the keys at subscribe time.
        val driversDisposable = Observable.concat(Observable.fromIterable(repository.drivers.keys), repository.additions)
            .filter(DriverFilter(controls))
            .flatMap(DriverFilter(controls))
            .subscribe(PresenterConsumer(this, 6))
        val removalsDisposable = (onlineStateController.service as DriversControlService).repository.removals
            .subscribe(TrafficConsumer(controller, 1))
        val notificationsDisposable = notificationsController.updates().subscribe(TrafficConsumer(controller, 2))

        val dependencies = connectionDependencies
        val connected = (dependencies.connection.holder.status as StatusHolder).state.connected
        // Emitting Signal.INSTANCE first lets combineLatest produce a value before the connection
        // changes. combineLatest still waits until the status and request streams have each
        // emitted once.
        val connectionStates = Observable.concat(Observable.just(Signal.INSTANCE), connected.map(ValueMappers(8)))
        val statusStates = dependencies.statusStore.states
        val requests = dependencies.onlineRequests.requests
            .map(Mappers(23))
            .map(ValueMappers(5))
        // switchMap drops the inner stream of the previous combination whenever any of the three
        // inputs changes.
        val combined = Observable.combineLatest(connectionStates, statusStates, requests, ValueMappers(6))
            .switchMap(A_2(dependencies, 26) as Function<Any, ObservableSource<Any>>)
        // Consecutive results that ValueMappers(7) finds equal are dropped before the filter and
        // the presenter callback.
        val connectionDisposable = ObservableDistinctUntilChanged(combined, Functions.identity(), ValueMappers(7))
            .filter(SharedFunctions(26))
            .subscribe(PresenterConsumer(this, 8))

        val statisticsTracker = connectionTracker
        val period = StatsPeriod.DAY
        val statisticsStore = statisticsTracker.statistics as StatisticsStore
        // Statistics values are unwrapped, flattened, filtered against StatsPeriod.DAY and
        // switched through the tracker. A new value cancels the previous inner stream.
        val statisticsDisposable = statisticsStore.values
            .mapOptional(SharedFunctions(29))
            .flatMap(Mappers(24))
            .filter(A_2(period, 13))
            .switchMap(A_2(statisticsTracker, 24) as Function<Any, ObservableSource<Any>>)
            .subscribe(PresenterConsumer(this, 9))

        val stateStore = driverStateStore
        val states = (stateStore.statusStore as DriverStatusStore).states
        // The store's states and the local onlineSubject are merged and then deduplicated. If UI
        // action 3 pushes true and the server later reports an online state that maps to true,
        // only one true is delivered.
        val onlineDisposable = Observable.merge(
            states.map(A_2(stateStore, 23)),
            stateStore.onlineSubject as BehaviorSubject<Boolean>
        ).distinctUntilChanged().subscribe(PresenterConsumer(this, 10))

        val helper = app.component.notificationHelperProvider.get() as NotificationHelper
        // Single.just reads areEnabled once, here in onStart. A change made in system settings
        // shows up only on the next onStart.
        val notificationsEnabled = Single.just(NotificationSettings(helper.context).areEnabled())
        disposables.addAll(
            offersInitDisposable,
            balanceDisposable,
            statusDisposable,
            statusResetDisposable,
            channelDisposable,
            cacheDisposable,
            jobDisposable,
            scheduledJobDisposable,
            sosDisposable,
            offerListDisposable,
            offerStoreDisposable,
            newOffersDisposable,
            removedOffersDisposable,
            orderEventsDisposable,
            trafficDisposable,
            heatmapDisposable,
            driversDisposable,
            removalsDisposable,
            notificationsDisposable,
            connectionDisposable,
            statisticsDisposable,
            onlineDisposable,
            notificationsEnabled.filter(SharedFunctions(27)).subscribe(PresenterConsumer(this, 11))
        )
        // The runnable is posted through dialogHost, not run here, so it runs after onStart has
        // finished.
        dialogHost.post(PresenterRunnable(this, 3))
    }

    /**
     * Screen views and dialog views share one attach path and one detach path. A view that is not
     * a DriverMainView throws ClassCastException at the cast.
     */
    override fun onScreenViewAttached(view: ScreenView) {
        attachDriverView(view as DriverMainView)
    }

    override fun onScreenViewDetached(view: ScreenView) {
        view as DriverMainView
        detachDriverView()
    }

    override fun onDialogResult(tag: String, button: DialogButton, dialog: ScreenDialog) {
        super.onDialogResult(tag, button, dialog)
        // okButton is compared by identity. The value is stored as the string "true", which
        // attachDriverView reads back with parseBoolean.
        if (tag == "locationPolicyDialog" && button === okButton) {
            app.preferences.putString("locationPolicyAccepted", "true")
        }
    }

    override fun onDialogViewAttached(view: DialogView) {
        attachDriverView(view as DriverMainView)
    }

    override fun onDialogViewDetached(view: DialogView) {
        view as DriverMainView
        detachDriverView()
    }

    /**
     * Each requireProvided check runs right after its value is fetched, before that value is
     * stored in a field.
     */
    override fun injectDependencies(component: Component) {
        val module = component.module as DriverControls
        val interactor = module.channelsInteractor()
        InjectChecks.requireProvided(interactor)
        pageInteractor = interactor
        val parent = component.parent as Component
        val connection = parent.connectionProvider.get() as ConnectionState
        InjectChecks.requireProvided(connection)
        val statusStore = component.statusStoreProvider.get() as DriverStatusStore
        val onlineRequests = component.onlineRequestsProvider.get() as OnlineRequests
        val scheduler = parent.createScheduler()
        InjectChecks.requireProvided(scheduler)
        connectionDependencies = ConnectionDependencies(connection, statusStore, onlineRequests, scheduler)
        offerActions = component.offerActionsProvider.get() as OfferActions
        offerStreams = component.createNotifier()
        val calendarProvider = parent.calendarProvider.get() as CalendarProvider
        calendarHelper = CalendarHelper(calendarProvider, 14)
        val clock = parent.createClock()
        InjectChecks.requireProvided(clock)
        val statisticsStore = component.statisticsStoreProvider.get() as StatisticsStore
        val trackerScheduler = parent.createScheduler()
        InjectChecks.requireProvided(trackerScheduler)
        connectionTracker = ConnectionTracker(clock, statisticsStore, trackerScheduler)
        val sos = parent.sosController()
        InjectChecks.requireProvided(sos)
        sosController = sos
        val channels = module.channelsInteractor()
        InjectChecks.requireProvided(channels)
        channelsInteractor = channels
        val heatmapService = component.heatmapServiceProvider.get() as HeatmapService
        val pollerClock = parent.createClock()
        InjectChecks.requireProvided(pollerClock)
        val pollerScheduler = parent.createScheduler()
        InjectChecks.requireProvided(pollerScheduler)
        val poller = HeatmapPoller()
        // Seeding the subject with false means enableHeatmap's loading subscriber gets false at
        // once.
        poller.loading = BehaviorSubject.createDefault(false)
        poller.service = heatmapService
        poller.clock = pollerClock
        poller.scheduler = pollerScheduler
        futureOrderPoller = poller
        val driversService = component.driversControlServiceProvider.get() as DriversControlService
        val driversSettings = component.driversSettingsProvider.get() as DriversSettings
        val controls = DriverControls()
        // Both subjects start at false, so the subscriptions made by enableDriversControl and
        // disableDriversControl get a value immediately.
        controls.enabledState = BehaviorSubject.createDefault(false)
        controls.loadingState = BehaviorSubject.createDefault(false)
        controls.service = driversService
        controls.settings = driversSettings
        onlineStateController = controls
        notificationsController = component.notificationsController()
        val switchStatusStore = component.statusStoreProvider.get() as DriverStatusStore
        val switchRequests = component.onlineRequestsProvider.get() as OnlineRequests
        val restrictions = parent.restrictionsProvider.get() as RestrictionsManager
        val stateModel = StateModel()
        stateModel.statusStore = switchStatusStore
        stateModel.onlineRequests = switchRequests
        stateModel.restrictions = restrictions
        // ONLINE, BUSY_AVAILABLE_FOR_JOB and BUSY map to online, and OFFLINE maps to offline. A
        // null or any other state keeps the isOnline value that the new StateModel already has.
        val state = switchStatusStore.states.value as DriverState?
        val online = if (state == DriverState.ONLINE || state == DriverState.BUSY_AVAILABLE_FOR_JOB || state == DriverState.BUSY) {
            true
        } else if (state == DriverState.OFFLINE) {
            false
        } else {
            stateModel.isOnline
        }
        stateModel.isOnline = online
        // The subject is seeded with that value so the merge in onStart emits the current state as
        // soon as it subscribes.
        stateModel.onlineSubject = BehaviorSubject.createDefault(online)
        driverStateStore = stateModel
        rideAvailability = component.rideAvailabilityProvider.get() as RideAvailability
    }

    /**
     * Возвращает false, если в профиле есть каналы, но все они отключены и нет текущего заказа.
     */
    fun checkChannels(showDialog: Boolean): Boolean {
        val model = model()
        if (ListUtils.isNotEmpty((model.profile as Profile).channels)) {
            // An empty activeDrivers set counts as all channels disabled. For example, a profile
            // with two channels, no active entries and no runningOrder returns false, and with
            // showDialog it also shows SHOW_NO_CHANNELS and sets
            // thereAreNotChannelsDialogShownFlag.
            for (channel in activeDrivers) {
                if (!channel.isDisabled()) {
                    return true
                }
            }
            // A current order overrides the channel check, so the method returns true without a
            // dialog.
            if (runningOrder == null) {
                if (showDialog) {
                    showEvent(ScreenEvent.SHOW_NO_CHANNELS)
                    model.flags["thereAreNotChannelsDialogShownFlag"] = true
                }
                return false
            }
        }
        return true
    }

    fun checkCreditDialog() {
        val balance = lastBalance
        if (balance != null) {
            val model = model()
            val stored = model.flags["didAddCreditDialogShow"] as Boolean?
            val alreadyShown = stored ?: false
            val profile = model.profile as Profile
            val minBalance = profile.minBalance
            val shown: Boolean
            // With credit not allowed, min 100 and amount 50, the dialog is shown once and the
            // flag becomes true. A later call with the same numbers keeps the flag true and shows
            // nothing.
            if (!profile.creditAllowed && balance.amount < minBalance) {
                if (!alreadyShown) {
                    showEvent(ScreenEvent.SHOW_ADD_CREDIT)
                }
                shown = true
            } else if (!alreadyShown || balance.amount < minBalance) {
                return
            } else {
                shown = false
            }
            model.flags["didAddCreditDialogShow"] = shown
        }
    }

    fun checkTimeDifference() {
        val offset = model().serverTime
        // The limit of 180000 ms is checked against the absolute offset, so a server clock 200000
        // ms ahead or behind opens the page. It is not opened again while a TimeWarningPage is
        // already the current page.
        if (Math.abs(offset.offsetMillis()) > 180000L && navigator.currentPage(this) !is TimeWarningPage) {
            closeMenu()
            val interactor = channelsInteractor
            disposables.addAll(interactor.openPage(this, PageFactory(interactor, 10), PageCallback(interactor, 6)).subscribe())
        }
    }

    /**
     * This mirrors enableDriversControl: the enable subscriptions are dropped, and the loading and
     * enabled subjects are followed while setEnabled(false) runs.
     */
    fun disableDriversControl() {
        driversControlDisposables.clear()
        val disposables = onlineStateDisposables
        // A non-empty set means a disable is already being followed, so the call does nothing.
        if (disposables.size() == 0) {
            val loadingDisposable = (onlineStateController.loadingState as BehaviorSubject<*>).subscribe(PresenterConsumer(this, 21))
            val enabledDisposable = (onlineStateController.enabledState as BehaviorSubject<*>).subscribe(PresenterConsumer(this, 22))
            val completable = onlineStateController.setEnabled(false)
                .doAfterTerminate(ScreenAction(disposables, 25))
            disposables.addAll(loadingDisposable, enabledDisposable, completable.subscribe())
        }
    }

    /**
     * Clearing onlineDisposables stops both the polling chain and the loading subscriber.
     * heatmapEnabled is not changed, so a later attach can turn the heatmap on again.
     */
    fun disableHeatmap() {
        onlineDisposables.clear()
        val layer = heatmapLayer
        if (layer != null) {
            layer.active = false
            val overlayState = layer.overlayState
            // The overlay is hidden only when its state says it is visible, and a missing overlay
            // object is skipped.
            if (overlayState != null && overlayState.visible) {
                overlayState.visible = false
                val overlay = overlayState.overlay as MapOverlay?
                overlay?.setVisible(false)
            }
        }
    }

    /**
     * After the view is attached, the clock offset is checked and the stored heatmap and
     * drivers-control flags are re-applied. The traffic controller then gets the view and the
     * screen gets the traffic state. The pending future-order dialog and the location policy popup
     * come last.
     */
    fun attachDriverView(view: DriverMainView) {
        attachView(view)
        checkTimeDifference()
        updateNotificationBadge()
        if (heatmapEnabled) {
            enableHeatmap()
        }
        if (driversControlEnabled) {
            enableDriversControl()
        }
        trafficStateController.attach(view)
        sendEvent(ScreenEvent.SET_TRAFFIC_STATE, trafficStateController.state.enabled)
        showFutureOrder()
        // parseBoolean treats a missing preference as false, so the policy popup is shown on every
        // attach until the OK button stores "true".
        if (!java.lang.Boolean.parseBoolean(app.preferences.get("locationPolicyAccepted"))) {
            val locale = app.component.localeProvider.get() as String
            val title = localization.strings().locationPolicyTitle()
            val message = texts.current().locationPolicyMessage(locale)
            val button = okButton
            val buttons = Arrays.asList(button)
            dialogHost.popups.show(PopupSpec("locationPolicyDialog", 1, title, message, buttons, button, null))
        }
    }

    /** The planned order's dialog: on attach, or at once where a view is attached (DriverMainConsumer 16). */
    fun showFutureOrder() {
        if (pendingFutureOrder) {
            val order = futureOrder
            // A missing or cancelled order leaves pendingFutureOrder set, so a later call checks
            // again. Only a shown dialog clears both the flag and futureOrder.
            if (order != null && !order.isCancelled) {
                futureOrderDialog = CalendarEvent(
                    localization.strings().futureOrderTitle(app.component.localeProvider.get() as String),
                    rideAvailability.describe(order.getPickup()).getText(),
                    order.getComment(),
                    order.getStartTime()
                )
                showEvent(ScreenEvent.SHOW_FUTURE_ORDER_CREATED)
                pendingFutureOrder = false
                futureOrder = null
            }
        }
    }

    /**
     * This undoes attachDriverView for the view. The heatmap and drivers control are stopped while
     * their flags stay set, so the next attach restores them.
     */
    fun detachDriverView() {
        screen.setOrder(null)
        screen.selectedOrder = null
        trafficStateController.attach(null)
        disableHeatmap()
        if (driversControlEnabled) {
            disableDriversControl()
        }
        // An open location policy popup is dismissed and removed from popups, and attachDriverView
        // shows it again if the policy is still not accepted.
        val popups = dialogHost.popups
        val current = popups.current as PopupSpec?
        if (current != null && current.tag == "locationPolicyDialog") {
            val dialog = (popups.current as PopupSpec).dialog as ScreenDialog?
            if (dialog != null) {
                (dialog as AppDialog).dismiss()
            }
            popups.current = null
        }
    }

    fun clearRunningOrder() {
        runningOrder = null
        // With no order left, checkChannels(true) may now show the no-channels dialog, because a
        // running order no longer overrides the channel check.
        checkChannels(true)
        val event = ScreenEvent.SET_DRIVER_ONLINE_STATE_VISIBLE
        sendEvent(event, true)
        sendEvent(ScreenEvent.SET_BACK_TO_TRIP_VISIBLE, false)
        val state = lastDriverState
        if (state != null) {
            lastDriverState = state
            sendEvent(event, !(state == DriverState.BUSY_AVAILABLE_FOR_JOB && runningOrder != null))
        }
    }

    /**
     * This mirrors disableDriversControl: the disable subscriptions are dropped, and a single
     * enable run is followed only when driversControlDisposables is empty.
     */
    fun enableDriversControl() {
        onlineStateDisposables.clear()
        val disposables = driversControlDisposables
        if (disposables.size() == 0) {
            val loadingDisposable = (onlineStateController.loadingState as BehaviorSubject<*>).subscribe(PresenterConsumer(this, 23))
            val enabledDisposable = (onlineStateController.enabledState as BehaviorSubject<*>).subscribe(PresenterConsumer(this, 24))
            val completable = onlineStateController.setEnabled(true)
                .doAfterTerminate(ScreenAction(disposables, 25))
            disposables.addAll(loadingDisposable, enabledDisposable, completable.subscribe())
        }
    }

    /**
     * A cached heatmap is used only while it is still valid, and the remaining lifetime becomes
     * the poll delay. For example, expiresAt 10000 and now 4000 give a delay of 6000 ms. The
     * cached points are emitted at once, and the first request starts after 6 s.
     */
    fun enableHeatmap() {
        val poller = futureOrderPoller
        val service = poller.service as HeatmapService
        var cached: HeatmapData? = service.cache.data
        if (cached != null) {
            val expiresAt = cached.expiresAt
            val clock = poller.clock as Clock
            // A cache entry that expires exactly now counts as expired, so polling starts without
            // cached points.
            if (expiresAt <= clock.now()) {
                cached = null
            } else {
                val now = clock.now()
                poller.delayMillis = cached.expiresAt - now
            }
        }
        val model = service.source.holder.model
        val request = HeatmapRequest()
        request.area = model.mapArea
        request.timestamp = 0L
        // The request covers the model's current map area with timestamp 0. repeatWhen and
        // retryWhen hand the schedule for repeats and failures to the poller, and doFinally runs
        // after each attempt ends.
        var heatmap: Observable<*> = model.requestHeatmap(request)
            .flatMap(A_2(service, 14) as Function<Any, SingleSource<Any>>)
            .doOnSubscribe(PollerCallback(poller, 0))
            .doOnSuccess(PollerCallback(poller, 1))
            .doFinally(PresenterAction(poller, 15))
            .toObservable()
            .repeatWhen(PollerSchedule(poller, 0))
            .retryWhen(PollerSchedule(poller, 1))
            .map(ValueMappers(4))
        // Without valid cached data, the polling chain is subscribed directly, with no cached
        // emission first.
        if (cached != null) {
            val points = cached.points
            // Null cached points become an empty list, so the first emission always reaches the
            // consumer.
            val cachedPoints = Observable.just(if (points == null) Collections.emptyList<Any>() else points)
            val delayed = Observable.timer(poller.delayMillis, TimeUnit.MILLISECONDS, poller.scheduler as Scheduler)
                .flatMap(A_2(heatmap, 25) as Function<Any, ObservableSource<Any>>)
            heatmap = Observable.concat(cachedPoints, delayed)
        }
        // Both subscriptions go into onlineDisposables, which disableHeatmap clears.
        onlineDisposables.addAll(
            heatmap.subscribe(PresenterConsumer(this, 18), PresenterConsumer(this, 19)),
            (futureOrderPoller.loading as BehaviorSubject<*>).subscribe(PresenterConsumer(this, 20))
        )
    }

    /**
     * The screen gets null when channelsHidden is set or when the profile channels or the selected
     * ids are null. An empty selection gives an empty list.
     */
    fun updateChannelsInfo() {
        val event = ScreenEvent.SET_CHANNELS_INFO
        var list: ArrayList<Channel>? = null
        if (!channelsHidden) {
            val model = model()
            val channels = (model.profile as Profile).channels
            val selected = (model.settings as ChannelSettings).selectedChannelIds
            if (channels != null && selected != null) {
                list = ArrayList(selected.size)
                for (channel in channels) {
                    // Channels keep the profile's order, not the selection's. With profile
                    // channels a, b, c and selected ids c, a, the list sent is a, c.
                    if (selected.contains(channel.id)) {
                        list.add(channel)
                    }
                }
            }
        }
        sendEvent(event, list)
    }

    fun updateDriversControlVisibility() {
        val available = ((onlineStateController.service as DriversControlService).source.owner.model.profile as Profile).driversControlAvailable
        // A null availability is treated as false. Then the control is hidden, both subscription
        // sets are cleared and the switch is shown as off.
        val visible = available ?: false
        sendEvent(ScreenEvent.SHOW_DRIVERS_CONTROL, visible)
        if (!visible) {
            driversControlEnabled = false
            driversControlDisposables.clear()
            onlineStateDisposables.clear()
            sendEvent(ScreenEvent.SET_DRIVERS_CONTROL_VALUE, false)
        }
    }

    /**
     * The heatmap is turned off only when it was on and is no longer available. A null
     * availability counts as unavailable.
     */
    fun updateHeatmapVisibility() {
        val available = ((futureOrderPoller.service as HeatmapService).source.holder.model.profile as Profile).heatmapAvailable
        val visible = available ?: false
        sendEvent(ScreenEvent.SHOW_HEATMAP_CONTROL, visible)
        if (heatmapEnabled && !visible) {
            heatmapEnabled = false
            disableHeatmap()
        }
    }

    fun updateJobsCount() {
        sendEvent(ScreenEvent.SET_JOBS_COUNT, JobsCount(activeDrivers.size, busyDrivers.size))
    }

    /**
     * The badge stays hidden while the driver is online, even when notificationBadgeVisible is
     * true.
     */
    fun updateNotificationBadge() {
        sendEvent(ScreenEvent.SET_NOTIFICATION_BADGE_VISIBLE, notificationBadgeVisible && !onlineStateModel.isOnline)
    }

    /**
     * Выбирает текущий заказ и обновляет видимость кнопок "Вернуться к заказу" и переключателя онлайн.
     */
    fun updateRunningOrder() {
        // The order search only runs while backToTripEnabled is true.
        if (backToTripEnabled) {
            val orders = tripsByKey.values
            // Priority: the first highlighted order, then the first that is not STARTED, then any;
            // "first" follows HashMap iteration order, not insertion order.
            // Highlighted: under review or payment (RideStatusSets.paymentStates).
            val order = orders.firstOrNull { OrderStatuses.paymentStates.contains(it.getStatus()) }
                ?: orders.firstOrNull { it.getStatus() != OrderStatus.STARTED }
                ?: orders.firstOrNull()
            runningOrder = order
            val backToTrip: Boolean
            if (order != null) {
                val status = order.getStatus()
                // An order is active when its status is in activeStates but not in paymentStates.
                // While it is active, the online switch is hidden and the back-to-trip button is
                // shown. An order under payment shows the switch and hides the button.
                val active = OrderStatuses.activeStates.contains(status) && !OrderStatuses.paymentStates.contains(status)
                sendEvent(ScreenEvent.SET_DRIVER_ONLINE_STATE_VISIBLE, !active)
                backToTrip = active
            } else {
                sendEvent(ScreenEvent.SET_DRIVER_ONLINE_STATE_VISIBLE, true)
                backToTrip = false
            }
            sendEvent(ScreenEvent.SET_BACK_TO_TRIP_VISIBLE, backToTrip)
        }
    }

    /**
     * The menu starts with the badge and the alert off and the SOS button hidden. Only the title
     * comes from the menu strings, and the SOS label is fixed text.
     */
    override fun createSideMenu(context: ViewContext): ScreenModel {
        val menu = SideMenuModel(context, 4)
        val state = menu.state as SideMenuState
        state.badgeVisible.set(false)
        state.alertVisible.set(false)
        state.title.set(menu.strings().menuTitle())
        state.sosLabel.set("SOS")
        state.sosButton.setVisible(false)
        return menu
    }

    override fun currentPage(): Page = navigator.currentPage(this)

    /**
     * Going from a trip to the trip history always uses RIGHT_TO_LEFT. Every other transition uses
     * layoutDirectionSetting.
     */
    override fun transition(): ScreenTransition = when {
        fromTripToTripHistory -> ScreenTransition.RIGHT_TO_LEFT
        else -> layoutDirectionSetting
    }
}
