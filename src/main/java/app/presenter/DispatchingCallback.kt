/*
 * Implements a single callback class with many Android, Play Services task, Firebase component and
 * RxJava callback interfaces, and picks what each callback does from the integer type fixed at
 * construction. Each branch casts the untyped delegate and param to what it needs. Function.apply
 * carries most of the work: the wallet top-up pay step, account mapping and linking, DNS query and
 * JSON POST requests, geocoding fallbacks, event dispatch and route requests. Several branches
 * build further DispatchingCallback instances with other types (19, 25), so one type's output
 * becomes another type's input. The file-level extensions adapt the wallet service and top-up
 * presenter to the pay step.
 */
package app.presenter

import actions.DispatchingAction
import address.AddressCallback
import address.AddressResolver
import api.RouteService
import androidx.collection.SimpleArrayMap
import com.google.firebase.components.ComponentFactory
import config.ChangeListener
import config.FeatureConfig
import configerrors.FetchThrottledException
import configerrors.RealtimeServerException
import conversion.AmountConverter
import com.google.firebase.components.ComponentContainer
import domain.AccountInfo
import domain.AccountResponse
import domain.AddedAccount
import domain.Money
import domain.PaymentProvider
import domain.TopUpConfig
import payments.PaymentMethodKind as TopUpMethod
import domain.TopUpRequest
import entities.DeviceLocation
import entities.GeoPoint
import entities.MerchantId
import entities.RoutePoint
import entities.RouteRequest
import entities.TrafficModel
import events.Event
import events.EventDispatcher
import events.EventLogMessage
import events.EventProcessor
import flow.TopUpContinuation
import androidx.concurrent.futures.CallbackToFutureAdapter
import geocoding.Geocoder
import geocoding.GeocodingService
import handlers.CompletionHandler
import http.RouteResponseFunction
import identity.ValueExtractor
import info.VersionEntry
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import kotlinx.coroutines.Deferred
import logging.LogLevel
import navigation.TopUpNavigator
import network.AccountLinker
import network.AccountRepository
import network.DnsResolver
import io.reactivex.rxjava3.internal.observers.EmptyCompletableObserver
import payment.Merchant
import model.WalletBalance
import app.wallet.payments.WalletService
import entries.ChatEntry
import payment.TopUpOrder
import payment.TopUpAmount
import payment.TopUpSelection
import remoteconfig.FetchHandler
import remoteconfig.FetchMetadata
import remoteconfig.RealtimeConnection
import repository.AccountLabels
import repository.RepositoryFunction
import repository.TopUpFunction
import repository.TopUpRepository
import result.TopUpResult
import route.RouteCalculator
import routing.RouteServiceHolder
import rx.ObserverTransformer
import rx.TransformingObserver
import status.TopUpState
import status.TopUpStatus
import suppliers.ValueSupplier
import topup.TopUpResultFunction
import wallet.topup.WalletTopUpPresenter as TopUpViewModel
import util.DataPair
import util.GeoUtils
import wallets.WalletFunction

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import android.view.ViewGroup

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.core.CompletableOperator
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty
import io.reactivex.rxjava3.internal.operators.maybe.MaybeEmpty
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMapMaybe
import io.reactivex.rxjava3.internal.operators.single.SingleMap
import io.reactivex.rxjava3.subjects.Subject

import java.io.BufferedOutputStream
import java.io.IOException
import java.io.OutputStream
import java.net.HttpURLConnection
import java.nio.charset.Charset
import java.util.Date
import java.util.Objects
import java.util.Optional
import java.util.function.Supplier

/*
 * The wallet top-up's pay step (type 8) pays through its presenter's top-up service: with a saved
 * card's details at the pay gate (WalletService.fetchByIdentifier), or through the top-up server's
 * repository that the service holds (merchants, e-wallets and mobile money).
 */
private fun WalletService.topUpByMerchant(merchantId: MerchantId, merchant: Merchant, amount: WalletBalance) =
    topUps.topUpByMerchant(merchantId, merchant, TopUpAmount(amount.value, amount.currency))

/**
 * Wraps the balance into a TopUpAmount of its minor-unit value and currency, the same way
 * topUpByMerchant above does, and hands the call to the service's top-up repository.
 */
private fun WalletService.topUpByMerchantAccount(merchantId: MerchantId, merchant: Merchant, amount: WalletBalance) =
    topUps.topUpByMerchantAccount(merchantId, merchant, TopUpAmount(amount.value, amount.currency))

/**
 * These three accessors only forward to the repository's wallet clients, so the pay step can name
 * them on the service it holds.
 */
private val WalletService.goPayClient get() = topUps.goPayClient
private val WalletService.zainCashClient get() = topUps.zainCashClient
private val WalletService.danaClient get() = topUps.danaClient

/**
 * The saved-card path goes to fetchByIdentifier with the chosen card, and passes the CVV through
 * unchanged, null included.
 */
private fun WalletService.topUpWithPaymentDetails(merchantId: MerchantId, paymentDetails: ChatEntry, amount: WalletBalance, cvv: String?) =
    fetchByIdentifier(merchantId, paymentDetails, amount, cvv)

/** The saved card that the wallet top-up pays with. */
private val TopUpViewModel.paymentDetails get() = selectedCard

/**
 * What the wallet top-up pays by: its method, and the merchant of its source of funds, which the
 * selection keeps once the wallet server gave it.
 */
private val TopUpViewModel.selection
    get() = TopUpSelection(paymentSelection.method, paymentSelection.merchant)

/** A top-up's amount in minor units, as the conversions read it. */
private val WalletBalance.value: Long get() = amount

/**
 * Shared callback implementation; [type] selects which behaviour each callback method performs.
 */
class DispatchingCallback(val type: Int, val delegate: Any?, val param: Any?) : ChangeListener, OnCompleteListener<Any?>,
    Continuation<Any?, Any?>, CallbackToFutureAdapter.Resolver<Any?>, Function<Any, Any>, OnApplyWindowInsetsListener, CompletableOperator,
    ComponentFactory<Any>, Predicate<Any> {

    /**
     * The reified cast is checked at the call site. A delegate of another type throws
     * ClassCastException, and a null delegate fails when T is non-null. Their JVM names leave
     * getDelegate and getParam to the properties.
     */
    @JvmName("delegateAs")
    private inline fun <reified T> getDelegate(): T {
        return delegate as T
    }

    @JvmName("paramAs")
    private inline fun <reified T> getParam(): T {
        return param as T
    }

    /**
     * Removes the param key from the map in the delegate's b field and returns the task unchanged,
     * so the continuation passes the task's outcome on to the next step.
     */
    private fun removePendingRequest(task: Task<Any?>): Any {
        val deduplicator = getDelegate<com.google.firebase.messaging.h_2>()
        val key = getParam<String>()
        // The removal runs under the delegate's own monitor, so it is serialized with any other
        // code that locks the same object.
        synchronized(deduplicator) {
            (deduplicator.b as SimpleArrayMap<*, *>).remove(key)
            return task
        }
    }

    /**
     * Records the outcome of a remote-config fetch. Success stores status -1 and the param time in
     * milliseconds. A throttled failure and any other failure mark the metadata differently, and
     * the task is returned as given.
     */
    private fun recordFetchResult(task: Task<Any?>): Any {
        val handler = getDelegate<FetchHandler>()
        val fetchTime = getParam<Date>()
        if (task.isSuccessful) {
            val metadata = handler.metadata
            // The two keys are written in one editor and applied together under the metadata lock,
            // so a reader holding that lock never sees a new time with an old status.
            synchronized(metadata.lock) {
                metadata.preferences.edit()
                    .putInt("last_fetch_status", -1)
                    .putLong("last_fetch_time_in_millis", fetchTime.time)
                    .apply()
            }
        } else {
            val exception = task.exception
            // A failed task that carries no exception leaves the metadata as it was.
            if (exception != null) {
                val metadata = handler.metadata
                if (exception is FetchThrottledException) {
                    metadata.markThrottled()
                } else {
                    metadata.markFailed()
                }
            }
        }
        return task
    }

    /**
     * Type 9 wraps the downstream observer. Every other type runs the param Action at subscription
     * time, before any upstream signal, and passes the downstream observer through if the action
     * returns normally.
     */
    override fun apply(completableObserver: CompletableObserver): CompletableObserver {

        return when (type) {
            9 -> TransformingObserver(
                getDelegate<ObserverTransformer>(),
                getParam<ValueSupplier>(),
                completableObserver
            )
            else -> {

                val fn = getParam<Action>()

                try {
                    fn.run()
                    completableObserver
                } catch (e: Throwable) {
                    // Rx observers must receive onSubscribe before any terminal event, so a
                    // disposable is handed over first and only then the action's error.
                    completableObserver.onSubscribe(Disposable.fromAction(Functions.EMPTY_ACTION))
                    completableObserver.onError(e)

                    // The upstream is still subscribed, but to this empty observer, so none of its
                    // signals reach the downstream that has already seen the error.
                    EmptyCompletableObserver()
                }
            }
        }
    }

    override fun apply(obj: Any): Any {
        return when (type) {
            // The obj base is joined to the path with no separator added, so it must end with one.
            // For example, base "x/" and param "q" give "x/dns-query?dns=q", fetched with the
            // resolver's fixed headers.
            4 -> {
                val fn = getDelegate<DnsResolver>()

                fn.httpClient.fetch(
                    "${(obj as String)}dns-query?dns=${getParam<String>()}",
                    DnsResolver.requestHeaders
                )
            }
            // Only two providers have a mapper. Any other provider throws from apply, which Rx
            // turns into onError of the stream that called it.
            5 -> {
                val fn = getDelegate<AccountRepository>()

                val resp = obj as AddedAccount
                val type = getParam<PaymentProvider>()

                when (type) {
                    PaymentProvider.BY_MTN -> fn.mtnMapper
                    PaymentProvider.BY_MPESA -> fn.mpesaMapper
                    else -> throw RuntimeException("Wrong added account answer")
                }.map(resp)
            }
            // One provider links through its own service. Every other provider, null included,
            // uses the fallback service.
            6 -> {
                val the = getDelegate<AccountLinker>()
                val resp = obj as AccountResponse

                when (getParam<PaymentProvider>()) {
                    PaymentProvider.BY_MPESA -> the.mpesaService.link(resp.accountId)
                    else -> the.fallbackService.link(resp.accountId)
                }
            }
            // The pay step. It maps a merchant id to a Maybe of the top-up outcome, built from the
            // presenter's current selection, amount and repository.
            8 -> {

                val the = getDelegate<TopUpViewModel>()
                val merchantId = obj as MerchantId
                // The merchant of the source of funds, among the top-up server's (25), is looked up
                // where the selection holds none yet, and kept on it; the pay step then runs with it.
                if (the.paymentSelection.merchant == null) {
                    val topUps = the.topUpRepository.topUps
                    // Type 25 finds the merchant in the server's list. flatMap stores it on the
                    // selection and calls this apply again with the same id, which now takes the
                    // pay path below. If no merchant is found, the Maybe completes empty and
                    // nothing is paid.
                    return SingleFlatMapMaybe<Any, Any>(topUps.api.merchants() as Single<Any>, DispatchingCallback(25, topUps, merchantId) as Function<Any, MaybeSource<Any>>)
                        .flatMap { merchant -> the.paymentSelection.merchant = merchant as Merchant; apply(obj) as Maybe<Any> }
                }
                // The selection is rebuilt from paymentSelection on every call, so the method and
                // merchant read here are the presenter's current ones.
                val selection = the.selection
                val method = selection.method
                val merchant = selection.merchant
                val amount = the.amount

                // Branches follow the declaration order of TopUpMethod.
                val single: Single<out Any>? = when (method.ordinal) {
                    // Only ordinals 1 to 10 produce a Single. Any other ordinal leaves null, and
                    // the !! at the end of this branch throws NullPointerException from apply.
                    1 -> the.topUpRepository.topUpWithPaymentDetails(
                        merchantId,
                        the.paymentDetails,
                        amount,
                        // A card that asks for no CVV is paid with none (null).
                        getParam<String?>()
                    )
                    2 -> Single.error<Any>(
                        RuntimeException("Requested top-up by Apple Pay but ApplePayRepository not implemented")
                    )
                    3 -> the.topUpRepository.topUpByMerchant(merchantId, merchant, amount)
                    // Each wallet-client branch has the same shape. The amount in minor units
                    // becomes Money, the merchant requests a top-up for the provider, the result
                    // is flat-mapped through the wallet client, and then through TopUpFunction
                    // with the repository, id and amount.
                    4 -> {
                        val topUps = the.topUpRepository
                        val provider = PaymentProvider.BY_GOPAY
                        val money = AmountConverter.toMoney(amount.value)
                        val payment = merchant.requestTopUp(provider, money)
                        val map = SingleFlatMap<Any, Any>(payment, WalletFunction(topUps.goPayClient, 8))
                        SingleFlatMap<Any, Any>(map, TopUpFunction(topUps, merchantId, amount, 2))
                    }
                    // This branch and branch 7 differ only in the provider. Both go through
                    // RepositoryFunction and then a TopUpContinuation that carries the provider,
                    // so the second step knows which one paid.
                    5 -> {
                        val topUps = the.topUpRepository
                        val provider = PaymentProvider.BY_MTN
                        val money = AmountConverter.toMoney(amount.value)
                        val payment = merchant.requestTopUp(provider, money)
                        val map = SingleFlatMap<Any, Any>(payment, RepositoryFunction(topUps, 2))
                        SingleFlatMap<Any, Any>(map, TopUpContinuation(topUps, provider, merchantId, amount, 4))
                    }
                    6 -> Single.error<Any>(
                        RuntimeException("Requested top-up by Apple Pay but ApplePayRepository not implemented")
                    )
                    7 -> {
                        val topUps = the.topUpRepository
                        val provider = PaymentProvider.BY_MPESA
                        val money = AmountConverter.toMoney(amount.value)
                        val payment = merchant.requestTopUp(provider, money)
                        val map = SingleFlatMap<Any, Any>(payment, RepositoryFunction(topUps, 2))
                        SingleFlatMap<Any, Any>(map, TopUpContinuation(topUps, provider, merchantId, amount, 4))
                    }
                    // Same shape as branch 4, with a different provider, client and function
                    // types.
                    8 -> {
                        val topUps = the.topUpRepository
                        val provider = PaymentProvider.BY_ZAIN_CASH
                        val money = AmountConverter.toMoney(amount.value)
                        val payment = merchant.requestTopUp(provider, money)
                        val map = SingleFlatMap<Any, Any>(payment, WalletFunction(topUps.zainCashClient, 9))
                        SingleFlatMap<Any, Any>(map, TopUpFunction(topUps, merchantId, amount, 3))
                    }
                    9 -> the.topUpRepository.topUpByMerchantAccount(merchantId, merchant, amount)
                    // Same shape as branches 4 and 8, for the last wallet provider the ordinals
                    // cover.
                    10 -> {
                        val topUps = the.topUpRepository
                        val provider = PaymentProvider.BY_DANA_E_WALLET
                        val money = AmountConverter.toMoney(amount.value)
                        val payment = merchant.requestTopUp(provider, money)
                        val map = SingleFlatMap<Any, Any>(payment, WalletFunction(topUps.danaClient, 10))
                        SingleFlatMap<Any, Any>(map, TopUpFunction(topUps, merchantId, amount, 0))
                    }
                    else -> null
                }

                // Whatever Single the branch built, TopUpResultFunction turns its result into the
                // Maybe this type returns, with the presenter and the method.
                SingleFlatMapMaybe<Any, Any>(single!!, TopUpResultFunction(the, method, 0))
            }
            // POSTs the param string as the body on the given connection. It returns true only for
            // a 2xx status; for example, 204 gives true and 302 or 500 give false.
            11 -> {
                val connection = obj as HttpURLConnection
                val body = getParam<String>()

                connection.requestMethod = "POST"
                connection.doInput = true
                connection.doOutput = true
                // Fixed-length mode needs the exact byte count. It is taken from the same encoding
                // used to write the body on the line that writes it, so the declared length
                // matches what is sent.
                connection.setFixedLengthStreamingMode(body.toByteArray(Charset.defaultCharset()).size)
                connection.setRequestProperty("Content-Type", "application/json;charset=utf-8")
                connection.connect()
                val outputStream = connection.outputStream
                val stream: OutputStream = BufferedOutputStream(outputStream)
                stream.write(body.toByteArray(Charset.defaultCharset()))
                stream.flush()
                // Reading responseCode waits for the server's reply, so the result reflects the
                // completed request.
                val responseCode = connection.responseCode
                responseCode >= 200 && responseCode < 300
            }
            // Error path for geocoding. It reports the Throwable, then geocodes the param point
            // with the fallback geocoder, and that result is returned in place of the failed one.
            13 -> {
                val g = getDelegate<GeocodingService>()
                g.logger.report("Error on geocoding.", obj as Throwable)
                g.fallbackGeocoder.geocode(getParam<GeoPoint>())
            }
            // Geocodes the device location. Type 2 sees an error, which then becomes plain
            // completion. Type 18 sees a success. Because onErrorComplete absorbs every upstream
            // error, the type 3 resume handler only sees errors raised after it, such as from the
            // success consumer.
            17 -> {
                val geocoder = getParam<Geocoder>()
                val delegate = getDelegate<AddressResolver>()

                geocoder.geocode(
                    GeoUtils.toGeoPoint(
                        obj as DeviceLocation
                    )
                ).doOnError(
                    AddressCallback(
                        delegate,
                        2
                    )
                ).onErrorComplete(Functions.alwaysTrue()).doOnSuccess(
                    DispatchingConsumer(
                        delegate,
                        18
                    )
                ).onErrorResumeNext(
                    AddressCallback(
                        delegate,
                        3
                    )
                )
            }
            // Formats the param string with the account's display name. Optional.of throws
            // NullPointerException if the formatter returns null.
            18 -> {
                val info = obj as AccountInfo
                val labels = getDelegate<AccountLabels>()

                Optional.of(labels.formatter.format(getParam<String>(), info.displayName))
            }
            // Copies the delegate request with its amount replaced by the param Money. The
            // incoming obj is not read.
            20 -> {
                val request = getDelegate<TopUpRequest>()

                TopUpOrder(
                    request.merchantId,
                    getParam<Money>(),
                    request.provider,
                    request.account,
                    request.reference
                )
            }
            // Keeps the configured top-up methods that pass the predicate against the obj map,
            // then maps the kept list through WalletFunction with the same map. A null or empty
            // method list yields an empty list, and null entries are dropped before filtering.
            21 -> {
                val filter = getDelegate<com.google.firebase.messaging.q_2>()
                val resp = getParam<TopUpConfig>()
                val mp = obj as Map<*, *>
                val methods = resp.topUpMethods

                // The nested callback's type 19 doesn't matter here, because test() reads no type.
                val single: Single<out Any> = if (methods.isNullOrEmpty()) Single.just<Any>(emptyList<Any>())
                else ObservableFilter<Any>(
                    Observable.fromIterable<Any>(methods.filterNotNull()),
                    DispatchingCallback(19, filter, mp)
                ).toList()

                SingleMap<Any, Any>(single, WalletFunction(mp, 5))
            }
            22 -> {
                // A completed outcome tells the navigator and emits nothing. Otherwise
                // CONFIRM_FEE_REQUIRED is chosen only when a fee is both required and present; for
                // example, required with a null fee gives FAILED.
                val outcome = obj as TopUpResult

                if (outcome.isCompleted) {
                    getDelegate<TopUpNavigator>().onTopUpCompleted()
                    MaybeEmpty.INSTANCE
                } else {
                    val nextStatus = if (outcome.isFeeConfirmationRequired && outcome.fee != null) {
                        // The fee is stored on the param state before the status is emitted, so
                        // whoever handles CONFIRM_FEE_REQUIRED can read it.
                        getParam<TopUpState>().fee = outcome.fee
                        TopUpStatus.CONFIRM_FEE_REQUIRED
                    } else {
                        TopUpStatus.FAILED
                    }
                    Maybe.just(nextStatus)
                }
            }
            23 -> TopUpRepository.pickMerchant(getParam<MerchantId>(), obj as Collection<*>)
            // Accepts obj only if the repository supports that method. It then sets the method on
            // the param selection, mutating that shared object, and emits it. An unsupported
            // method gives an error Maybe, and a value that is not a TopUpMethod throws
            // ClassCastException.
            24 -> {
                val methods = getDelegate<TopUpRepository>()

                if ((methods.supportedMethods as Set<Any?>).contains(obj as TopUpMethod)) {
                    val selection = getParam<TopUpSelection>()
                    selection.method = obj
                    Maybe.just(selection)
                } else Maybe.error<Any>(IllegalArgumentException("Unknown TopUpMethod."))
            }
            // Objects.equals compares ids null-safely, so a null param id matches a merchant whose
            // id is null. No match logs a warning and completes empty, which makes the pay step
            // stop without an error.
            25 -> {
                val merchants = obj as Collection<Merchant>
                val the = getDelegate<TopUpRepository>()

                merchants.firstOrNull {
                    Objects.equals(
                        getParam<MerchantId>(),
                        it.merchantId
                    )
                }?.let { Maybe.just(it) } ?: let {
                    the.logger.warn("Can't find merchant by Id.")
                    MaybeEmpty.INSTANCE
                }
            }
            // With a subject present, the event is logged and published only if shouldPublish
            // allows it, and the result completes at once. Without a subject, the param function
            // decides the Completable that handles the event.
            27 -> {
                val inc = obj as Event
                val student = param as java.util.function.Function<Any, Any>
                val dispatcher = delegate as EventDispatcher
                val held = dispatcher.subject

                if (held != null) {

                    dispatcher.logger.log(LogLevel.TRACE, null, EventLogMessage(dispatcher, inc, 1))
                    if (inc.shouldPublish()) (dispatcher.subject as Subject<Any>).onNext(inc)

                    CompletableEmpty.INSTANCE
                } else {

                    dispatcher.logger.log(LogLevel.TRACE, null, EventLogMessage(dispatcher, inc, 2))
                    (student.apply(inc) as CompletableSource)
                }
            }
            // inner.get() runs now, when apply is called, but DispatchingAction runs only when the
            // returned Completable is subscribed, and it gets the processor, that value and the
            // error.
            28 -> {
                val inner = getParam<Supplier<Any>>()
                val the = getDelegate<EventProcessor>()

                Completable.fromAction(
                    DispatchingAction(
                        the,
                        inner.get(),
                        obj as Throwable,
                        3
                    )
                )
            }
            else -> {
                // Default branch: turns a pair of route points and departure time into an
                // Observable of routes. Every path that gives up emits a single empty list rather
                // than an error.
                val pair = obj as DataPair
                val calculator = delegate as RouteCalculator
                val places = pair.first as List<*>
                val logger = calculator.logger

                // A single null point rejects the whole route. It is logged with the full list and
                // yields an empty list before any request is made.
                for (place in places) {
                    if ((place as RoutePoint?) == null) {
                        logger.error("Places = $places", IllegalArgumentException("Null point in route."))
                        return Observable.just(emptyList<Any>())
                    }
                }

                // Only an exact pair is checked for length. For example, two points 60 apart give
                // the warning and an empty list, while 150 apart go on to the request; the units
                // are whatever distanceBetween writes.
                if (places.size == 2) {
                    val distance = FloatArray(1)
                    GeoUtils.distanceBetween(
                        (places[0] as RoutePoint).location,
                        (places[1] as RoutePoint).location,
                        distance
                    )
                    if (distance[0] < 100.0f) {
                        logger.warn("Route distance less then min value.")
                        return Observable.just(emptyList<Any>())
                    }
                }

                // Three or more points skip the length check. Zero or one point skips the request
                // and falls through to an empty list.
                if (places.size > 1) {
                    val departureTime = pair.second as Long
                    val routeService = (param as RouteServiceHolder).routeService as RouteService

                    // The route service's result goes through RouteResponseFunction. Any error
                    // becomes an empty list, so subscribers never see a failed route request.
                    return SingleFlatMap<Any, Any>(
                        routeService.getRoutes(
                            RouteRequest().also {
                                it.departureTime = departureTime
                                it.trafficModel = TrafficModel.BEST_GUESS
                                it.waypoints = places
                            }
                        ),
                        RouteResponseFunction(4)
                    ).onErrorReturnItem(
                        emptyList<Any>()
                    ).toObservable()
                }

                Observable.just(emptyList<Any>())
            }
        }
    }

    override fun then(task: Task<Any?>): Any? {

        return when (type) {
            // Clears the pending entry once the task finishes, whatever its outcome, and passes
            // the task on unchanged.
            2 -> {
                removePendingRequest(task)
                task
            }
            14 -> {
                recordFetchResult(task)
                task
            }
            // Starts a remote-config fetch chained on this task, passing 0L and the param map of
            // string defaults.
            15 -> {

                val defaults = getParam<HashMap<String, String>>()

                getDelegate<FetchHandler>().fetch(task, 0L, defaults)
            }
            else -> {
                // One real-time connection attempt. The connection task comes from param, and the
                // continuation's own task argument is not read. The running flag is set only after
                // the task has succeeded.
                val the = getDelegate<RealtimeConnection>()
                val task = getParam<Task<HttpURLConnection?>>()

                var connection: HttpURLConnection? = null
                var responseCode: Int? = null

                try {
                    if (!task.isSuccessful) {
                        throw IOException(task.exception)
                    }

                    the.setConnectionRunning(true)
                    connection = task.result
                    responseCode = connection!!.responseCode
                    // Only a 200 resets the retry count to 8 and the backoff, then hands the
                    // connection to a stream listener.
                    if (responseCode == 200) {
                        synchronized(the) { the.remainingRetries = 8 }
                        the.metadataClient.setRealtimeBackoff(0, FetchMetadata.INITIAL_BACKOFF_TIME)
                        the.createStreamListener(connection).listen()
                    }
                } catch (ex: IOException) {
                    Log.d(
                        "FirebaseRemoteConfig",
                        "Exception connecting to real-time RC backend. Retrying the connection...",
                        ex
                    )
                } finally {
                    // Runs on every path. The stream is closed and the running flag cleared before
                    // any retry or failure decision is made.
                    RealtimeConnection.closeStream(connection)
                    the.setConnectionRunning(false)

                    val code = responseCode
                    // A null code means no response was read, such as a failed task or an
                    // IOException, so it counts as retryable and advances the backoff from now.
                    val retryNeeded = code == null || RealtimeConnection.isRetryable(code)
                    if (retryNeeded) {
                        the.updateBackoff(
                            Date(
                                System.currentTimeMillis()
                            )
                        )
                    }

                    // A 200 whose stream has ended reaches the else branch and reconnects. Only a
                    // non-retryable, non-200 code ends in onConnectionFailed.
                    if (!retryNeeded && code != 200) {
                        var failureMessage = String.format(
                            "Unable to connect to the server. Try again in a few minutes. HTTP status code: %d",
                            code
                        )

                        if (code == 403) {
                            // connection is non-null here, because a code was read from it. A 403
                            // replaces the generic message with the server's error body.
                            failureMessage = RealtimeConnection.readErrorMessage(connection!!.errorStream)
                        }

                        RealtimeServerException(code!!, 0, failureMessage)
                        the.onConnectionFailed()
                    } else {
                        the.retryConnection()
                    }
                }

                Tasks.forResult<Void?>(null)
            }
        }
    }

    /**
     * Whatever the task's outcome, passes the param Intent to the delegate's a method.
     */
    override fun onComplete(p1: Task<Any?>) {

        (delegate as com.google.firebase.messaging.g_2).a(param as Intent)
    }

    /**
     * Follows the feature flag in the container (type 0). Enabled starts the controller. Disabled
     * stops the tracker, cancels the scheduler and clears the flag, but only if it is active, so
     * repeated disabled changes do nothing.
     */
    override fun onChanged() {
        val counter = getDelegate<TrackingController>()
        val target = getParam<ComponentContainer>().instance

        if ((target as FeatureConfig)
                .isEnabled
                .value as Boolean) {
            counter.start()
        } else {
            if (counter.isActive) {
                counter.tracker.stop()
                counter.scheduler.cancel()
                counter.isActive = false
            }
        }
    }

    /**
     * Completes the future through a type 19 completion handler given the completer and the
     * Deferred. The returned param serves only as the future's debug label.
     */
    override fun attachCompleter(p1: CallbackToFutureAdapter.Completer<Any?>): Any? {
        val status = getDelegate<Deferred<Any?>>()

        status.invokeOnCompletion(CompletionHandler(
            19,
            p1,
            status
        ))
        return param
    }

    /**
     * Builds a VersionEntry from the delegate's name and the value the param extractor reads from
     * the container's Context.
     */
    override fun create(p1: ComponentContainer): Any {

        val context = p1.get(Context::class.java) as Context

        return VersionEntry(
            getDelegate<String>(),
            getParam<ValueExtractor>().extract(context)
        )
    }

    /**
     * A method passes only if it is in the delegate's b set. Each of the two provider-tied methods
     * also needs its provider as a key in the param map; for example, any other method in the set
     * passes whatever the map holds.
     */
    override fun test(p1: Any): Boolean {
        return (p1 as TopUpMethod).let {
            (getDelegate<com.google.firebase.messaging.q_2>().b as Set<Any?>)
                .contains(p1)
                    &&
                    (p1 != TopUpMethod.BY_STRIPE_APPLE_PAY
                            ||
                            getParam<Map<Any?, Any?>>()
                                .containsKey(
                                    PaymentProvider.BY_STRIPE_APPLE_PAY
                                ))
                    &&
                    (p1 != TopUpMethod.BY_NATIVE_APPLE_PAY
                            ||
                            getParam<Map<Any?, Any?>>()
                                .containsKey(
                                    PaymentProvider.BY_NATIVE_APPLE_PAY
                                ))
        }
    }

    /**
     * Type 7 first lets the delegate view apply the insets. It then reports the bottom inset of
     * mask 16 minus that of mask 7 to the param callback; for example, 300 and 48 report 252.
     */
    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {

        when (type) {
            7 -> {

                val onBottomInset = getParam<Function1<Int, Unit>>()
                val target = getDelegate<View>()

                val applied = ViewCompat.onApplyWindowInsets(target, windowInsets)

                onBottomInset.invoke(windowInsets.getInsets(16).bottom - windowInsets.getInsets(7).bottom)

                // Consumed insets are returned as the shared CONSUMED instance, so nothing further
                // down receives them; otherwise the view's applied insets pass on.
                val insetsResult = if (applied.isConsumed) WindowInsetsCompat.CONSUMED else applied
                return insetsResult
            }
            else -> {
                // Same as type 7, but the difference becomes the param view's bottom padding. Its
                // left, top and right padding are kept.
                val container = getDelegate<ViewGroup>()
                val subject = getParam<View>()

                val applied = ViewCompat.onApplyWindowInsets(container, windowInsets)

                with(subject as View) {
                    setPadding(
                        paddingLeft,
                        paddingTop,
                        paddingRight,
                        windowInsets.getInsets(16).bottom - windowInsets.getInsets(7).bottom
                    )
                }
                val insetsResult = if (applied.isConsumed) WindowInsetsCompat.CONSUMED else applied
                return insetsResult
            }
        }
    }
}

/**
 * What a component container holds for the change listener (type 0): the feature config that it
 * follows.
 */
private val ComponentContainer.instance: Any?
    get() = get(FeatureConfig::class.java)
