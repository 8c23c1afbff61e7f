/*
 * Bundles several unrelated jobs into one class: each constructor sets `kind` and fills the
 * untyped slots `holder`, `primary` and `secondary`, and each group of methods reads those slots
 * back by cast. The method groups cover HTTP calls with typed decoding (`postEncoded` via
 * `sendRequest`), phone number formatting, a one-current-one-pending banner queue, section-list
 * change notifications, RPC call callbacks dispatched to an executor, overlay renderer selection,
 * and a list of event streams merged by `toObservable`. Data for a group enters through its
 * constructor, lives in the slots, and leaves through the matching method. Calling a method on an
 * instance built for another group fails at the first cast or `!!`.
 */
package app.dispatch

import android.content.ClipDescription
import android.content.Context
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.work.impl.WorkDatabase
import api.ApiRequest
import binding.BindingConfig
import binding.EventMapper
import binding.FunctionMapper
import binding.RunAction
import call.ClientCall
import call.CloseTask
import call.ListenerTask
import call.MessageSource
import call.ReadyTask
import call.RpcProgress
import call.StreamListener
import changes.ChangeListener
import checks.ValueChecks
import client.EncodingException
import client.StripeNetworkClient
import codec.JsonCodec
import com.google.android.material.behavior.SwipeDismissBehavior
import common.OfferEvent
import common.StringHelper
import container.OverlayFrame
import container.OverlayViewHost
import content.ContentInfo
import androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams as BehaviorLayoutParams
import describe.ValueDescriber
import diagnostics.DetailBuilder
import encoding.TreeEncoder
import events.BoundEvent
import geometry.PointBuffer
import http.NetworkResponse
import http.PairEncoder
import inputs.ActionSource
import inputs.ClickSource
import inputs.ToggleSource
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import io.reactivex.rxjava3.internal.operators.observable.ObservableThrottleFirstTimed
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import io.perfmark.PerfMark
import io.perfmark.Tag
import java.util.Collections
import java.util.LinkedList
import java.util.Objects
import java.util.concurrent.TimeUnit
import java.util.function.BiFunction
import java.util.function.Function
import jsonmaps.JsonMaps
import kotlinx.serialization.json.JsonObject as JsonMap
import kotlinx.serialization.json.JsonElement as JsonNode
import kotlinx.coroutines.withContext
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber as ParsedNumber
import overlay.OverlayListener
import overlay.OverlaySupport
import overlay.TransformCache
import params.ParamsSource
import com.google.i18n.phonenumbers.PhoneNumberUtil
import common.PhoneRegion
import common.PhoneRegionRepository
import query.QueryPairs
import render.NativeBackend
import render.OverlayBackend
import render.ReflectiveBackend
import render.RenderBackend
import render.Renderer
import requests.RequestConnector
import results.ApiResult
import results.ErrorResult
import results.FailureResult
import results.SuccessResult
import rows.RangeChange
import rows.SectionHeader
import rpc.CallObserver
import rpc.CallStatus
import rpc.Deadline
import rpc.Headers
import rpc.MethodType
import rpc.StatusCode
import sections.Section
import sections.SectionAdapter
import sections.SectionObserver
import kotlinx.serialization.KSerializer as Serializer
import session.ProfileKey
import settings.Settings2
import snackbar.Banner
import tasks.BannerTask
import time.Clock
import model.WalletBalance

/**
 * The interfaces are all implemented by every instance, but each one only works when the slots
 * hold the types its methods cast to. That means a caller must pair each method group with the
 * constructor that fills those slots.
 */
class ResponseHolder :
    ParamsSource, ContentInfo,
    OverlayListener, StreamListener, ChangeListener {
    /**
     * Fixed by every constructor. Only `formatNumber` branches on it, treating 5 as delegation and
     * every other value as direct formatting.
     */
    @JvmField
    val kind: Int

    /**
     * Depending on the constructor, this holds a lock object, a network client, an adapter, a
     * call, a binding config, a value map, a phone repository, or a lazily created overlay frame.
     */
    @JvmField
    var holder: Any? = null

    @JvmField
    var primary: Any? = null

    @JvmField
    var secondary: Any? = null

    /**
     * Every kind except 14 gets a fresh lock object here, and `attachBar` and `cancelPending`
     * synchronize on it. Kind 14 leaves `holder` null, so the `!!` in those methods would throw
     * for it.
     */
    constructor(kind: Int) {
        this.kind = kind
        if (kind != 14) holder = Any()
    }

    /**
     * This shape fits the `ContentInfo` getters. `Uri` implements `Comparable`, so a secondary
     * `Uri` can be stored in `holder`, with the primary `Uri` in `primary` and the
     * `ClipDescription` in `secondary`.
     */
    constructor(primary: Any?, secondary: Any?, holder: Comparable<*>?, kind: Int) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
        this.holder = holder
    }

    /**
     * Kind 13. The `OfferEvent` list is read by index in the notify methods, and the observer
     * receives one batched list of `RangeChange` per notification.
     */
    constructor(adapter: SectionAdapter, primary: List<*>, observer: SectionObserver) {
        kind = 13
        this.holder = adapter
        this.primary = primary
        this.secondary = observer
    }

    /**
     * Kind 2. `primary` starts as an empty list that `addStream` fills and `toObservable` merges,
     * and `secondary` is the function `applyFunction` calls.
     */
    constructor(config: BindingConfig, secondary: BiFunction<*, *, *>) {
        kind = 2
        this.holder = config
        this.primary = ArrayList<Observable<*>>()
        this.secondary = secondary
    }

    constructor(clock: Clock, scheduler: Scheduler) {
        kind = 3
        this.holder = HashMap<Any?, Any?>()
        this.primary = clock
        this.secondary = scheduler
    }

    /**
     * Kind 5. Only `primary` is set, but `formatNumber`'s kind 5 branch also reads `secondary` and
     * `holder`, which stay null unless assigned afterwards through the public fields.
     */
    constructor(settings: Settings2) {
        kind = 5
        this.primary = settings
    }

    /**
     * Kind 11. The new object in `secondary` is the lock `createAnimator` takes, and `holder`
     * stays null until `ensureContainer` creates the frame.
     */
    constructor(group: ViewGroup) {
        kind = 11
        this.primary = group
        this.secondary = Any()
    }

    /**
     * A null list is replaced by an empty one, so `secondary` is never null for kind 7.
     */
    constructor(profileKey: ProfileKey, list: ArrayList<*>?, wallet: WalletBalance) {
        kind = 7
        this.primary = profileKey
        this.secondary = list ?: Collections.emptyList<Any?>()
        this.holder = wallet
    }

    /**
     * Kind 0. The two `SqlStatement` objects share the same database and differ only in the number
     * passed to them.
     */
    constructor(database: WorkDatabase) {
        kind = 0
        this.primary = database
        PreferenceInsertAdapter(database, 4)
        this.secondary = SqlStatement(database, 2)
        this.holder = SqlStatement(database, 3)
    }

    /**
     * Kind 9. `primary` is the predicate `isValid` runs. The incoming map is copied into a new
     * map, so later changes to the caller's map do not reach `buildParams`, and a null map gives
     * an empty one. `holder` starts as an empty map of key to value suppliers.
     */
    constructor(map: LinkedHashMap<*, *>?) {
        kind = 9
        this.primary = ValueChecks.DEFAULT
        this.secondary = map?.toMutableMap() ?: LinkedHashMap<Any?, Any?>()
        this.holder = LinkedHashMap<Any?, Any?>()
    }

    /**
     * Kind 10. The repository supplies the logger for warnings, and the national number is kept
     * exactly as entered; digits are extracted only when formatting.
     */
    constructor(regionHolder: PhoneRegionRepository, phoneCode: PhoneRegion, nationalNumber: String) {
        kind = 10
        holder = regionHolder
        primary = phoneCode
        secondary = nationalNumber
    }

    /**
     * Kind 8. `postEncoded` puts the base URL from `primary` and the retry range from `secondary`
     * into every request, and `sendRequest` runs requests on the client in `holder`.
     */
    constructor(retryStatusCodes: IntRange) {
        kind = 8
        val stripeNetworkClient = StripeNetworkClient()
        primary = "https://api.stripe.com/v1"
        secondary = retryStatusCodes
        this.holder = stripeNetworkClient
    }

    /**
     * Kind 12. The call's tag, executor, options, stream and method are read by each listener
     * callback below.
     */
    constructor(call: ClientCall, observer: CallObserver) {
        kind = 12
        this.holder = call
        primary = observer
    }

    companion object {
        /**
         * Shared by all instances. Once a `ReflectiveBackend` fails to construct, this turns false
         * and every later `createAnimator` in the process skips straight to the overlay backend.
         */
        @JvmField
        var fallbackEnabled = true

        /**
         * Makes `bar` the pending banner under the owner's lock. If nothing is current, it is
         * shown at once through `showPendingBar`. Otherwise the current banner is dismissed with
         * code 4 and the new one waits in `secondary`. A second call before promotion replaces the
         * waiting banner, so only the latest one is kept.
         */
        @JvmStatic
        fun attachBar(
            owner: ResponseHolder,
            bar: Banner,
            primaryAction: Runnable? = null,
            secondaryAction: Runnable? = null,
            tertiaryAction: Runnable? = null,
        ) {
            // `holder` must be the lock object from the `Int` constructor. A null `holder` throws
            // here before anything changes.
            synchronized(owner.holder!!) {
                bar.managerCallback = com.google.firebase.messaging.q_2(secondaryAction, owner, primaryAction, tertiaryAction)
                owner.secondary = bar
                val current = owner.primary as Banner?
                if (current == null) {
                    owner.showPendingBar()
                } else {
                    // The listener is detached first, so the dismissal of the old banner no longer
                    // reaches it.
                    current.dismissListener = null
                    current.dismiss(4)
                }
            }
        }
    }

    /**
     * Runs the request on the client's work context with the request's retry range and the
     * client's retry limit. Status 200 to 299 becomes `SuccessResult`, any other status becomes
     * `ErrorResult`, and any throwable becomes `FailureResult`. For example, a 404 with a body
     * gives `ErrorResult(404)`, and an exception before a response arrives gives
     * `FailureResult(-1)`.
     */
    suspend fun sendRequest(request: ApiRequest): ApiResult {
        // Stays -1 when no response arrives, and that is the code the failure result then carries.
        var statusCode = -1
        return try {
            val client = holder as StripeNetworkClient
            val connector = RequestConnector(8, client, request)
            val retryCodes = request.retryResponseCodes as IntRange
            val response = withContext(client.workContext) {
                client.executeWithRetries(connector, retryCodes, client.maxRetries)
            } as NetworkResponse
            statusCode = response.code
            statusCode = response.code
            val body = response.body
            if (200 <= statusCode && statusCode < 300) {
                // A null body makes `requireNotNull` throw. The catch below turns that into a
                // `FailureResult` that keeps the real status code, such as 200.
                SuccessResult(statusCode, requireNotNull(body))
            } else {
                ErrorResult(statusCode, requireNotNull(body))
            }
        } catch (cause: Throwable) {
            // Every failure is logged and returned as a value; nothing is rethrown.
            Log.w("m", "Failed network request to endpoint " + request.url, cause)
            FailureResult(statusCode, cause)
        }
    }

    /**
     * Parses the E.164 text from `formatNumber` with no default region, which works because that
     * text starts with `+` and the country code. It then reformats the number in international
     * style. If the text is null or unparsable, the exception is caught, a warning with the phone
     * code and raw number is logged, and null is returned.
     */
    fun formatInternational(): String? {
        val util = PhoneNumberUtil.getInstance()
        return try {
            util.format(util.parse(formatNumber(), null), PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL)
        } catch (e: Exception) {
            (holder as PhoneRegionRepository).logger.warn(
                "Can't format to international number: +" + (primary as PhoneRegion).getPhoneCode() + secondary as String?,
            )
            null
        }
    }

    /**
     * Kind 5 looks up another holder through the settings and formats that instead, so the result
     * is null when no match is found. Every other kind builds the number directly from `primary`'s
     * phone code and `secondary`'s digits and returns E.164 text. It returns null when no digits
     * are extracted or the digits do not fit in a `Long`.
     */
    fun formatNumber(): String? {
        when (kind) {
            5 -> {
                val settings = primary as Settings2
                val region = secondary as PhoneRegion
                val number = holder as String?
                val match: ResponseHolder? = settings.find(region, number)
                return match?.formatNumber()
            }
            else -> {
                val digits = StringHelper.extractDigits(secondary as String?)
                return if (digits == null) {
                    null
                } else {
                    val number = ParsedNumber()
                    val phoneCode = (primary as PhoneRegion).getPhoneCode()
                    number.setCountryCode(phoneCode)
                    try {
                        // Converting to `Long` drops leading zeros, for example "0012" becomes 12,
                        // so the zeros are recorded separately below. More digits than a `Long`
                        // holds throw `NumberFormatException`.
                        number.setNationalNumber(digits.toLong())
                        // A lone "0" sets no flag; only numbers of two or more digits that start
                        // with 0 do.
                        if ((1 < digits.length) && (digits[0] == '0')) {
                            number.setItalianLeadingZero(true)
                            var zeros = 1
                            // Counting stops before the last digit, so at least one digit remains
                            // significant. For "0012" the count is 2. For "000" the count is also
                            // 2, and the national number is 0.
                            while (zeros < digits.length - 1 && digits[zeros] == '0') {
                                zeros++
                            }
                            // libphonenumber assumes one leading zero by default, so the count is
                            // stored only when it is larger.
                            if (zeros != 1) {
                                number.setNumberOfLeadingZeros(zeros)
                            }
                        }
                    } catch (e: NumberFormatException) {
                        (holder as PhoneRegionRepository).logger.error(
                            "Number format exception: $digits",
                            e,
                        )
                        return null
                    }
                    // Formatting restores the recorded leading zeros after the country code,
                    // giving a string of `+`, the country code, then the national digits.
                    PhoneNumberUtil.getInstance().format(number, PhoneNumberUtil.PhoneNumberFormat.E164)
                }
            }
        }
    }

    /**
     * These getters cast the slots directly, so a slot holding any other non-null type throws
     * `ClassCastException`.
     */
    override fun getSecondaryUri(): Uri? = holder as Uri?

    override fun getClipDescription(): ClipDescription? = secondary as ClipDescription?

    override fun getPrimaryUri(): Uri? = primary as Uri?

    override fun getEmptyValue(): Any? = null

    /**
     * Intentionally does nothing; there is no access step for this holder.
     */
    override fun requestAccess() {}

    /**
     * `secondary` must be a non-null `String`, or the cast throws. Whitespace-only text gives
     * null, and other text is returned untrimmed, so " a " stays " a ".
     */
    fun nonBlankOrNull(): String? {
        val text = secondary as String
        val notBlank =
            if (text.isBlank()) {
                null
            } else {
                text
            }
        return notBlank
    }

    /**
     * Creates one frame per instance, adds it to the group and caches it in `holder`. Later calls
     * return the cached frame even when passed a different group.
     */
    fun ensureContainer(group: ViewGroup): OverlayViewHost {
        var frame = holder as OverlayFrame?
        if (frame == null) {
            val context: Context = group.context
            frame = OverlayFrame(context)
            // With child and padding clipping off, overlay content drawn beyond the frame's bounds
            // stays visible.
            frame.clipChildren = false
            frame.clipToPadding = false
            frame.setTag(2131296803, true)
            group.addView(frame)
            holder = frame
        }
        return frame
    }

    // Sends the body form-encoded and decodes the reply with the success or error serializer
    suspend fun postEncoded(
        publishableKey: String,
        path: String,
        body: Any?,
        requestSerializer: Serializer<Any?>,
        responseSerializer: Serializer<Any?>,
        errorSerializer: Serializer<Any?>,
    ): ApiResult {
        // The encoder hands its tree to the callback, so `result` is only assigned during
        // `encode`. Reading it is valid only because it is read after that call.
        lateinit var result: JsonNode
        TreeEncoder(JsonCodec.json, { result = it }, 1).encode(requestSerializer, body)
        val encoded = result
        // Only a JSON object can become key/value pairs. Arrays and primitives are rejected before
        // any network call.
        if (encoded !is JsonMap) {
            throw EncodingException(
                "Serialization result ${encoded.javaClass.simpleName} is not supported",
                0,
            )
        }
        // The map's pairs are compacted, each pair is encoded, and the pairs are joined with "&",
        // so two pairs give "p1&p2". A null map from `JsonMaps.toMap` sends an empty body.
        val encodedPostData =
            JsonMaps.toMap(encoded)?.let { map ->
                (QueryPairs.compact(null, QueryPairs.fromMap(map)) as Iterable<*>)
                    .joinToString("&", transform = PairEncoder.instance)
            } ?: ""
        // Uses the instance's retry range and base URL, so this only works on a kind 8 instance.
        val request = ApiRequest(secondary as IntRange, primary as String, path, publishableKey, encodedPostData)
        // A 2xx body is decoded as the success type first. If that fails it is tried as the error
        // type, so a 2xx carrying an error payload becomes `ErrorResult`. If both fail, the
        // failure keeps the first decoding error. A non-2xx body is decoded only as the error
        // type.
        return when (val response = sendRequest(request)) {
            is SuccessResult ->
                try {
                    SuccessResult(response.code, JsonCodec.decode(responseSerializer, response.body as String))
                } catch (decodeError: Throwable) {
                    try {
                        ErrorResult(response.code, JsonCodec.decode(errorSerializer, response.body as String))
                    } catch (ignored: Throwable) {
                        FailureResult(response.code, decodeError)
                    }
                }
            is ErrorResult ->
                try {
                    ErrorResult(response.code, JsonCodec.decode(errorSerializer, response.body as String))
                } catch (decodeError: Throwable) {
                    FailureResult(response.code, decodeError)
                }
            is FailureResult -> FailureResult(response.code, response.error)
        }
    }

    /**
     * Promotes the pending banner to current and clears the pending slot; with none pending, it
     * clears the current one. A banner not yet shown has its view attached if detached, added
     * hidden, and finished by a posted `BannerTask`. It takes no lock itself, and `attachBar`
     * calls it while holding `owner.holder`.
     */
    fun showPendingBar() {
        val next = secondary as Banner?
        if (next != null) {
            primary = next
            secondary = null
            if (!next.shown) {
                val view = next.view
                if (view.parent == null) {
                    if (!next.swipeDisabled) {
                        val layoutParams = view.layoutParams
                        // Swipe-to-dismiss is attached only when the view's params belong to a
                        // `CoordinatorLayout` and swiping is not disabled for this banner.
                        if (layoutParams is BehaviorLayoutParams) {
                            val behavior = SwipeDismissBehavior<View>()
                            // The alpha starts fading at 10% of the view's width of swipe and ends
                            // at 60%.
                            behavior.setStartAlphaSwipeDistance(0.1f)
                            behavior.setEndAlphaSwipeDistance(0.6f)
                            behavior.setSwipeDirection(0)
                            behavior.setListener(SwipeListener(next, 11))
                            layoutParams.setBehavior(behavior)
                            layoutParams.insetEdge = 80
                        }
                    }
                    view.visibility = 4
                    next.parent.addView(view)
                }
                // Marked shown before the post, so promoting the same banner again skips the
                // attach and post.
                next.shown = true
                view.post(BannerTask(next, 17))
            }
        } else {
            primary = null
        }
    }

    /**
     * Starts from a copy of the fixed entries, then calls each key's suppliers at build time. With
     * one supplier, a null value keeps the fixed entry and a non-null value must pass `isValid`
     * and is stored as a one-element list. With another count, all values are kept in order, nulls
     * included. For example, with `holder` {"a": [supplier of 5]} and `secondary` {"a": "x"}, "a"
     * becomes [5], and if the supplier returns null it stays "x".
     */
    override fun buildParams(): Map<String, Any?> {
        val map = (secondary as LinkedHashMap<String, Any?>).toMutableMap()
        for ((key, value) in (holder as LinkedHashMap<String, List<() -> Any?>>)) {
            if (value.size == 1) {
                val o = value[0].invoke()
                if (o != null) {
                    if (!isValid(o)) {
                        throw IllegalStateException(ValueDescriber.describe(o).toString())
                    }
                    map[key] = listOf(o)
                }
            } else {
                // An empty supplier list also takes this branch and replaces the entry with an
                // empty list.
                val size = value.size
                val list = ArrayList<Any?>(size)
                for (index in 0 until size) {
                    val o = value[index].invoke()
                    if (o != null && !isValid(o)) {
                        throw IllegalStateException(ValueDescriber.describe(o).toString())
                    }
                    list.add(o)
                }
                map[key] = list
            }
        }
        return map
    }

    /**
     * Replaces `count` existing sections in place with sections built from the events, then
     * reports them all in one `onChanged` call. For example, position 2, count 2 and `fromIndex` 5
     * rebuild sections 2 and 3 from events 5 and 6.
     */
    override fun notifyItemsChanged(position: Int, count: Int, fromIndex: Int) {
        val list = LinkedList<RangeChange>()
        for (offset in 0 until count) {
            val event = (primary as List<*>)[fromIndex + offset] as OfferEvent
            val adapter = holder as SectionAdapter
            (adapter.sections as ArrayList<Any?>)[position + offset] = Section(event.header as SectionHeader, event.items as List<*>)
            val target = position + offset
            val start = SectionAdapter.offsetOf(adapter, target)
            // The span is the item count plus one header row, so a section with 3 items spans 4
            // rows.
            list.add(RangeChange(target, 0, start, ((adapter.sections as ArrayList<*>)[target] as Section).items.size + 1))
        }
        (secondary as SectionObserver).onChanged(true, list)
    }

    /**
     * Closes the call inside a trace task tagged with the call's tag, passing on only the status
     * and trailers.
     */
    override fun startCall(status: CallStatus, progress: RpcProgress, trailers: Headers) {
        PerfMark.traceTask("ResponseHolder.startCall").use {
            val tag: Tag = (holder as ClientCall).tag
            PerfMark.attachTag(tag)
            closeCall(status, trailers)
        }
    }

    // A cancellation seen at or after the deadline is reported as a deadline failure
    fun closeCall(status: CallStatus, trailers: Headers) {
        // Runs the close step on the call's executor, so listener code never runs on the caller's
        // thread. In the deadline case the trailers are replaced with empty headers, and the
        // stream's details are added to the description.
        val call = holder as ClientCall
        val deadline: Deadline? = call.options.deadline
        var finalStatus = status
        var finalTrailers = trailers

        if ((finalStatus.code == StatusCode.CANCELLED) && (deadline != null) && deadline.isExpired()) {
            val details = DetailBuilder(2)
            call.stream.appendDetails(details)
            finalStatus =
                CallStatus.DEADLINE_EXCEEDED.withDescription(
                    "ClientCall was cancelled at or after deadline. $details",
                )
            finalTrailers = Headers()
        }
        // Links the current trace to the task about to run on the executor.
        PerfMark.linkOut()
        call.executor.execute(CloseTask(this, finalStatus, finalTrailers))
    }

    /**
     * Delivers the message source to the listener through a `ListenerTask` on the call's executor.
     */
    override fun sendMessage(producer: MessageSource) {
        val call = holder as ClientCall
        PerfMark.traceTask("ResponseHolder.sendMessage").use {
            val tag: Tag = call.tag
            PerfMark.attachTag(tag)
            PerfMark.linkOut()
            call.executor.execute(ListenerTask(this, producer))
        }
    }

    /**
     * Unary and server-streaming calls return without tracing or scheduling. Any other method type
     * gets a `ReadyTask` on the call's executor.
     */
    override fun halfClose() {
        val call = holder as ClientCall
        val type = call.method.type as MethodType
        if ((type == MethodType.UNARY) || (type == MethodType.SERVER_STREAMING)) {
            return
        }
        PerfMark.traceTask("ResponseHolder.halfClose").use {
            PerfMark.attachTag(call.tag)
            PerfMark.linkOut()
            call.executor.execute(ReadyTask(this))
        }
    }

    /**
     * Delivers the headers to the listener through a `ListenerTask` on the call's executor.
     */
    override fun startStream(headers: Headers) {
        val call = holder as ClientCall
        PerfMark.traceTask("ResponseHolder.startStream").use {
            val tag: Tag = call.tag
            PerfMark.attachTag(tag)
            PerfMark.linkOut()
            call.executor.execute(ListenerTask(this, headers))
        }
    }

    /**
     * Runs under the kind 11 lock. API 29 and up prepares the group and uses the native backend.
     * API 23 to 28, while fallback is allowed, tries the reflective backend. All other cases use
     * the overlay frame. For example, on API 26 a failed reflective attempt returns the overlay
     * backend, and later calls on any instance go straight to it.
     */
    fun createAnimator(): Renderer {
        val lock = secondary
        synchronized(lock!!) {
            val group = primary as ViewGroup
            val sdk = Build.VERSION.SDK_INT
            if (sdk >= 29) {
                OverlaySupport.prepare(group)
            }
            val backend: RenderBackend =
                if (sdk >= 29) {
                    NativeBackend()
                } else if (fallbackEnabled && (sdk >= 23)) {
                    try {
                        ReflectiveBackend(
                            primary as ViewGroup,
                            TransformCache(),
                            PointBuffer(),
                        )
                    } catch (e: Throwable) {
                        fallbackEnabled = false
                        OverlayBackend(ensureContainer(primary as ViewGroup))
                    }
                } else {
                    OverlayBackend(ensureContainer(primary as ViewGroup))
                }
            return Renderer(backend)
        }
    }

    /**
     * Calls kind 2's function with the event and value. A null result is allowed.
     */
    fun applyFunction(event: Enum<*>, value: Any?): BoundEvent? =
        (secondary as BiFunction<Enum<*>, Any?, Any?>).apply(event, value) as BoundEvent?

    override fun notifyItemsRemoved(position: Int, count: Int) {
        // The start offset is computed once, before anything is removed. Each pass removes at the
        // same index as later sections shift down, so position 1 with count 2 removes the original
        // sections 1 and 2, and all removals are reported in one `onRemoved` call.
        val list = LinkedList<RangeChange>()
        val adapter = holder as SectionAdapter
        val start = SectionAdapter.offsetOf(adapter, position)
        for (offset in 0 until count) {
            val sections = adapter.sections as ArrayList<Any?>
            val section = sections[position] as Section
            sections.removeAt(position)
            list.add(RangeChange(position + offset, 0, start, section.items.size + 1))
        }
        (secondary as SectionObserver).onRemoved(true, list)
    }

    /**
     * Dismisses both the current and pending banners with code 3 under the lock. The slots
     * themselves are not cleared here.
     */
    fun cancelPending() {
        synchronized(holder!!) {
            (primary as Banner?)?.dismiss(3)
            val pending = secondary as Banner?
            pending?.dismiss(3)
        }
    }

    /**
     * Inserts each new section before computing its offset, so the offset reflects the sections
     * already inserted ahead of it. All insertions are reported in one `onInserted` call.
     */
    override fun notifyItemsInserted(position: Int, count: Int, fromIndex: Int) {
        val list = LinkedList<RangeChange>()
        for (offset in 0 until count) {
            val event = (primary as List<*>)[fromIndex + offset] as OfferEvent
            val items = event.items as List<*>
            val section = Section(event.header as SectionHeader, items)
            val adapter = holder as SectionAdapter
            val sections = adapter.sections as ArrayList<Any?>
            val target = position + offset
            sections.add(target, section)
            val start = SectionAdapter.offsetOf(adapter, target)
            list.add(RangeChange(target, 0, start, items.size + 1))
        }
        (secondary as SectionObserver).onInserted(true, list)
    }

    /**
     * `toObservable` reads this list only when subscribed, so streams added before subscribing are
     * included.
     */
    fun addStream(observable: Observable<*>) {
        (primary as ArrayList<Observable<*>>).add(observable)
    }

    /**
     * Maps each value through `FunctionMapper` with the event and function before registering the
     * stream.
     */
    fun mapAndAdd(observable: Observable<*>, event: Enum<*>, function: Function<*, *>) {
        val mapper = FunctionMapper(this, event, function, 0)
        addStream(ObservableMap(observable, mapper))
    }

    /**
     * Throttles the click subject on the computation scheduler.
     */
    fun throttleAndAdd(source: ClickSource, event: Enum<*>) {
        val subject: PublishSubject<*> = source.clicks()
        val unit: TimeUnit = TimeUnit.MILLISECONDS
        val scheduler: Scheduler = Schedulers.computation()
        Objects.requireNonNull(unit, "unit is null")
        Objects.requireNonNull(scheduler, "scheduler is null")
        // A click within 500 ms of the last one let through is dropped.
        val throttled = ObservableThrottleFirstTimed(
            subject,
            500L,
            unit,
            scheduler,
            null,
        )
        // Values move to the binding config's scheduler before the event mapping in `addMapped`
        // runs.
        addMapped(throttled.observeOn((holder as BindingConfig).scheduler), event)
    }

    fun observeAndAdd(source: ActionSource, event: Enum<*>) {
        val subject: PublishSubject<*> = source.events()
        // Each value is mapped through `EventMapper` before the stream is registered.
        val mapper = EventMapper(this, event, 7)
        addStream(ObservableMap(subject, mapper))
    }

    fun observeWithAction(
        source: ActionSource,
        event: Enum<*>,
        runnable: Runnable,
    ) {
        // The runnable runs once for each event, before that event is mapped.
        val observable = source.events().doOnNext(RunAction(runnable, 2))
        val mapper = EventMapper(this, event, 1)
        addStream(ObservableMap(observable, mapper))
    }

    fun observeSubject(source: ToggleSource, event: Enum<*>) {
        val subject: PublishSubject<*> = source.changes()
        // Every toggle change is mapped through `EventMapper` before the stream is registered.
        val mapper = EventMapper(this, event, 5)
        addStream(ObservableMap(subject, mapper))
    }

    fun addMapped(observable: Observable<*>, event: Enum<*>) {
        // Shared final step for streams that need only the event mapping.
        val mapper = EventMapper(this, event, 2)
        addStream(ObservableMap(observable, mapper))
    }

    /**
     * Merges every registered stream into one, with values interleaved as they arrive. An empty
     * list gives an observable that completes at once.
     */
    fun toObservable(): Observable<*> =
        Observable.fromIterable(primary as ArrayList<Observable<*>>).flatMap(Functions.identity())

    /**
     * `primary` must be a one-argument predicate; for kind 9 that is `ValueChecks.DEFAULT`.
     */
    fun isValid(o: Any?): Boolean = (primary as (Any?) -> Boolean).invoke(o)

    /** Kind 10: the region of the phone number. */
    fun getRegion(): PhoneRegion = primary as PhoneRegion
}
