/*
 * Runs the post-trip rating screen for one order. It shows payment details on start, records each
 * rating change, and may start a review flow, at most once, when the rating is high enough. Each
 * rating change also updates two persistent counters, the number of rated orders and the sum of
 * ratings, and pushes the new values to any subscribers of those keys. Submitting sends the chosen
 * rating for the order and closes the screen, and another event opens an order flow through the
 * injected navigator. injectDependencies must run before any event, because it fills the lateinit
 * reviewManager and interactor.
 */
package app.presenter

import actions.ActionMessage
import actions.OrderPaymentStatus
import actions.RatingAction
import android.content.Context
import api.OrderInfo
import com.google.android.gms.tasks.Task
import combiner.ReviewFlowMapper
import config.ConfigValues
import config.RemoteConfig
import events.RatingEvent
import events.RatingEventType
import feature.FeatureModule
import app.factory.FeatureComponent as FlowNavigator
import app.factory.ScreenNavigationConsumer as NavigatorFallback
import app.factory.ViewModelFactory as OrderStep
import app.di.AppComponent
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import io.reactivex.rxjava3.internal.operators.observable.ObservableSingleSingle
import io.reactivex.rxjava3.internal.operators.observable.ObservableTake
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMapCompletable
import io.reactivex.rxjava3.internal.operators.single.SingleMap
import io.reactivex.rxjava3.subjects.Subject
import java.util.Optional
import logging.Logger
import model.PaymentType
import model.RatingRequest
import ub.ScreenContext
import session.SessionEvent as OrderState
import orders.OrderCalculator
import payment.PaymentSummary
import prefs.CounterPreferences
import rating.RatingView
import review.ReviewClient
import review.ReviewService
import review.ScopeHolder
import graph.AppGraph
import profile.ToolbarController
import screen.ScreenEvent
import screen.ScreenParams
import services.ReviewFunctions
import services.ReviewRequester
import app.prefs.PreferenceStore
import taskrx.TaskSource
import ui.LoggingConsumer
import ui.ScreenController
import util.Checks
import values.StringValues
import views.ViewCallback

class RatingPresenter(
    context: ScreenContext,
    val order: OrderState
) : BaseScreenPresenter(context) {

    /**
     * Assembled in injectDependencies rather than taken from the graph. It carries the logger,
     * review requester, remote config and counters that the rating event uses.
     */
    lateinit var reviewManager: FeatureModule
    /**
     * Navigator taken from the graph module and used for the order flow event.
     */
    lateinit var interactor: FlowNavigator
    /**
     * 0 means no rating has been chosen yet. The counter logic counts an order only when leaving
     * 0, and submit sends this value as it is.
     */
    var rating: Int = 0
    /**
     * Set before the flow runs, so this presenter starts at most one review flow, even if that
     * flow fails.
     */
    private var reviewFlowRequested = false

    override fun onEvent(event: ScreenEvent) {
        // Used when ConfigValues.toInt returns null for the remote threshold.
        val defaultThreshold = 3
        val ratingEvent: ScreenEvent = event as RatingEvent
        val disposables: CompositeDisposable = this.disposables
        when ((ratingEvent.type as RatingEventType).ordinal) {
            0 -> {
                val value = ratingEvent.payload as Int
                val previousRating = rating
                rating = value
                post(ActionMessage(RatingAction.SET_RATING, value))

                val counters = reviewManager.counters as CounterPreferences
                // The order count grows only on the first rating on this screen. Rating 4 and then
                // 2 adds 1 to the count once, and changes the sum by +4 and then by -2, a net
                // change of +2.
                val ordersCount = counters.getInt("store_review_orders_count_tag") + (if (previousRating == 0) 1 else 0)
                val ordersText = ordersCount.toString()
                val store: PreferenceStore = counters.store
                // Values are stored as strings, and each one is pushed, wrapped in Optional, to
                // its key's subject if that subject exists.
                store.editor.putString("store_review_orders_count_tag", ordersText)
                val ordersObserver: Observer<Any>? =
                    store.subjects.get("store_review_orders_count_tag") as Subject<Any>?
                ordersObserver?.onNext(Optional.ofNullable(ordersText))
                val ratingSumText = (counters.getInt("store_review_rating_sum_tag") + rating - previousRating).toString()
                store.editor.putString("store_review_rating_sum_tag", ratingSumText)
                val ratingSumObserver: Observer<Any>? =
                    store.subjects.get("store_review_rating_sum_tag") as Subject<Any>?
                ratingSumObserver?.onNext(Optional.ofNullable(ratingSumText))

                val remoteConfig = reviewManager.remoteConfig as RemoteConfig
                val triggerEvent = (remoteConfig.source.values as StringValues).get("review_trigger_event")
                val completable: Completable
                // a store review is only requested after a rating that reaches the configured threshold
                if ("rate" == (triggerEvent ?: "rate")) {
                    val threshold = ConfigValues.toInt(
                        (remoteConfig.source.values as StringValues).get("review_rating_threshold")
                    )
                    // With no remote threshold, a rating of 3 qualifies and a rating of 2 does
                    // not.
                    if (!reviewFlowRequested && rating >= (threshold ?: defaultThreshold)) {
                        reviewFlowRequested = true
                        val requester = reviewManager.reviewRequester as ReviewRequester
                        val baseContext: Context = requester.context
                        val applicationContext = baseContext.applicationContext
                        // Falls back to the requester's own context when it has no application
                        // context.
                        val reviewContext = applicationContext ?: baseContext
                        val client = ReviewClient(ReviewService(reviewContext))
                        val activityEvents: Observable<Any> = requester.activityEvents
                        // Filtering, mapping, take(1) and the Single conversion together wait for
                        // the first activity event the filter accepts.
                        val filtered = ObservableFilter(activityEvents, ReviewFunctions.FILTER)
                        val mapped = ObservableMap(filtered, ReviewFunctions.MAPPER)
                        val take = ObservableTake(mapped, 1L)
                        val single = ObservableSingleSingle<Any>(take, null)
                        // The review flow task is requested now, while the chain is being built,
                        // not when it is subscribed.
                        val task: Task<Any> = client.requestFlow()
                        // Zip waits for both the activity value and the task result before the
                        // mapper and LAUNCHER run.
                        val zipped = Single.zip(single, Single.create(TaskSource(task)), ReviewFunctions.ZIPPER)
                        val flow = SingleMap(zipped, ReviewFlowMapper(client, 26))
                        val launch: Completable = SingleFlatMapCompletable(flow, ReviewFunctions.LAUNCHER)
                        val withCallback = launch.doOnComplete(ViewCallback())
                        val logged = withCallback.doOnError(LoggingConsumer(reviewManager.logger as Logger, 1))
                        // Errors are logged and then turned into completion, so this subscription
                        // never reports an error.
                        completable = logged.onErrorComplete(Functions.alwaysTrue())
                    } else {
                        completable = CompletableEmpty.INSTANCE
                    }
                } else {
                    completable = CompletableEmpty.INSTANCE
                }
                // Whether it is the full flow or the empty completable, the subscription is added
                // to disposables.
                disposables.add(completable.subscribe())
            }

            1 -> {
                // If no rating event arrived, rating 0 is sent. Tips are explicitly null in this
                // request.
                val state = appComponent()
                val info: OrderInfo = order.details().info
                val request = RatingRequest()
                request.order = info
                request.rating = rating
                request.tips = null
                state.submitRating(request)
                closeReason = 1
                close()
            }

            2 -> {
                // This navigator is the base class property. The local of the same name on the
                // next line is the injected interactor, and it exists only inside this block.
                if (navigator.canNavigate(this)) {
                    val navigator = interactor
                    val completable: Completable =
                        navigator.run(this, OrderStep(navigator, order, 3), NavigatorFallback(navigator, 20))
                    // onErrorComplete turns a logged failure into completion, so ViewCallback runs
                    // after both success and failure.
                    val logged = completable.doOnError(LoggingConsumer(logger, 11))
                    disposables.add(logged.onErrorComplete(Functions.alwaysTrue()).subscribe(ViewCallback(this, 28)))
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // hasTip is false only for AT_MANUAL_PAYMENT.
        val hasTip = order.details().payment.paymentType != PaymentType.AT_MANUAL_PAYMENT
        post(ActionMessage(RatingAction.SHOW_DETAILS, hasTip))

        val totalPrice = OrderCalculator.totalPrice(order)
        val summary = PaymentSummary(totalPrice, order.paymentMethod(), order.fare(), order.tip())
        // rating is 0 unless a rating event came before this onStart. Tip amount and currency are
        // null when the tip holder has no current tip.
        val showOrderPaymentStatus = OrderPaymentStatus(
            rating,
            order.tipHolder.current()?.amount,
            order.tipHolder.current()?.currency,
            summary
        )
        post(ActionMessage(RatingAction.SHOW_ORDER_PAYMENT_STATUS, showOrderPaymentStatus))
    }

    /**
     * Builds the FeatureModule by hand and fills it from the scope holder's component. The
     * navigator comes from a different object, graph.module.
     */
    override fun injectDependencies(graph: AppComponent) {
        val component = (graph.holder as ScopeHolder).component as AppComponent
        val reviewRequester = (component.owner as AppGraph).services.reviewRequester.get() as ReviewRequester
        Checks.requireInjected(reviewRequester)
        val remoteConfig = component.remoteConfig.get() as RemoteConfig
        Checks.requireProvided(remoteConfig)
        val counters = component.counterPreferences()
        Checks.requireProvided(counters)
        val module = FeatureModule()
        module.logger = Logger.forClass(FeatureModule::class.java)
        module.reviewRequester = reviewRequester
        module.remoteConfig = remoteConfig
        module.counters = counters
        reviewManager = module
        val navigator = (graph.module as FeatureModule).navigator()
        Checks.requireProvided(navigator)
        interactor = navigator
    }

    override fun createController(params: ScreenParams): ScreenController {
        val controller = ToolbarController(params, 6)
        val view = controller.view as RatingView
        view.paymentBlock.setEnabled(false)
        view.navigationIcon.setVisible(false)
        view.title.setValue(controller.resources.strings().rateTitle())
        view.subtitle.setValue(controller.strings().rateSubtitle())
        return controller
    }
}
