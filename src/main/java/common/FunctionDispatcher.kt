/*
 * Bundles small RxJava, Play services Task and mapper callbacks into one class. The constructor
 * integer selects how apply and test behave, and the other interface methods ignore it.
 * PermissionManager chains kind 0 as a filter and kind 1 as a map to turn an Optional into a
 * HostActivity. The default apply branch builds its own pipeline from kinds 21, 22, 23 and 24 to
 * regroup a grouped stream. An instance holds nothing but its kind.
 */
package common

import catalog.ItemList
import chat.ChatEntry
import chat.ChatEntryKey
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import entities.Entity
import functions.TriFunction
import grouping.GroupMapper
import groups.GroupEntry
import groups.GroupItem
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.internal.operators.maybe.MaybeEmpty
import io.reactivex.rxjava3.observables.GroupedObservable
import java.util.Optional
import java.util.concurrent.TimeoutException
import json.JsonParsers
import listeners.EmitterListener
import lookup.RegionFallback
import mappers.Mapper
import navigation.RouteHolder
import payloads.Payload
import payments.ItemType
import payments.PayGateItem
import payments.PaymentGroup
import payments.PaymentItem
import payments.PaymentMethodKind
import payments.SubscriptionStatus
import regions.MissingRegion
import routeitems.RouteItem
import routing.GeocodeResponse
import routing.GeocodeResult
import routing.Route
import routing.RoutesResponse
import search.SearchResponse
import settings.SettingsUpdate
import subscription.SubscriptionEntry
import ui.HostActivity
import util.OfferEvent

/** Rx callbacks shared by several streams; [kind] selects which one an instance performs. */
class FunctionDispatcher(val kind: Int) : Predicate<Any>, Function<Any, Any>, SuccessContinuation<SettingsUpdate, Any?>, TriFunction, SingleOnSubscribe<Any>, RegionFallback, Mapper {
    // Keeps an earlier non-zero comparison result, otherwise compares the two entities by id.
    override fun combine(p1: Any?, p2: Any?, p3: Any?): Any {
        // p3 carries the result of the previous comparison in a chain. For example, a previous
        // value of 1 is returned unchanged, and a previous value of 0 falls through to the id
        // comparison.
        val first = p1 as Entity
        val second = p2 as Entity
        val previous = p3 as Int
        return if (previous != 0) previous else first.getId().compareWith(second.getId())
    }

    /**
     * Any kind without its own branch, the predicate kinds included, falls to the else branch and
     * must receive a GroupedObservable. The result type differs per branch: a plain value, Maybe,
     * Single or Optional.
     */
    override fun apply(p1: Any): Any {
        return when (kind) {
            1 -> {
                // Depends on a kind 0 filter upstream having checked presence and type, because
                // get on an empty Optional throws.
                val it = p1 as Optional<*>
                (it.get() as HostActivity)
            }
            3 -> {
                val it = p1 as GeocodeResponse
                // A missing result becomes an empty Maybe, so a flatMapMaybe drops the response
                // instead of emitting null.
                it.result?.let { Maybe.just(it) } ?: MaybeEmpty.INSTANCE
            }
            4 -> {
                val it = p1 as RoutesResponse
                // Each route becomes a RouteItem. A null route list becomes an error Single with
                // this message, not an empty list.
                it.routes?.let { routes -> (routes as List<Route>).map { RouteItem(it) }.let { Single.just(it) } } ?: Single.error<List<RouteItem>>(RuntimeException("Routes has not been found."))
            }
            5 -> {
                val it = p1 as Payload
                // Serialises to JSON text first, then encodes that text as UTF-8 bytes.
                JsonParsers.DEFAULT.toJson(it).toByteArray(charset("UTF-8"))
            }
            8 -> {
                val it = p1 as SearchResponse
                // Only the first item is emitted. A null or empty item list gives an empty Maybe.
                Maybe.fromOptional(Optional.ofNullable(it.items?.firstOrNull()))
            }
            11 -> {
                val it = p1 as GeocodeResult
                Optional.of(it)
            }
            13 -> {
                val it = p1 as RouteHolder
                // A holder without a route maps to the shared EMPTY item, because an Rx map may
                // not return null.
                it.route?.let { RouteItem(it) } ?: RouteItem.EMPTY
            }
            14 -> {
                val it = p1 as List<*>
                ItemList(it)
            }
            16 -> {
                val it = p1 as PayGateItem
                // The cast is the only effect, so a value of another type fails here with
                // ClassCastException.
                it
            }
            17 -> {
                val it = p1 as SubscriptionEntry
                // Optional.ofNullable turns a null value on the key into an empty Optional.
                Optional.ofNullable((it.key as ChatEntryKey).primaryValue)
            }
            18 -> {
                val it = p1 as SubscriptionEntry
                Optional.ofNullable((it.key as ChatEntryKey).secondaryValue)
            }
            19 -> {
                // OfferEvent is unpacked by position: kinds 19 and 23 take first, kinds 20 and 24
                // take second, each cast to its expected type.
                val it = p1 as OfferEvent<*>
                (it.first as PaymentMethodKind)
            }
            20 -> {
                val it = p1 as OfferEvent<*>
                (it.second as Map<*, *>)
            }
            21 -> {
                val it = p1 as GroupEntry
                // Serves as the key selector of the groupBy in the else branch.
                it.groupKey
            }
            22 -> {
                val it = p1 as GroupedObservable<*, *>
                // Collects one subgroup into a list, then maps that list with GroupMapper mode 1
                // built from the subgroup.
                it.toList().map(GroupMapper(it, 1))
            }
            23 -> {
                val it = p1 as OfferEvent<*>
                (it.first as PaymentGroup)
            }
            24 -> {
                val it = p1 as OfferEvent<*>
                (it.second as List<*>)
            }
            25 -> {
                val it = p1 as Collection<*>
                // An empty collection gives Optional.empty instead of throwing on next.
                if (it.isEmpty()) Optional.empty<GroupItem>() else Optional.of(it.iterator().next() as GroupItem)
            }
            26 -> {
                val it = p1 as GroupEntry
                it.item
            }
            else -> {
                // Regroups by groupKey and turns each subgroup into a value via kind 22. These
                // values go into a map keyed by kind 23 with values from kind 24, and GroupMapper
                // mode 0 maps the result. So GroupMapper mode 1 must yield an OfferEvent with a
                // PaymentGroup first and a List second.
                val it = p1 as GroupedObservable<*, *>
                (it.groupBy(FunctionDispatcher(21)) as Observable<Any>)
                    .flatMapSingle(FunctionDispatcher(22) as Function<Any, SingleSource<Any>>)
                    .toMap(FunctionDispatcher(23), FunctionDispatcher(24))
                    .map(GroupMapper(it, 0))
            }
        }
    }

    /**
     * Every missing region maps to the single MissingRegion object, whatever code is passed.
     */
    override fun onRegionMissing(p1: String?): Any {
        return MissingRegion
    }

    override fun subscribe(p1: SingleEmitter<Any>) {
        // The Single completes only through the listener holding the emitter, after the messaging
        // token task finishes.
        FirebaseMessaging.getInstance().token.addOnCompleteListener(EmitterListener(p1, 5))
    }

    /**
     * Any kind without its own branch, every apply kind included, falls to the else branch and
     * must receive a ChatEntry.
     */
    override fun test(p1: Any): Boolean {
        return when (kind) {
            0 -> {
                val it = p1 as Optional<*>
                // Checks both presence and type, so kind 1 can call get and cast without failing.
                it.isPresent && it.get() is HostActivity
            }
            7 -> {
                val it = p1 as Boolean
                // Only true values pass.
                it
            }
            10 -> {
                val it = p1 as Throwable
                // Matches TimeoutException and its subclasses only.
                it is TimeoutException
            }
            15 -> {
                val it = p1 as PaymentItem
                it.type == ItemType.PAY_GATE
            }
            28 -> {
                val it = (p1 as ChatEntry)
                // Keeps entries whose key status is anything other than EXPIRED.
                !((it.key as ChatEntryKey).status == SubscriptionStatus.EXPIRED)
            }
            else -> {
                val it = (p1 as ChatEntry)
                // Keeps entries whose key is not marked hidden.
                !(it.key as ChatEntryKey).hidden
            }
        }
    }

    override fun then(p1: SettingsUpdate?): Task<Any?> {
        // Ignores the update and finishes at once with null, so a chained task continues after the
        // update succeeds.
        return Tasks.forResult(null)
    }
}
