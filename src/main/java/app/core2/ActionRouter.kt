/*
 * Routes one object to many Rx, lifecycle, camera and future-adapter hooks: each instance holds a
 * target and a mode, and whichever interface method is called casts target to the type it needs.
 * Only the one-argument apply reads mode, switching on it to build a stream, a mapped value or a
 * plain result. The other hooks ignore mode. Mode 6 builds a nested router in mode 0, so every
 * item of a batch passes through the send branch. The two-argument apply turns a pair of typed
 * amount texts into an amount in hundredths plus a formatted label.
 */
package app.core2

import android.util.Log

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.lifecycle.Observer

import appupdate.InstallStatus
import appupdate.UpdateMode
import appupdate.UpdateOutcome

import billing.Storefront

import cache.CacheCleaner

import callback.ReleaseCallback

import camera.ImageListener
import camera.ImageReader
import camera.Ordering

import capture.CaptureSession
import capture.SessionTask
import capture.StateHolder
import capture.ZslControl

import catalog.ProductDetails
import catalog.ProductKey

import checkout.CheckoutModel

import crash.CrashUploader

import data.Mappers
import data.RemoteItemSender

import discounts.Discounts

import dto.Fee
import dto.FeeSchedule
import dto.FeeType
import dto.QueryResult
import dto.Requirements
import dto.SendRequest

import enrich.Enricher

import events.CheckoutEvent

import extract.Extractors

import format.CurrencyDigits
import format.MoneyFormat


import holder.StoreHolder

import com.google.firebase.inject.Provider

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.internal.fuseable.FuseToMaybe
import io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromAction
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFromCompletable
import io.reactivex.rxjava3.internal.operators.maybe.MaybeIgnoreElementCompletable
import io.reactivex.rxjava3.internal.operators.observable.ObservableFlatMapCompletableCompletable

import java.util.Collections
import java.util.Objects
import java.util.Optional

import json.JsonException
import json.JsonMap

import kotlin.text.Charsets

import listing.Listing

import loader.Refresher

import logging.Logger

import manager.ProfileData
import manager.PushManager
import manager.SyncManager

import mapping.ToQuote

import model.Currency
import model.FetchResult
import model.Item
import model.Money
import model.PriceLine
import model.UserAction

import network.Api
import network.UrlBuilder

import offers.OfferState

import ops.Callables
import ops.Filters
import ops.TrackedEvent

import paywall.PaywallModel

import prices.PriceResolver

import pricing.PriceInfo

import queue.PendingQueue

import quotes.Quote

import recorder.Recorder

import results.ResultBundle
import results.ResultEntry

import screen.AmountInputModel
import screen.ProductCatalog
import screen.ReleaseListener
import screen.ScreenState

import sessions.SessionEvent
import sessions.SessionEvents

import store.Step

import support.ResponseMapper

import tasks.BoundCall
import tasks.Call

import tracking.EventForwarder
import tracking.EventTracker

import tuples.Couple

import util.Checks
import util.Precision
import util.Tuple

import wiring.Container

/**
 * Target must have the type that the called hook casts it to. A mismatch throws ClassCastException
 * only when that hook runs, not at construction.
 */
class ActionRouter(
    val target: Any?,
    val mode: Int
) : Function<Any, Any>,
    Predicate<Any>,
    ReleaseCallback,
    BiFunction<Any, Any, Any>,
    ReleaseListener,
    CallbackToFutureAdapter.Resolver<Any?>,
    Observer<Any?>,
    ImageListener {

    /**
     * Clears the busy flag so the screen state accepts new work.
     */
    override fun release() {
        (target as ScreenState).busy = false
    }

    /**
     * The SessionTask gets the completer and resolves the future from the session executor. The
     * returned string only labels the future in its description.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any {
        val session = target as CaptureSession
        session.executor.execute(SessionTask(1, session, completer))
        return "updateSessionConfigAsync"
    }

    override fun onImageAvailable(reader: ImageReader) {
        val zslControl = target as ZslControl
        try {
            // acquireLatestImage can return null when no frame is ready, so only real images are
            // queued.
            val onProcessed = reader.acquireLatestImage()
            if (onProcessed != null) {
                zslControl.imageQueue.enqueue(onProcessed)
            }
        } catch (e: IllegalStateException) {
            // An IllegalStateException from the reader is logged and swallowed, so this frame is
            // skipped instead of the exception leaving the listener.
            Logger.warn("ZslControlImpl", "Failed to acquire latest image IllegalStateException = ${e.message}")
        }
    }

    override fun onChanged(value: Any?) {
        (target as StateHolder).update(value)
    }

    /**
     * Passes when every set requirement flag has a non-null matching profile field. It also
     * passes, on its own, when the requirements forbid a token and the profile has none, because
     * && binds tighter than ||. Example: needsEmail with a null email fails unless forbidsToken is
     * true and token is null.
     */
    override fun test(input: Any): Boolean {
        val requirements = input as Requirements
        val needsName = requirements.needsName
        val profile = target as ProfileData
        return (!needsName || profile.name != null) && (!requirements.needsEmail || profile.email != null) &&
            (!requirements.needsPhone || profile.phone != null) && (!requirements.needsAddress || profile.address != null) &&
            (!requirements.needsBirthDate || profile.birthDate != null) && (!requirements.needsCountry || profile.country != null) &&
            (!requirements.needsDocument || profile.document != null) ||
            requirements.forbidsToken && profile.token == null
    }

    /**
     * Branches on mode. Any mode not listed, such as 3, falls to the last branch, which wraps the
     * pending queue's items in a Call.
     */
    override fun apply(input: Any): Any {
        return when (mode) {
            0 -> {
                // The item is wrapped in a fresh SendRequest and the endpoint's result is
                // returned. Mode 6 uses this branch as its per-item mapper, so that result must be
                // a CompletableSource.
                val item = input as Item
                val sender = target as RemoteItemSender
                val request = SendRequest()
                request.item = item
                sender.api.endpoint.send(request)
            }
            1 -> {
                // The cleaner is fetched from the provider each time apply runs. fromAction then
                // defers the cleaning call until subscription.
                val provider = target as Provider<*>
                val cleaner = provider.get() as CacheCleaner
                Completable.fromAction(Call(cleaner, 9))
            }
            2 -> {
                val urlBuilder = input as UrlBuilder
                val uploader = target as CrashUploader
                // The log URL embeds the uploader's app key in its path.
                val url = urlBuilder.url("api/log/${uploader.appKey}")
                val payload = JsonMap()
                try {
                    // put takes the value first and the key second. A JsonException stops the
                    // remaining puts.
                    payload.put(uploader.bundle, "BUNDLE")
                    val buildInfo = Api.buildInfo
                    payload.put(buildInfo.buildNumber as String?, "APP_BUILD_NUMBER")
                    payload.put(buildInfo.version as String?, "APP_VERSION")
                    payload.put(java.lang.Boolean.TRUE, "IS_CRASH")
                } catch (ignored: JsonException) {
                    // The payload is sent with the fields written so far
                }
                // The response is mapped and then dropped, so callers only see completion or
                // error.
                uploader.client.post(url, payload.toString(), ResponseMapper(9)).ignoreElement()
            }
            4 -> {
                val pair = input as Tuple
                val result = target as QueryResult
                // A null meta yields a null cursor. The list and map come straight from the tuple.
                ResultBundle(result.key, result.title, pair.first as List<*>?, pair.second as Map<*, *>?, result.meta?.cursor)
            }
            5 -> {
                val list = input as List<*>
                val map = target as Map<*, *>?
                Tuple(list, map)
            }
            6 -> {
                val items = input as HashSet<*>
                val syncManager = target as SyncManager
                // An empty set completes at once and never touches the batch sender.
                if (items.isEmpty()) {
                    CompletableEmpty.INSTANCE
                } else {
                    val batchSender = syncManager.batchSender as BatchSender
                    val observable = Observable.fromIterable(items)
                    val sender = batchSender.sender
                    // Fails fast with a NullPointerException before any stream is built when the
                    // sender is missing.
                    Objects.requireNonNull(sender)
                    @Suppress("UNCHECKED_CAST")
                    val mapper = ActionRouter(sender, 0) as Function<Any?, CompletableSource>
                    // delayErrors is false, so the first failing send ends the whole batch with
                    // that error.
                    ObservableFlatMapCompletableCompletable(observable, mapper, false)
                }
            }
            7 -> {
                val result = input as FetchResult
                val refresher = target as Refresher
                // When a refresh is needed, the store refresh runs with two Steps on the same dao
                // and the result is a Maybe with no value. Otherwise the cached value is emitted.
                if (result.needsRefresh) {
                    val store = ((refresher.container as Container).holder as StoreHolder).store
                    val dao = store.dao
                    Objects.requireNonNull(dao)
                    val completable = store.refresh(Step(dao, 0), Step(dao, 1))
                    // Turn the refresh into a Maybe that completes empty
                    if (completable is FuseToMaybe<*>) {
                        (completable as MaybeIgnoreElementCompletable<*>).fuseToMaybe()
                    } else {
                        MaybeFromCompletable<Any?>(completable)
                    }
                } else {
                    Maybe.just(result.cached)
                }
            }
            8 -> (target as ItemPublisher).publish(input as Item)
            9 -> (target as ItemArchiver).archive(input as Item)
            10 -> (target as ItemRefresher).refresh(input as Item)
            11 -> {
                // Only TRANSACTIONAL schedules with a base amount produce a fee. Fixed parts are
                // summed, and percent parts are summed and applied to the base amount with
                // rounding. Example: base 10000, fees {fixed 30, percent 2.9} gives round(10000 ×
                // 2.9 / 100) = 290, plus 30, so Money(320).
                val schedule = input as FeeSchedule?
                val baseAmount = target as Money?
                var feeAmount: Money? = null
                if (baseAmount != null && schedule != null && schedule.type == FeeType.TRANSACTIONAL) {
                    val fees = Checks.orEmpty(schedule.fees) as List<Fee>
                    var percentTotal = 0.0
                    var fixedTotal = 0L
                    for (fee in fees) {
                        fixedTotal += fee.fixed
                        percentTotal += fee.percent.toDouble()
                    }
                    val calculatedReputation = java.lang.Math.round(((baseAmount.amount.toDouble() * percentTotal) / 100.0)).toLong()
                    val totalReputation = calculatedReputation + fixedTotal
                    // A zero or negative total gives an empty Optional instead of a zero fee.
                    if (totalReputation > 0) {
                        feeAmount = Money(totalReputation, baseAmount.currency)
                    }
                }
                Optional.ofNullable(feeAmount)
            }
            12 -> {
                val entry = input as ResultEntry
                val pushManager = target as PushManager
                val item = entry.item
                (pushManager.messaging as com.google.firebase.messaging.q_2).n().firstElement().flatMap(BoundCall(25, pushManager, item))
            }
            // Emits input as the Single's value once the target Completable completes.
            13 -> (target as Completable).toSingleDefault(input)
            14 -> {
                val event = input as SessionEvent
                // The event is encoded to text, logged, and returned as UTF-8 bytes.
                val line = SessionEvents.SESSION_EVENT_ENCODER.encode(event)
                Log.d("EventGDTLogger", "Session Event: $line")
                val utf8Charset = Charsets.UTF_8
                val bytes = line.toByteArray(utf8Charset)
                bytes
            }
            15 -> (target as EventTracker).track(input as TrackedEvent)
            16 -> {
                val action = input as UserAction
                ((target as EventForwarder).recorder as Recorder).record(action)
                // The action is recorded synchronously during apply, and the returned Completable
                // is already complete.
                CompletableEmpty.INSTANCE
            }
            17 -> {
                val list = input as List<*>
                val resolver = target as PriceResolver
                // An empty list returns PriceInfo.EMPTY without calling the mapper.
                if (list.size > 0) {
                    resolver.mapper.apply(list) as PriceInfo
                } else {
                    PriceInfo.EMPTY
                }
            }
            28 -> {
                val status = input as InstallStatus
                // Ordinal 0 maps to USER_CANCELLED. Any other status gives UPDATED when the target
                // mode is REQUIRED, and UPDATING otherwise.
                if (status.ordinal != 0) {
                    val required = UpdateMode.REQUIRED
                    val updateMode = target as UpdateMode
                    if (updateMode == required) UpdateOutcome.UPDATED else UpdateOutcome.UPDATING
                } else {
                    UpdateOutcome.USER_CANCELLED
                }
            }
            22 -> {
                val event = input as CheckoutEvent
                // The selection is read when apply runs. Callables then defers building the Single
                // until subscription.
                val selectedOffer = (target as CheckoutModel).flow.state.selection
                Single.defer(Callables(selectedOffer, 5))
            }
            20 -> {
                val couple = input as Couple
                val storefrontOptional = couple.left as Optional<*>

                val infos = couple.right as List<*>
                // No price infos or no storefront gives OfferState.NONE. A missing current product
                // gives a state holding only the infos.
                if (infos.isEmpty() || !storefrontOptional.isPresent) {
                    OfferState.NONE
                } else {
                    val paywall = target as PaywallModel
                    val productDetails = paywall.currentProduct()
                    if (productDetails != null) {
                        // Each PriceInfo is copied field by field into a new PriceLine, keeping
                        // list order.
                        val lines = ArrayList<PriceLine>(infos.size)
                        for (info in infos as List<PriceInfo>) {
                            val line = PriceLine()
                            line.label = info.label
                            line.id = info.id
                            line.value = info.value
                            line.extra = info.extra
                            lines.add(line)
                        }
                        val network = (storefrontOptional.get() as Storefront).entries
                        // The intro-price quote is always priced in USD.
                        val currency = Currency.USD
                        val rate = paywall.rate()

                        val introPrice = productDetails.introPrice
                        // Without a usable intro price, the code takes the cheapest discount when
                        // there are no lines. Otherwise it builds a quote per line, filters and
                        // extracts them, and keeps the minimum under Ordering.
                        val quote = if (productDetails.introPrice == null || introPrice?.disabled == true) {
                            if (Checks.isEmptyList(lines)) Discounts.cheapest(productDetails, null, rate)
                            else lines.stream()
                                .map(ToQuote(productDetails, rate))
                                .filter(Filters(22))
                                .map(Extractors(1))
                                .min(Ordering(22))
                        } else {
                            // With an intro price, a single quote is built from the intro amount,
                            // the first line or null, an empty discount list and a factor of 1.0.
                            val price = Money(productDetails.introPrice.amount, currency)
                            val firstLine = if (lines.isNotEmpty()) lines[0] else null
                            val noDiscounts = Collections.emptyList<Any>()
                            val eligible = Discounts.isEligible(productDetails, noDiscounts)
                            Optional.of(
                                Quote(
                                    price,
                                    firstLine,
                                    eligible,
                                    noDiscounts,
                                    1.0
                                )
                            )
                        }

                        // The chosen quote is enriched with the product and the storefront
                        // entries, then mapped to a line. If there is no quote, the line is null
                        // and PriceInfo.EMPTY is used.
                        val chosenLine = quote.map(Enricher(4, productDetails, network)).map(Mappers(16)).orElse(null) as PriceLine?

                        val priceInfo = if (chosenLine == null) PriceInfo.EMPTY else PriceInfo(chosenLine)
                        OfferState(infos, productDetails, priceInfo)
                    } else {
                        OfferState(infos, null, null)
                    }
                }
            }
            21 -> {
                val pair = input as Tuple
                // An id missing from the catalog leaves details null in the tuple.
                val details = (target as ProductCatalog).detailsById.get((pair.first as ProductKey).id) as ProductDetails?
                val listing = pair.second as Listing?
                Tuple(details, listing)
            }
            else -> CompletableFromAction(Call((target as PendingQueue).items, 24))
        }
    }

    /**
     * Both inputs carry their text in right. The stake text becomes an amount in hundredths plus
     * an optional formatted label.
     */
    override fun apply(tokenInput: Any, stakeInput: Any): Any {
        val tokenPair = tokenInput as Couple
        val stakePair = stakeInput as Couple
        val amountModel = target as AmountInputModel
        val decimals = CurrencyDigits.of(amountModel.currency)
        val tokenValue = AmountInputModel.textOf(tokenPair.right as Optional<*>)
        var stakeValue = AmountInputModel.textOf(stakePair.right as Optional<*>)
        // Drop the fraction digits beyond two and carry over a single typed or deleted character
        if (decimals > 2 && !Checks.isEmptyText(tokenValue) && !Checks.isEmptyText(stakeValue)) {
            // Assumes the token text has at least reduceBy characters to drop from its end.
            val sbValue = StringBuilder(tokenValue)
            val lenTokenOrigin = tokenValue.length
            val lenStakeOrigin = stakeValue!!.length
            // Example with 3 currency digits: token "12345" trimmed by one gives "1234". Stake
            // "123456" shares the token's prefix, so its last character is appended to give
            // "12346". Stake "1234" instead gives "123".
            val reduceBy = decimals - 2
            sbValue.delete(lenTokenOrigin - reduceBy, lenTokenOrigin)
            val diffLength = Math.abs(lenTokenOrigin - lenStakeOrigin)
            if (diffLength == 1) {
                val charArrayToken = tokenValue.toCharArray()
                val charArrayStake = stakeValue.toCharArray()
                for (i in 0 until Math.min(charArrayToken.size, charArrayStake.size)) {
                    // A differing character stops the scan with no edit. The edit is applied only
                    // when the whole shorter text matches the other's prefix.
                    if (charArrayToken[i] != charArrayStake[i]) {
                        break
                    }
                    if (i + 1 == Math.min(charArrayToken.size, charArrayStake.size)) {
                        if (lenStakeOrigin > lenTokenOrigin) {
                            sbValue.append(stakeValue[stakeValue.length - 1])
                        } else {
                            sbValue.delete(sbValue.length - 1, sbValue.length)
                        }
                    }
                }
            }
            stakeValue = sbValue.toString()
        }
        val reputationToken = if (stakeValue != null) {
            // The text must be digits only, or toLong throws NumberFormatException. Values with 0
            // or 1 currency digits are scaled to hundredths, so "5" with 0 digits becomes 500.
            val longVal = stakeValue.toLong()
            when (decimals) {
                0 -> longVal * 100
                1 -> longVal * 10
                else -> longVal
            }
        } else {
            0L
        }
        var humanReadableStake: String? = null
        // A zero amount leaves the label null, so an empty Optional is returned.
        if (reputationToken != 0L) {
            val precisionDigits = Precision.digits
            // Divides by 100 back to major units and formats with the currency's digit count.
            // Example: 12346 becomes 123.46, formatted with 3 digits.
            val stakeDouble = reputationToken.toDouble() / 100.0
            val decimalsStake = CurrencyDigits.of(amountModel.currency)
            humanReadableStake = MoneyFormat.shared.format(stakeDouble, decimalsStake, decimalsStake)
        }
        return Couple(reputationToken, Optional.ofNullable(humanReadableStake))
    }
}
