/*
 * Runs three screens from one class, chosen by mode: 0 asks for location permission and policy
 * acceptance, 1 is the driver profile menu, and any other value is the settings side menu. The
 * mode decides which dependencies are injected, which controller and view are built, what onStart
 * subscribes to and how onEvent reads each event. The untyped fields pendingAction, state and
 * features are reused and hold a different type in each mode, so each cast on them is only valid
 * in the mode that filled them. View updates go out through send and dispatch, and most
 * subscriptions are added to the base class's disposables.
 */
package app.presenter

import Sc.AmountCommandType as LocationAction
import app.contract.PermissionAction as ProfileMenuAction
import Sc.SideMenuCommandType as SideMenuAction
import app.analytics.Analytics as EventTracker
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.provider.Settings
import api.VerificationRequest
import bubble.BubbleSettingsImpl
import clicks.NavigationClick
import app.bridge.CombinerFactory
import data.VerificationRepository
import dialog.DialogFallback
import events.LocationEvent
import events.LocationEventType
import events.ProfileMenuEvent
import events.ProfileMenuEventType
import events.SideMenuEvent
import events.SideMenuEventType
import app.factory.GetInTouchSupplier as ContactStep
import app.factory.FeatureComponent as FlowNavigator
import app.factory.ScreenNavigationConsumer as NavigatorFallback
import app.factory.ActivityNavigator as NavigatorRetry
import app.factory.ControllerFactory as NavigatorStep
import app.factory.ControllerFactory2 as ProfileStep
import flow.ResultMapper
import handlers.ControllerClick
import app.screen.SwitchFactory as AccountStep
import app.di.AppComponent
import app.presenter.ProfileEventConsumer as MenuConsumer
import app.presenter.ViewResetAction as MenuAction
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.operators.maybe.MaybeDoFinally
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFilter
import io.reactivex.rxjava3.internal.operators.maybe.MaybeMap
import io.reactivex.rxjava3.internal.operators.maybe.MaybePeek
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMapMaybe
import java.util.Arrays
import location.LocationFeature
import location.LocationFeatureHandler
import location.LocationResolver
import location.LocationView
import locationui.LocationController
import mapping.VerificationMapper
import menu.SideMenuItem
import model.DriverProfile
import modules.GraphWrapper
import modules.ProfileModule
import ub.ScreenContext
import network.ApiClient as NetworkApiClient
import permissions.PermissionLauncher
import profile.ProfileMenuItem
import profile.ToolbarController
import resolver.FeatureResolver
import restrictions.BackgroundRestrictions
import screen.ScreenEvent
import screen.ScreenParams
import services.BubbleSettings
import adapters.GraphAdapter
import network.ApiClient
import graph.AppGraph
import feature.FeatureModule
import source.ApiSource
import toolbar.ToolbarView
import ui.LoggingConsumer
import ui.PresenterRunnable
import ui.ScreenController
import util.Checks
import verification.VerificationUseCase
import app.screens.ScreenContract as AttachedView
import views.ScreenView
import widgets.ContactUtils
import widgets.LocationScreenView

class DriverMenuPresenter : BaseScreenPresenter, LocationFeatureHandler {

    /**
     * Per mode: the cancel Runnable saved by showPermissionInfo in mode 0, the Disposable of the
     * verification request in mode 1, and the flow navigator in the other modes.
     */
    var pendingAction: Any? = null
    val mode: Int
    /**
     * Decides whether the subscription menu item and the secondary location action are shown. In
     * mode 1 it is read from the driver profile and passed to the profile flow steps. In mode 0 it
     * comes from the constructor or from setFeatures.
     */
    @JvmField var hasSubscription: Boolean = false
    /**
     * Per mode: the FeatureResolver in mode 0, the verification use case in mode 1, and the
     * background restrictions in the other modes. showProfileItems accepts null here.
     */
    var state: Any? = null
    /**
     * Per mode: the Set of location features to resolve in mode 0, the flow navigator in mode 1,
     * and the bubble settings in the other modes.
     */
    var features: Any? = null

    constructor(context: ScreenContext, mode: Int) : super(context) {
        this.mode = mode
        // The base constructor injected before mode was set (mode 0's branch): inject this mode's.
        injectDependencies(session().component)
        // Mode 2 skips the profile setup below, so hasSubscription keeps its default of false and
        // no profile items are sent.
        if (mode == 2) return

        hasSubscription = (appComponent().driverProfile as DriverProfile).subscriptionEnabled
        combiner = CombinerFactory(24)

        // These six profile rows are sent at construction, before onStart. Clicks come back in
        // onEvent keyed by the item's enum ordinal, not by its position in this list.
        val items = Arrays.asList(
            ProfileMenuItem.USER_INFO,
            ProfileMenuItem.WORK_PROFILE,
            ProfileMenuItem.VEHICLE_INFO,
            ProfileMenuItem.DOCUMENTS,
            ProfileMenuItem.LOGOUT,
            ProfileMenuItem.DELETE_ACCOUNT,
        )
        send(ProfileMenuAction.SHOW_PROFILE_ITEMS, items)
    }

    /**
     * Builds the location mode. features is the set still to resolve, and hasSubscription feeds
     * both the resolver's canSkip and the secondary action.
     */
    constructor(context: ScreenContext, features: Set<*>, hasSubscription: Boolean) : super(context) {
        this.mode = 0

        combiner = StateActionFactory(12)

        // state keeps the resolver so that onPermissionResult and the policy-accepted event can
        // call resolve(false) on it.
        val resolver: LocationResolver = FeatureResolver(this, appGraph, true)
        state = resolver
        resolver.canSkip = hasSubscription
        this.features = features
        this.hasSubscription = hasSubscription

        screenRegistry.register(PresenterRunnable(this, 7))
    }

    /**
     * Every branch calls the base onStart first. Mode 0 then pushes the current features to the
     * view, mode 1 listens to profile updates, and the other modes listen to settings updates and
     * build the side menu items straight away.
     */
    override fun onStart() {
        val disposables: CompositeDisposable = this.disposables
        when (mode) {
            0 -> {
                super.onStart()
                updateFeatures()
            }
            1 -> {
                super.onStart()
                disposables.addAll(appComponent().profileSubject.subscribe(MenuConsumer(this, 2)))
            }
            else -> {
                super.onStart()
                disposables.addAll(appComponent().settingsUpdates.subscribe(MenuObserver(this, 4)))
                showProfileItems()
            }
        }
    }

    /**
     * Keeps onCancel until the view answers. A location event with ordinal 3 runs it later from
     * onEvent.
     */
    override fun showPermissionInfo(onCancel: Runnable) {
        pendingAction = onCancel
        dispatch(LocationAction.SHOW_LOCATION_PERMISSION_INFO)
    }

    /**
     * Handler callback that replaces the feature set and the skip flag and resends both to the
     * view. It reports true on every call.
     */
    override fun setFeatures(features: Set<*>, canSkip: Boolean): Boolean {
        this.features = features
        this.hasSubscription = canSkip
        updateFeatures()
        return true
    }

    override fun onViewShown(view: ScreenView) {
        when (mode) {
            // Mode 0 skips the base handling and checks the stored policy acceptance instead.
            0 -> onPermissionResult(view as LocationView)
            else -> super.onViewShown(view)
        }
    }

    /**
     * Only mode 0 reacts here. The other modes ignore attachment, and no mode calls the base
     * implementation.
     */
    override fun onViewAttached(view: AttachedView) {
        when (mode) {
            0 -> onPermissionResult(view as LocationView)
        }
    }

    override fun isCancelable(): Boolean {
        return when (mode) {
            // The location screen can't be dismissed by cancelling. The other modes defer to the
            // base class.
            0 -> false
            else -> super.isCancelable()
        }
    }

    override fun injectDependencies(graph: AppComponent) {
        when (mode) {
            0 -> {
                // the location mode gets its dependencies through the constructor
            }
            // Builds the verification use case from the parent component's ApiClient, wrapped in
            // ApiSource and VerificationRepository, plus an adapter over the module's AppGraph.
            // onEvent later reaches the client again through useCase.repository.source.client.
            1 -> {
                val module = graph.owner as ProfileModule
                val apiClient = (module.parent.component as AppComponent).apiClientProvider.get() as ApiClient
                Checks.requireProvided(apiClient)
                val source = ApiSource(apiClient)
                val repository = VerificationRepository(source)
                val graphInstance = module.appGraph.get() as AppGraph
                val wrapper = GraphWrapper(graphInstance)
                val adapter = GraphAdapter(wrapper, 22)
                state = VerificationUseCase(14, repository, adapter)
                val navigator = (graph.module as FeatureModule).navigator()
                Checks.requireProvided(navigator)
                features = navigator
            }
            else -> {
                // Side menu mode: the restrictions go into state, the bubble settings into
                // features and the navigator into pendingAction. These match the casts in
                // showProfileItems and onEvent.
                val parent = graph.parent as AppComponent
                state = parent.restrictions.get() as BackgroundRestrictions
                val bubbleSettings = parent.bubbleSettings.get() as BubbleSettings
                Checks.requireProvided(bubbleSettings)
                features = bubbleSettings
                val navigator = (graph.module as FeatureModule).navigator()
                Checks.requireProvided(navigator)
                pendingAction = navigator
            }
        }
    }

    override fun isBlocking(): Boolean {
        return false
    }

    /**
     * Each mode gets its own controller type. Each cast of controller.view assumes the controller
     * built in the same branch.
     */
    override fun createController(params: ScreenParams): ScreenController {
        return when (mode) {
            0 -> {
                val controller: ScreenController = LocationController(params, 0)
                val view = controller.view as LocationScreenView
                view.icon.setValue("location")
                view.title.setValue(controller.resources.strings().locationTitle())
                controller
            }
            1 -> {
                val controller: ScreenController = ToolbarController(params, 0)
                val strings = controller.resources.strings()
                val view = controller.view as ToolbarView
                view.logo.setVisible(false)
                view.navigationIcon.setValue(controller.icons.get("CROSS"))
                view.title.setValue(strings.profileTitle())
                view.navigationButton.setOnClick(ControllerClick(controller, 6))
                controller
            }
            else -> {
                val controller = ToolbarController(params, 10)
                val view = controller.view as ToolbarView
                view.navigationIcon.setValue(controller.icons.get("ARROW_LEFT"))
                view.title.setValue(controller.strings().settingsTitle())
                view.actionButton.setVisible(false)
                view.navigationButton.setOnClick(NavigationClick(controller, 5))
                controller
            }
        }
    }

    /**
     * Chooses between showing the policy and resolving features, based on the stored flag, then
     * refreshes the view's feature state in either case.
     */
    fun onPermissionResult(view: LocationView) {
        val graph = appGraph
        // A missing value, or any value other than "true", parses as false, so the policy is shown
        // with the service base URL until event 2 stores "true". parseBoolean ignores case, so
        // "TRUE" would also count as accepted.
        if (!java.lang.Boolean.parseBoolean(graph.preferences.get("locationPolicyAccepted"))) {
            val policyUrl = graph.services.baseUrl.get() as String
            send(LocationAction.SHOW_LOCATION_POLICY, policyUrl)
        } else {
            (state as FeatureResolver).resolve(false)
        }

        updateFeatures()
    }

    /**
     * Events are told apart by enum ordinal. Reordering the constants of any event type or menu
     * item enum changes which branch runs. An ordinal with no branch does nothing.
     */
    override fun onEvent(event: ScreenEvent) {
        val disposables: CompositeDisposable = this.disposables
        when (mode) {
            0 -> {
                when (((event as LocationEvent).type as LocationEventType).ordinal) {
                    0 -> close()
                    // If the feature set still contains the permission, the permission is
                    // requested. Otherwise the view is asked to turn on location services.
                    1 -> if ((features as Set<*>).contains(LocationFeature.LOCATION_PERMISSION))
                        (appGraph.permissionRequester as PermissionLauncher).request()
                    else
                        dispatch(LocationAction.TURN_ON_LOCATION_SERVICE)
                    // Stores acceptance as the string "true", so later onPermissionResult calls go
                    // straight to the resolver.
                    2 -> {
                        appGraph.preferences.putString("locationPolicyAccepted", "true")
                        (state as FeatureResolver).resolve(false)
                    }
                    // Runs the callback saved by showPermissionInfo, if there is one. It isn't
                    // cleared, so a second event of this type runs it again.
                    3 -> {
                        val action = pendingAction as Runnable?
                        action?.run()
                    }
                }
            }
            1 -> {
                val profileEvent: ScreenEvent = event as ProfileMenuEvent
                when ((profileEvent.type as ProfileMenuEventType).ordinal) {
                    0 -> close()
                    // Confirms the logout. The logout button itself (item ordinal 4) only asks for
                    // this confirmation.
                    1 -> {
                        EventTracker.track("Driver_LogOut_Yes")
                        appGraph.logout()
                    }
                    // A non-null pendingAction means a verification subscription already exists,
                    // so repeated requests are ignored. Nothing in this branch sets it back to
                    // null.
                    2 -> if ((pendingAction as Disposable?) == null) {
                        val useCase = state as VerificationUseCase
                        val request = VerificationRequest()
                        val single: Single<Any> =
                            ((useCase.repository as VerificationRepository).source.client as NetworkApiClient)
                                .service.requestVerification(request)
                        // VerificationMapper turns the response into a Maybe. An empty result
                        // completes without reaching either consumer passed to subscribe.
                        val maybe = SingleFlatMapMaybe(single, VerificationMapper(useCase, 7))
                        val emptyConsumer: Consumer<Any> = Functions.emptyConsumer()
                        val emptyAction: Action = Functions.EMPTY_ACTION
                        // MaybePeek takes, in order, onSubscribe, onSuccess, onError, onComplete,
                        // onAfterTerminate and onDispose, so only the subscribe hook does any work
                        // here.
                        val peek = MaybePeek(
                            maybe, MenuConsumer(this, 0), emptyConsumer, emptyConsumer,
                            emptyAction, emptyAction, emptyAction
                        )
                        // doFinally runs MenuAction once, after success, error, empty completion
                        // or disposal.
                        val guarded: Maybe<Any> = MaybeDoFinally(peek, MenuAction(this, 0))
                        // The Disposable is kept in pendingAction rather than in disposables, and
                        // that is what the guard above checks.
                        pendingAction = guarded.subscribe(MenuConsumer(this, 1), LoggingConsumer(logger, 12))
                    }
                    3 -> when ((profileEvent.payload as ProfileMenuItem).ordinal) {
                        0 -> {
                            // Ordinals 0 to 3 run a navigator flow and only subscribe. The three
                            // ProfileStep rows differ in the step variant, and all of them carry
                            // hasSubscription.
                            val navigator = features as FlowNavigator
                            val account = appComponent().account
                            disposables.addAll(
                                navigator.run(this, AccountStep(16, navigator, account), NavigatorFallback(navigator, 8))
                                    .subscribe()
                            )
                        }
                        1 -> {
                            val navigator = features as FlowNavigator
                            disposables.addAll(
                                navigator.run(this, ProfileStep(2, navigator, hasSubscription), NavigatorRetry(navigator, 22))
                                    .subscribe()
                            )
                        }
                        2 -> {
                            val navigator = features as FlowNavigator
                            disposables.addAll(
                                navigator.run(this, ProfileStep(0, navigator, hasSubscription), NavigatorFallback(navigator, 10))
                                    .subscribe()
                            )
                        }
                        3 -> {
                            val navigator = features as FlowNavigator
                            disposables.addAll(
                                navigator.run(this, ProfileStep(1, navigator, hasSubscription), NavigatorFallback(navigator, 11))
                                    .subscribe()
                            )
                        }
                        // Only tracks the click and asks the view to confirm. The actual logout
                        // happens on event type ordinal 1.
                        4 -> {
                            EventTracker.track("Driver_LogOut_BtnClick")
                            dispatch(ProfileMenuAction.REQUEST_CONFIRM_LOGOUT)
                        }
                        // Shows a dialog, maps its result, and passes on to MenuConsumer only the
                        // values the filter accepts. An empty Maybe triggers nothing.
                        5 -> {
                            val navigator = features as FlowNavigator
                            val maybe: Maybe<Any> = navigator.dialogs.show(
                                this, NavigatorStep(navigator, 23), DialogFallback(navigator, 3)
                            )
                            val mapped = MaybeMap(maybe, ResultMapper(25))
                            disposables.addAll(MaybeFilter(mapped, MenuFilter(5)).subscribe(MenuConsumer(this, 3)))
                        }
                    }
                }
            }
            else -> {
                val sideMenuEvent: ScreenEvent = event as SideMenuEvent
                // Type ordinal 0 is an item click, resolved by its SideMenuItem ordinal. Type
                // ordinal 1 closes the screen.
                when ((sideMenuEvent.type as SideMenuEventType).ordinal) {
                    0 -> when ((sideMenuEvent.payload as SideMenuItem).ordinal) {
                        0 -> {
                            // In this mode the navigator lives in pendingAction, where
                            // injectDependencies put it.
                            val navigator = pendingAction as FlowNavigator
                            disposables.addAll(
                                navigator.run(this, NavigatorStep(navigator, 1), NavigatorFallback(navigator, 3))
                                    .subscribe()
                            )
                        }
                        1 -> {
                            val navigator = pendingAction as FlowNavigator
                            disposables.addAll(
                                navigator.run(this, NavigatorStep(navigator, 22), NavigatorRetry(navigator, 24))
                                    .subscribe()
                            )
                        }
                        2 -> {
                            val navigator = pendingAction as FlowNavigator
                            disposables.addAll(
                                navigator.run(this, NavigatorStep(navigator, 0), NavigatorFallback(navigator, 2))
                                    .subscribe()
                            )
                        }
                        3 -> {
                            val navigator = pendingAction as FlowNavigator
                            // Unlike the other side menu items, this flow runs MenuAction when it
                            // completes.
                            disposables.addAll(
                                navigator.run(this, NavigatorStep(navigator, 21), NavigatorRetry(navigator, 23))
                                    .subscribe(MenuAction(this, 4))
                            )
                        }
                        // Passes the component's contact info to the contact step.
                        // showProfileItems lists this item only when that info has contacts.
                        4 -> {
                            val navigator = pendingAction as FlowNavigator
                            val contactInfo = appComponent().contactInfo
                            disposables.addAll(
                                navigator.run(this, ContactStep(navigator, contactInfo, 1), NavigatorFallback(navigator, 0))
                                    .subscribe()
                            )
                        }
                    }
                    1 -> close()
                }
            }
        }
    }

    /**
     * Builds the side menu list. For example, with no subscription, no restriction items, overlays
     * allowed, the bubble flag on and contacts present, it sends CHANNELS, FLOATING_BUTTON
     * (enabled) and GET_IN_TOUCH.
     */
    fun showProfileItems() {
        val items = ArrayList<SideMenuItem>()
        if (hasSubscription) items.add(SideMenuItem.SUBSCRIPTION_DETAILS)
        items.add(SideMenuItem.CHANNELS)
        // state may be null. The restrictions item is added only when restrictions exist and have
        // items.
        val restrictions = state as BackgroundRestrictions?
        if (restrictions != null && !restrictions.items.isEmpty())
            items.add(SideMenuItem.BACKGROUND_RESTRICTIONS)
        val floatingButton = SideMenuItem.FLOATING_BUTTON
        // features must be the BubbleSettingsImpl from injectDependencies. Any other
        // implementation fails this cast.
        val context: Context = ((features as BubbleSettings) as BubbleSettingsImpl).context
        // Below API 23, canDrawOverlays isn't called, so only the stored flag decides.
        var enabled = false
        // the bubble counts as enabled only while overlays may be drawn
        if (Build.VERSION.SDK_INT < 23 || Settings.canDrawOverlays(context)) {
            // Mode 0 is Context.MODE_PRIVATE. A missing DRIVER_BUBBLE_ENABLED key reads as false.
            val sharedPreferences: SharedPreferences =
                context.getSharedPreferences("DRIVER_BUBBLE_SHARED_PREFERENCES_NAME", 0)
            if (sharedPreferences.getBoolean("DRIVER_BUBBLE_ENABLED", false)) {
                enabled = true
            }
        }
        // FLOATING_BUTTON is a shared enum constant, so enabled is overwritten on every build, and
        // anything holding the constant sees the latest value.
        floatingButton.enabled = enabled
        items.add(floatingButton)
        if (ContactUtils.hasContacts(appComponent().contactInfo))
            items.add(SideMenuItem.GET_IN_TOUCH)
        send(SideMenuAction.SET_ITEMS, items)
    }

    /**
     * Only valid in mode 0. In the other modes features holds a navigator or bubble settings and
     * the Set cast fails. A null set is passed through. The secondary action is shown exactly when
     * hasSubscription is true.
     */
    fun updateFeatures() {
        send(LocationAction.SET_FEATURES_TO_RESOLVE, features as Set<*>?)
        dispatch(LocationAction.UPDATE_PRIMARY_ACTION)
        send(LocationAction.SHOW_SECONDARY_ACTION, hasSubscription)
    }
}
