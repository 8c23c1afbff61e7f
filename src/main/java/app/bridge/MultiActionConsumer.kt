/*
 * Dispatches one accepted value to one of many small actions, chosen by the integer kind fixed at
 * construction; both the stored target and the value are cast to whatever that kind expects, so a
 * mismatched pair fails with a cast exception. The actions open pages through routers with a
 * chosen screen transition, push order events into the subjects of sources, update selection and
 * presenter state, attach progress pages to views and fire click handlers. Kind 14 builds a nested
 * instance of kind 15 that carries the same state forward to a progress listener. Kinds 12 and 26
 * subscribe an RxJava chain to a session's state subject and store the disposable in the holder.
 */
package app.bridge

import android.app.NotificationManager
import android.content.Intent
import android.provider.Settings
import android.service.notification.StatusBarNotification
import app.address.AddressHolder
import app.card.CardPageQueue
import app.card.child.CardChildManager
import app.child.ChildManager
import app.child.ChildPage
import app.child.ProgressListener
import app.clickable.ClickableItemBase
import common.PhoneRegion
import app.data.action.ScreenTransition
import app.documents.DocumentsManager
import app.domain.usecase.DriverPageController
import app.domain.usecase.DriverRouter
import app.domain.usecase.RideSessionManager
import app.driver.navigation.DriverActivityRouter
import app.enums.EnumSupport
import common.OfferEvent
import app.events.OrderEvent
import app.domain.usecase.Router
import app.functions.OrderFunctions
import model.Entry as SelectableItem
import logging.LogLevel
import app.mappers.SessionFunctions
import app.messages.EventHolder
import routing.GeocodeResult
import app.model.OrderData
import app.navigation.ActivityRouter
import app.offers.ListWin
import app.offers.OfferWin
import app.offers.SelectionHolder
import app.payment.PaymentConsumer
import app.payment.PaymentHolder
import app.payment.PaymentPredicate
import app.phone.edit.PhoneEditPresenter
import app.phone.input.PhoneInputPresenter
import app.phone.login.LoginPaymentHolder
import app.phone.login.LoginPaymentPredicate
import app.phone.login.PhoneLoginPresenter
import app.presenter.DispatchConsumer
import app.progress.ProgressHolder
import app.progress.ProgressStateHolder
import app.progress.event.ProgressEvent
import app.progress.owner.ProgressOwner
import image.ImageValue as PromoState
import app.screenevents.PhoneEditEvent
import app.screenevents.PhoneInputEvent
import app.screenevents.PhoneLoginEvent
import selection.SelectionState
import sources.ListSource
import sources.OfferSource
import sources.SyncSource
import com.lanviren.taxi.android.presentation.credit_card.card3DS.Card3DSecureActivity
import com.lanviren.taxi.android.presentation.view.DocumentsActivity
import com.lanviren.taxi.android.presentation.view.SignInStatusActivity
import com.lanviren.taxi.driver.view.DriverMainActivity
import com.lanviren.taxi.driver.view.DriverOnTheWayActivity
import com.lanviren.taxi.driver.view.DriverPaymentActivity
import com.lanviren.taxi.driver.view.DriverPaymentStatusActivity
import com.lanviren.taxi.driver.view.DriverSyncTimeActivity
import driver.ui.BaseProgressActivity
import driver.ui.ArrowToggleHolder
import driver.ui.ClickableActionItem
import veltania.ClickableIconItem
import veltania.ClickableLabelItem
import veltania.ClickableTextItem
import veltania.DriverScreenView
import driver.ui.PaymentImageButton
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.operators.observable.ObservableElementAtMaybe
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import java.util.HashSet
import java.util.LinkedList
import java.util.function.Consumer

/**
 * Pairs an untyped target with a kind; every instance performs exactly one of the branches below,
 * selected by kind on each call.
 */
class MultiActionConsumer(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : Consumer<Any?> {
    /**
     * The meaning of the value depends on kind; any kind other than 0 through 28, negative ones
     * included, falls into the last branch and opens the documents page.
     */
    override fun accept(any: Any?) {
        when (kind) {
            0 -> {
                // The value must be a non-null Int page id, otherwise the cast throws before
                // anything is logged or shown.
                val pageId = any as Int
                val manager: PageManager = target as SignInStatusManager
                // The sign-in status page reuses the parent's child transition rather than
                // choosing its own.
                val transition = manager.parent.childTransition
                // The page is traced with its id and transition before the router is asked to show
                // it.
                manager.trace("showSignInStatusPage", pageId, transition)
                val router = manager.router()
                (router as ActivityRouter).showActivity(SignInStatusActivity::class.java, pageId, transition)
            }
            1 -> {
                val pageId = any as Int
                val controller = target as DriverPageController
                // ordinal of the page the driver is currently on
                val state = EnumSupport.ordinal(controller.state)
                val transition = ScreenTransition.RIGHT_TO_LEFT
                val level = LogLevel.TRACE
                val childManager = controller.childManager
                // Ordinals 0 to 3 open the main, on-the-way, payment and payment-status pages; any
                // other ordinal opens nothing.
                when (state) {
                    0 -> {
                        // The main page transition is stored only the first time, so a null value
                        // becomes RIGHT_TO_LEFT once and every later call reuses whatever is
                        // already stored.
                        if (controller.mainTransition == null) {
                            controller.mainTransition = transition
                        }
                        // Each page branch builds a message with ChildManager.format and logs it
                        // at TRACE with no throwable before routing.
                        val message = ChildManager.format("ChildManager", "showMainPage", arrayOf<Any?>(pageId, controller.mainTransition))
                        childManager.logger.log(level, null, message)
                        val router = childManager.owner.router as DriverRouter
                        (router as DriverActivityRouter).showActivity(DriverMainActivity::class.java, pageId, controller.mainTransition)
                    }
                    1 -> {
                        val message = ChildManager.format("ChildManager", "showOnTheWayPage", arrayOf<Any?>(pageId, transition))
                        childManager.logger.log(level, null, message)
                        val router = childManager.owner.router as DriverRouter
                        (router as DriverActivityRouter).showActivity(DriverOnTheWayActivity::class.java, pageId, transition)
                    }
                    2 -> {
                        val message = ChildManager.format("ChildManager", "showPaymentPage", arrayOf<Any?>(pageId, transition))
                        childManager.logger.log(level, null, message)
                        val router = childManager.owner.router as DriverRouter
                        (router as DriverActivityRouter).showActivity(DriverPaymentActivity::class.java, pageId, transition)
                    }
                    3 -> {
                        val message = ChildManager.format("ChildManager", "showPaymentStatusPage", arrayOf<Any?>(pageId, transition))
                        childManager.logger.log(level, null, message)
                        val router = childManager.owner.router as DriverRouter
                        (router as DriverActivityRouter).showActivity(DriverPaymentStatusActivity::class.java, pageId, transition)
                    }
                }
            }
            // The accepted geocode result replaces the holder's current selection.
            2 -> {
                (target as SelectionHolder).current = any as GeocodeResult
            }
            3 -> {
                val state = target as SelectionState
                val item = any as SelectableItem
                // Locking on the state makes the removals, the membership check and the add one
                // atomic step for any other code that locks the same object.
                synchronized(state) {
                    // An item goes back to waiting only if it was removed from active or finished
                    // and is still known; the || short-circuits, so finished is untouched when
                    // active held the item. Example: an item in active and known moves to waiting;
                    // an item in neither set changes nothing; an item removed but no longer known
                    // is simply dropped.
                    if ((state.active.remove(item) || state.finished.remove(item)) && state.known.contains(item)) {
                        state.waiting.add(item)
                    }
                }
            }
            4 -> {
                val event = any as ProgressEvent
                // The holder's progress must be a ChildPage, and the event itself is the view it
                // is attached to.
                val page = (target as ProgressHolder).progress as ChildPage
                (event as DriverScreenView).attach(page)
            }
            5 -> {
                // Same as kind 4, but the value is a progress owner and the page comes from a
                // progress-state holder.
                val owner = any as ProgressOwner
                val page = (target as ProgressStateHolder).progress as ChildPage
                (owner as DriverScreenView).attach(page)
            }
            6 -> {
                // Only the order inside the event is forwarded; the event's code is not used here.
                val event = any as OrderEvent
                (target as SyncSource).output.onNext(event.order)
            }
            7 -> {
                val event = any as OrderEvent
                val source = target as OfferSource
                val order = event.order
                // Codes 1 to 6 map to offer outcomes; any other code still emits an event, with a
                // null outcome.
                val outcome = when (event.code) {
                    1 -> OfferWin.OFFER_WIN
                    2 -> OfferWin.ANOTHER_WIN
                    3 -> OfferWin.ORDER_CANCELLED
                    4 -> OfferWin.DRIVER_REJECTED
                    5 -> OfferWin.UNASSIGNED_BY_DISPATCHER
                    6 -> OfferWin.ORDER_HAS_CHANGED
                    else -> null
                }
                source.results.onNext(OfferEvent(order, outcome))
            }
            8 -> {
                val event = any as OrderEvent
                val updates = (target as ListSource).updates
                val order = event.order
                // Only codes 1 and 2 have list outcomes; every other code emits the order with a
                // null outcome.
                val outcome = when (event.code) {
                    1 -> ListWin.ORDER_MODIFIED
                    2 -> ListWin.UNASSIGNED_BY_DISPATCHER
                    else -> null
                }
                updates.onNext(OfferEvent(order, outcome))
            }
            9 -> {
                val event = any as OrderEvent
                (target as EventHolder).messages.onNext(event.order)
            }
            // The target is run as a no-argument function and the accepted value is ignored.
            10 -> {
                (target as Function0<*>).invoke()
            }
            11 -> {
                // The notification is cancelled by the same tag and id pair it carries.
                val notification = any as StatusBarNotification
                val tag = notification.tag
                val id = notification.id
                (target as NotificationManager).cancel(tag, id)
            }
            12 -> {
                // Filters session states with predicate 0, maps them with OrderFunctions(9), keeps
                // those passing OrderFunctions(10) and predicate 1, then hands the first survivor
                // to PaymentConsumer.
                val session = any as RideSessionManager
                val holder = target as PaymentHolder
                val subject = session.sessionStateSubject
                val matching = ObservableFilter(subject, PaymentPredicate(holder, 0))
                val mapped = ObservableMap(matching, OrderFunctions(9))
                val present = ObservableFilter(mapped, OrderFunctions(10))
                val eligible = ObservableFilter(present, PaymentPredicate(holder, 1))
                // ElementAtMaybe at index 0 emits only the first element that gets through, so the
                // consumer runs at most once for each subscription; every call to this branch adds
                // a new subscription.
                val disposables = arrayOf<Disposable>(ObservableElementAtMaybe(eligible, 0L).subscribe(PaymentConsumer(holder, 1)))
                // Registering the disposable with the holder lets it be disposed together with the
                // holder's other subscriptions.
                holder.disposables.addAll(*disposables)
            }
            13 -> {
                val pageId = any as Int
                val queue = target as CardPageQueue
                // The queue's collections must be a LinkedList and HashSets, otherwise these casts
                // throw.
                val pendingCount = (queue.pending as LinkedList<*>).size
                val openCount = (queue.active as HashSet<*>).size + pendingCount
                // slide up from the bottom only when no other page is tracked
                val transition = if ((queue.finished as HashSet<*>).size + openCount == 0) {
                    ScreenTransition.FROM_BOTTOM
                } else {
                    ScreenTransition.RIGHT_TO_LEFT
                }
                val childManager: ChildManager = queue.childManager as CardChildManager
                val message = ChildManager.format("ChildManager", "show3DSecurePage", arrayOf<Any?>(pageId, transition))
                childManager.logger.log(LogLevel.TRACE, null, message)
                val router = childManager.owner.router as Router
                (router as ActivityRouter).showActivity(Card3DSecureActivity::class.java, pageId, transition)
            }
            14 -> {
                // A null state registers no listener, so no progress stop is scheduled.
                val state = any as PromoState?
                val view: BaseProgressActivity = target as BaseProgressActivity
                if (state != null) {
                    // The nested consumer stores the state as its target, so when the activity
                    // later calls it with a listener, kind 15 stops progress for this state.
                    view.withListener(MultiActionConsumer(state, 15))
                }
            }
            // Here the accepted value is the listener and the target is the state passed in by
            // kind 14.
            15 -> {
                (any as ProgressListener).stopProgress(target as PromoState)
            }
            16 -> {
                val activity = target as DriverMainActivity
                val binding = activity.binding
                val drawerLayout = binding.drawerLayout
                val drawerView = binding.drawerView
                // Each call toggles the drawer: it closes when open and opens when closed.
                if (drawerLayout.isDrawerOpen(drawerView)) {
                    drawerLayout.closeDrawer(drawerView)
                } else {
                    drawerLayout.openDrawer(drawerView)
                }
            }
            17 -> {
                // Kinds 17 to 22 only cast the target to one clickable item type and run its click
                // handler; the accepted value is ignored.
                val item: ClickableItemBase = target as ClickableTextItem
                item.onClickHandler()
            }
            18 -> {
                val item: ClickableItemBase = target as ClickableIconItem
                item.onClickHandler()
            }
            19 -> {
                val item: ClickableItemBase = target as ClickableLabelItem
                item.onClickHandler()
            }
            20 -> {
                (target as ClickableActionItem).onClickHandler()
            }
            21 -> {
                val item: ClickableItemBase = target as PaymentImageButton
                item.onClickHandler()
            }
            22 -> {
                val item: ClickableItemBase = target as ArrowToggleHolder
                item.onClickHandler()
            }
            23 -> {
                // This cast checks the target and smart-casts it for the startActivity call below.
                target as DriverSyncTimeActivity
                // Opens the system date settings screen.
                val intent = Intent(Settings.ACTION_DATE_SETTINGS)
                target.startActivity(intent)
            }
            24 -> {
                val region = any as PhoneRegion?
                val presenter = target as PhoneInputPresenter
                // The identity comparison means the presenter is updated and notified only when a
                // different instance arrives; passing the same region again, or null when already
                // null, does nothing.
                if (presenter.currentCountry !== region) {
                    presenter.currentCountry = region
                    presenter.input(PhoneInputEvent.SET_PHONE_CODE, region)
                }
            }
            25 -> {
                val region = any as PhoneRegion?
                val presenter = target as PhoneLoginPresenter
                if (presenter.currentCountry !== region) {
                    presenter.currentCountry = region
                    presenter.input(PhoneLoginEvent.SET_PHONE_CODE, region)
                }
            }
            26 -> {
                // Mirrors kind 12 with the login holder, login predicates and SessionFunctions,
                // ending in DispatchConsumer(holder, 17) for the first matching state.
                val session = any as RideSessionManager
                val holder = target as LoginPaymentHolder
                val subject = session.sessionStateSubject
                val matching = ObservableFilter(subject, LoginPaymentPredicate(holder, 0))
                val mapped = ObservableMap(matching, SessionFunctions(27))
                val present = ObservableFilter(mapped, SessionFunctions(28))
                val eligible = ObservableFilter(present, LoginPaymentPredicate(holder, 1))
                val disposables = arrayOf<Disposable>(ObservableElementAtMaybe(eligible, 0L).subscribe(DispatchConsumer(holder, 17)))
                holder.disposables.addAll(*disposables)
            }
            27 -> {
                val region = any as PhoneRegion?
                val presenter = target as PhoneEditPresenter
                if (presenter.currentCountry !== region) {
                    presenter.currentCountry = region
                    presenter.input(PhoneEditEvent.SET_PHONE_CODE, region)
                }
            }
            28 -> {
                (target as AddressHolder).result = any as OrderData
            }
            else -> {
                // Same steps as kind 0, but for the documents page, with the router cast to
                // DriverRouter.
                val pageId = any as Int
                val manager: PageManager = target as DocumentsManager
                val transition = manager.parent.childTransition
                manager.trace("showDocumentsPage", pageId, transition)
                val router = manager.router() as DriverRouter
                (router as ActivityRouter).showActivity(DocumentsActivity::class.java, pageId, transition)
            }
        }
    }
}
