package app.presenter

import actions.ActionEvent
import actions.ScreenAction
import android.media.AudioManager
import app.contract.StatusAction
import android.media.ToneGenerator
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import app.chat.state.ChatMessageStore
import app.domain.usecase.RideSessionManager
import chat.ChatComponent
import com.lanviren.taxi.driver.R
import domain.ProfileKey
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.subjects.Subject
import midevia.FunctionDispatcher
import model.ConfigSnapshot
import pricing.RideStatusSets
import route.ScreenController
import session.SessionEvent
import views.ViewState
import java.util.Locale

// The parts of the on-the-way screen's controller (DriverOnTheWayController), by kind.

/**
 * Predicates and mappers of the controller's streams. 1: the customer's chosen pickup counts
 * while the order has no pickup set by hand; 2: a point's location; 3: the points from the
 * current one on are drawn; 4: the order was cancelled; 0, 5, 6: the status reached.
 */
class ControllerFunction(val controller: DriverOnTheWayController, val kind: Int) : Function<Any, Any>, Predicate<Any> {
    override fun apply(value: Any): Any = when (kind) {
        // A point without a location gives Unit, which the route leaves out.
        2 -> controller.order.point(value as Int).location ?: Unit
        else -> value
    }

    override fun test(value: Any): Boolean = when (kind) {
        1 -> controller.order.customer.locationOverride == null
        3 -> (value as Int) >= controller.order.currentPoint
        else -> RideStatusSets.cancelledStates.contains(value)
    }
}

/** 1: the order's review or payment has begun; 2: the trip is under way. */
class ControllerPredicate(val kind: Int) : Predicate<Any>, Function<Any, Observable<Any>> {
    override fun test(value: Any): Boolean = when (kind) {
        1 -> RideStatusSets.paymentStates.contains(value)
        else -> value == ProfileKey.TRANSFERRING
    }

    /** 0: the offer made while the order is on its way (a Maybe of it), as a stream. */
    override fun apply(value: Any): Observable<Any> = Maybe.wrap(value as MaybeSource<Any>).toObservable()
}

/** What the controller does with its streams' values, by kind. */
class ControllerConsumer(val controller: DriverOnTheWayController, val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        val c = controller
        when (kind) {
            // The trip is under way: the map follows the driver again.
            0 -> c.routeController.setMode(c.routeController.defaultMode())
            // A status request started.
            1, 3 -> c.setProgress(true)
            // An order offered on the way (accepted) becomes the linked order: another order than the page's.
            4, 10 -> if (value is SessionEvent && value.getId() != c.order.getId() && c.linkedOrder == null) {
                c.linkedOrder = value
                c.routeController.setLinkedOrder(value)
                // Its unread messages, as the page's own order's are followed (13), and no longer those
                // of a linked order before it.
                c.linkedOrderSubscription?.dispose()
                c.linkedOrderSubscription = (((c.chatHub.b as ChatComponent).storeProvider.get() as ChatMessageStore).unreadSubjects
                    .computeIfAbsent(value.info().address, FunctionDispatcher(7)) as Subject<Any>).subscribe(ControllerConsumer(c, 13))
                c.refreshOrder()
            }
            // The driver's orders (their addresses): a linked order no longer among them is gone.
            5 -> {
                val linked = c.linkedOrder
                if (linked != null && !(value as List<*>).contains(linked.getInfo()?.address)) {
                    c.linkedOrder = null
                    c.routeController.setLinkedOrder(null)
                    c.refreshOrder()
                }
            }
            // The driver or an order changed.
            6, 7 -> c.refreshOrder()
            // The session's status updates feed the controller's statuses.
            8 -> c.statusSubject.onNext(value)
            // The order's or (13) the linked order's unread messages.
            9, 13 -> {
                if (kind == 9) c.orderUnread = value as Boolean else c.linkedOrderUnread = value as Boolean
                c.updateUnreadMessages()
            }
            // The order was cancelled: the screen closes.
            11 -> c.close()
            // The arrival was refused (it failed, not disposed with the page): told as a refused
            // status is, its Try again the arrival again (CONFIRM_ARRIVAL, yes: requestArrival), and
            // the slide acts again.
            14 -> {
                c.enableSwipe(true)
                c.sendEvent(commands.Reporter.NOTIFY_ORDER_STATUS_UPDATE_FAILED, ScreenAction.CONFIRM_ARRIVAL)
            }
            // The review or payment began: no more swiping.
            else -> c.enableSwipe(false)
        }
    }
}

/**
 * 0: the arrival request ended (after its success or its error); 1 and 2: a status request of the
 * order or the linked order ended; 3: the arrival was accepted.
 */
class ControllerAction(val controller: DriverOnTheWayController, val kind: Int) : Action {
    override fun run() {
        if (kind == 3) {
            controller.arrivalConfirmed = true
            controller.refreshOrder()
        } else {
            controller.setProgress(false)
        }
    }
}

/** Kind 1: the customer's chosen pickup (a location) becomes the route's destination. */
class RouteConsumer(val controller: ScreenController, val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        controller.setDestination(value as ConfigSnapshot)
    }
}

/**
 * Counts down the time the driver has to reach the pickup (the controller's orderTimeoutMillis),
 * showing it on the swipe; when it is over the swipe is on again and a tone reminds the driver
 * every 30 s. Runs only while its setting is on; at the later stages it turns the swipe on.
 */
class ArrivalTracker(
    val config: ViewState.ArrivalSettings,
    val repository: RideSessionManager,
    val controller: DriverOnTheWayController,
    val locationSource: RideSessionManager,
    val order: SessionEvent
) {
    var active = false
    val handler = Handler(Looper.getMainLooper())
    val alarm = Alarm()
    val tick: Runnable = object : Runnable {
        override fun run() {
            alarm.play()
            handler.postDelayed(this, 30000L)
        }
    }
    val timer = object : CountDownTimer(DriverOnTheWayController.orderTimeoutMillis, 1000L) {
        override fun onTick(left: Long) {
            controller.remainingMillis = left
            controller.updateSwipeValue()
        }

        override fun onFinish() {
            controller.remainingMillis = null
            controller.enableSwipe(true)
            controller.updateSwipeValue()
            tick.run()
        }
    }

    /** The way to the pickup is timed; at a later stage the swipe acts at once. */
    fun start() {
        active = true
        if (order.status() == ProfileKey.STARTED) {
            timer.start()
        } else {
            controller.enableSwipe(true)
            controller.updateSwipeValue()
        }
    }

    /** The reminder's tone. */
    class Alarm {
        private val tone = ToneGenerator(AudioManager.STREAM_NOTIFICATION, 100)

        fun play() {
            tone.startTone(ToneGenerator.TONE_PROP_BEEP)
        }

        fun stop() {
            tone.stopTone()
        }

        fun release() {
            tone.release()
        }
    }
}

/** What the swipe, the call and the views do in a stage of the order on its way. */
abstract class StageHandler(val controller: DriverOnTheWayController) {
    /** The driver swiped: the order goes on to the stage's next status. */
    abstract fun onSwipe()

    /** The text on the swipe. */
    abstract fun swipeText(): String

    fun onCall() {
        controller.calledCustomer = true
        controller.settings.call(controller.order.customer.phone())
    }

    /** The swipe is usable unless a request runs. */
    fun refresh() {
        controller.update(commands.Reporter.ENABLE_SWIPE_ACTION, controller.swipeEnabled && !controller.inProgress)
    }

    fun updateViews() {
        controller.updateSwipeValue()
    }

    /** The stage's timer stops with the screen. */
    fun release() {
        val tracker = controller.arrivalTracker
        tracker.handler.removeCallbacks(tracker.tick)
    }

    protected fun text(id: Int): String = controller.screenResources.resources.getString(id)
}

/** On the way to the pickup: swiping says the driver has arrived. */
class FirstStageHandler(controller: DriverOnTheWayController) : StageHandler(controller) {
    override fun onSwipe() = controller.requestArrival()

    override fun swipeText() = text(R.string.on_the_way_arrived)
}

/** Waiting at the pickup: swiping starts the trip (a status step, which a refusal lets the driver retry). */
class SecondStageHandler(controller: DriverOnTheWayController) : StageHandler(controller) {
    override fun onSwipe() = controller.handleEvent(ActionEvent(ScreenAction.STATUS_ACTION, StatusAction.TRANSFER))

    override fun swipeText() = text(R.string.on_the_way_start_trip)
}

/**
 * On the trip, from the order's current point on (pointIndex, the point that its status is about, is
 * that point): swiping goes on to the next point, and at the last one finishes the trip (its review).
 */
class PointStageHandler(controller: DriverOnTheWayController, @Suppress("UNUSED_PARAMETER") pointIndex: Int) : StageHandler(controller) {
    override fun onSwipe() {
        if (last()) {
            controller.handleEvent(ActionEvent(ScreenAction.STATUS_ACTION, StatusAction.FINISH))
        } else {
            controller.selectPoint(controller.order.currentPoint + 1)
            controller.enableSwipe(true)
            controller.updateSwipeValue()
        }
    }

    override fun swipeText() = text(if (last()) R.string.on_the_way_finish else R.string.on_the_way_next_point)

    private fun last() = controller.order.currentPoint + 1 >= controller.order.pointCount()
}

/** Formats a time left (ms) as minutes and seconds. */
class TimeFormats(val locale: Locale) {
    fun format(millis: Long): String {
        val seconds = millis / 1000L
        return String.format(locale, "%d:%02d", seconds / 60L, seconds % 60L)
    }

    companion object {
        @JvmStatic
        fun current() = TimeFormats(Locale.getDefault())
    }
}
