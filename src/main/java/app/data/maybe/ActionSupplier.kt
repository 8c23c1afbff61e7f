/*
 * Bundles many unrelated deferred actions behind one Supplier. The kind chosen at construction
 * picks a branch of get(), and first and second are cast to whatever that branch needs. Nothing
 * runs until get() is called. Most branches build and return a reactive source (Completable,
 * Maybe, Single or Observable). Others return what a called method yields. The branches cover
 * login handling, session and search requests, catalog filtering, cached preferences, a feedback
 * flow, endpoint failover, wallet lookup, envelope replay and reCAPTCHA tokens.
 */
package app.data.maybe

import android.content.SharedPreferences
import api.SearchClient
import app.captcha.RecaptchaV3Manager
import captcha.TokenSubscription
import catalog.CatalogItem
import catalog.ItemFilter
import catalog.SectionHeader
import channel.ChannelClient
import com.google.firebase.messaging.q_2
import common.EqualityConfig
import common.IndexedConsumer
import common.OfferEvent
import util.Utils
import app.connection.ConnectionHandler
import app.connection.MessageTask
import core.ConstantPredicate
import core.FlowTask
import session.BaseSession as SessionBase
import app.presenter.DispatchingCallback
import app.domain.usecase.RideSessionManager
import app.wallet.payments.SwitchFunction
import app.wallet.payments.WalletService
import errors.FormattedErrorSupplier
import app.core2.ActionRouter
import features.DeferredTask
import features.ProfileUpdater
import features.SettingsUpdater
import features.WalletStore
import actions.OrderActions as FeedbackFlow
import feedback.FlowAction
import feedback.FlowConsumer
import handling.MessageMapper
import holders.Holder
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Supplier
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.functions.ObjectHelper
import io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty
import io.reactivex.rxjava3.internal.operators.completable.CompletableErrorSupplier
import io.reactivex.rxjava3.internal.operators.maybe.MaybeEmpty
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFlatten
import io.reactivex.rxjava3.internal.operators.maybe.MaybeMap
import io.reactivex.rxjava3.internal.operators.observable.ObservableElementAtMaybe
import io.reactivex.rxjava3.internal.operators.single.SingleCreate
import io.reactivex.rxjava3.internal.operators.single.SingleDefer
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess
import java.io.IOException
import java.util.ArrayList
import java.util.Collections
import java.util.Comparator
import java.util.concurrent.atomic.AtomicInteger
import java.util.function.Predicate
import location.AddressLookup
import lookup.WalletQuery
import mapping.Reasons
import model.Address
import model.Entry
import messages.Envelope
import messages.GeoPoint
import messages.ItemRef
import messages.LoginResponse
import messages.PrimaryPayload
import messages.SearchRequest
import messages.SecondaryPayload
import messages.StringMessage
import model.CompanionList
import model.ConnectionState
import model.Member
import model.MemberList
import model.Profile
import model.ReasonList
import model.RejectRequest
import model.ReportReason
import model.SessionQuery
import model.WalletBalance
import network.ApiClient
import network.EndpointAttempt
import network.PrimaryEndpoints
import network.ResponseMapper
import network.RetryCheck
import network.RidesApi
import network.SecondaryEndpoints
import itemlists.ItemPosition
import prefs.DiskCache
import protocol.LogConfig
import protocol.Message
import reports.FeedbackDraft
import requests.AddressRequest
import rides.RideComponent
import search.SearchParams
import session.RideStatus
import session.SessionEvent
import sessions.LoggedAction
import usecase.OfferUseCase as SessionStore
import support.Helpers
import app.location.SelectionTracker
import communication.Connection
import ui.FeedbackView

/**
 * kind never changes, so an instance always runs the same branch of get(). Any kind other than 0
 * to 21, negative ones included, falls through to the reCAPTCHA branch.
 */
class ActionSupplier(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : Supplier<Any?> {
    /**
     * Failover over a snapshot of SecondaryEndpoints.endpoints. Each subscription to the deferred
     * EndpointAttempt is rebuilt with the same shared index. retry allows count - 1 more
     * subscriptions while RetryCheck approves, so 3 endpoints give at most 3 attempts. On success,
     * IndexedConsumer receives the owner, the list and the index.
     */
    private fun mergeSources(): Any? {
        val owner = first as SecondaryEndpoints
        val mapper = second as Function<Any, Any>

        val index = AtomicInteger(0)
        // The copy is taken while holding the shared list's lock, so later changes to that list do
        // not alter the list this chain retries over.
        val list = synchronized(SecondaryEndpoints.endpoints) {
            ArrayList(SecondaryEndpoints.endpoints)
        }
        val count = list.size
        return SingleDoOnSuccess<Any>(
            SingleDefer<Any>(EndpointAttempt(list, index, mapper as DispatchingCallback, 1))
                .retry((count - 1).toLong(), RetryCheck(index, 1)),
            IndexedConsumer(owner, list, index, 3)
        )
    }

    /**
     * The casts in each branch are the contract for what the constructor must receive. A mismatch
     * fails with a cast exception when get() runs, not when the instance is built.
     */
    override fun get(): Any? {
        return when (kind) {
            0 -> {
                val sessionManager = first as SessionManager
                val message = second as Message
                // Before login, only a message with id 129 is accepted, and it is cast to
                // LoginResponse. Its success flag is reported first; only when it is true is its
                // payload passed to disconnect with true. In both cases the result completes
                // empty.
                return if (message.id == 129) {
                    val loginMessage = message as LoginResponse
                    sessionManager.onLoginResult(loginMessage.success)
                    if (loginMessage.success) {
                        sessionManager.disconnect(loginMessage.payload, true)
                    }
                    CompletableEmpty.INSTANCE
                } else {
                    val arguments = arrayOf<Any?>(message)
                    // the field read only triggers class initialization
                    LogConfig.level
                    val errorSupplier = FormattedErrorSupplier(
                        "Unexpected message received before login is succeeded: {}",
                        arguments
                    )
                    CompletableErrorSupplier(errorSupplier)
                }
            }

            1 -> {
                val sessionManager = first as SessionManager
                // When not connected, nothing is sent and an empty Maybe is returned, so the
                // caller sees no value rather than an error.
                if (sessionManager.connected) {
                    val request = StringMessage()
                    request.value = second as String
                    sessionManager.sendTracked(request)
                } else {
                    MaybeEmpty.INSTANCE
                }
            }

            // Filters a map from section key to catalog items by the pattern and regroups the
            // matches. Each section with at least one match becomes an OfferEvent of a
            // SectionHeader and its matching items. A selected match is recorded by section number
            // and row number among the surviving sections and rows.
            2 -> {
                val offerEvent = second as OfferEvent
                val data = offerEvent.first as Map<Char, List<CatalogItem>>
                val pattern = offerEvent.second as String
                val orderables = ArrayList<OfferEvent>()
                var focusedOfferEvent: ItemPosition? = null
                var regexFilter: Predicate<CatalogItem>
                // An empty pattern uses ConstantPredicate(3). A pattern that parses as an Int uses
                // ItemFilter mode 1 and anything else uses mode 2, so "12" and "ab" are filtered
                // differently.
                if (Utils.isEmpty(pattern)) {
                    regexFilter = ConstantPredicate(3)
                } else {
                    try {
                        Integer.parseInt(pattern) // numeric patterns get their own filter mode
                        regexFilter = ItemFilter(pattern, 1)
                    } catch (e: Exception) {
                        regexFilter = ItemFilter(pattern, 2)
                    }
                }
                val regexFilter2 = regexFilter
                // groupNo counts only sections that kept a match, so positions index into the
                // output list. For example, if section A has no matches and section B matches x
                // and then a selected y, y is recorded at (0, 1).
                var groupNo = 0
                for ((key, value) in data) {
                    val mainPlateIndicesOfThisMeal = ArrayList<CatalogItem>()
                    var rowNo = 0
                    for (dish in value) {
                        if (regexFilter2.test(dish)) {
                            mainPlateIndicesOfThisMeal.add(dish)
                            if (dish.isSelected()) {
                                // If several matched items are selected, the last one found wins.
                                focusedOfferEvent =
                                    ItemPosition(groupNo, rowNo) // remember where the selected item is
                            }
                            rowNo++
                        }
                    }
                    if (mainPlateIndicesOfThisMeal.isNotEmpty()) { // If there is at least one dish in the meal
                        orderables.add(OfferEvent(SectionHeader(key), mainPlateIndicesOfThisMeal))
                        groupNo++
                    }
                }
                // The position is null when no match is selected. The map's iteration order sets
                // the section order.
                return Single.just(OfferEvent(orderables, focusedOfferEvent))
            }

            3 -> {
                // A stored value is written into DiskCache.values under the same key before it is
                // emitted. A missing key yields an empty Maybe and leaves the cache untouched.
                val sharedPreferences = first as SharedPreferences
                val key = second as String
                val value = sharedPreferences.getString(key, null)
                if (value != null) {
                    DiskCache.logger.debug("Got value for " + key + " = " + value + " from disk")
                    DiskCache.values[key] = value
                    Maybe.just(value)
                } else {
                    MaybeEmpty.INSTANCE
                }
            }

            4 -> {
                // Starts a fresh feedback round for a session: the old reasons and draft are
                // cleared before the session is stored. The address is read before refresh() is
                // called and is then sent as a SessionQuery on the rides API channel. The
                // FlowConsumer and FlowAction hooks feed subscribe, success, error and finish back
                // into the flow, and ignoreElement turns the reply into a Completable.
                val flow = first as FeedbackFlow
                flow.reasons = null
                flow.draft = null
                val session = second as SessionEvent
                flow.session = session
                val rideManager = flow.rideManager as RideSessionManager
                val address = session.getInfo().address
                session.refresh()
                val api = (rideManager.apiHolder as Holder).value as RidesApi
                val query = SessionQuery(address)
                (api.channelClient as ChannelClient).connection.send(query)
                    .doOnSubscribe(FlowConsumer(flow, 1)).doFinally(FlowAction(flow, 0)).doOnSuccess(FlowConsumer(flow, 2)).doOnError(FlowConsumer(flow, 3))
                    .ignoreElement()
            }

            5 -> {
                // flow.reasons must already hold a ReasonList, or the cast fails. A custom reason
                // only asks the view for input and completes empty, leaving the next step to
                // branch 6. Any other reason goes straight to the deferred FlowTask step 4.
                val flow = first as FeedbackFlow
                val reason = second as ReportReason
                val details = Reasons.describe(reason)
                val draft = FeedbackDraft(details, reason)
                flow.draft = draft
                draft.target = (flow.reasons as ReasonList).target
                if (reason == ReportReason.CUSTOM_REASON) {
                    (flow.view as FeedbackView).onCustomReason()
                    CompletableEmpty.INSTANCE
                } else {
                    Completable.defer(FlowTask(flow, 4))
                }
            }

            6 -> {
                // Stores the comment on the draft made in branch 5, then continues with the same
                // deferred FlowTask step that a non-custom reason uses.
                val flow = first as FeedbackFlow
                (flow.draft as FeedbackDraft).comment = second as String
                Completable.defer(FlowTask(flow, 4))
            }

            7 -> {
                // The draft is confirmed and the flow submitted when both values are null, when
                // they are the same object, or when amount and currency match, for example 10 EUR
                // against 10 EUR. Anything else reports a mismatch to the view and completes
                // empty.
                val flow = first as FeedbackFlow
                val expected = (flow.draft as FeedbackDraft).target
                // the field read only triggers class initialization
                EqualityConfig.mode
                val actual = second as WalletBalance?
                if (actual === expected || (actual != null && expected != null && actual.amount == expected.amount && actual.currency.equals(expected.currency))) {
                    (flow.draft as FeedbackDraft).confirmed = true
                    flow.submit()
                } else {
                    (flow.view as FeedbackView).onMismatch()
                    CompletableEmpty.INSTANCE
                }
            }

            8 -> {
                // Copies the search parameters field by field into a new SearchRequest and sends
                // it through the client's session.
                val client = first as SearchClient
                val params = second as SearchParams
                val address = params.address
                val request = SearchRequest()
                request.address = address
                request.name = params.name
                request.type = params.type
                request.limit = params.limit
                request.offset = params.offset
                (client.session as SessionManager).request(request)
            }

            9 -> {
                // A missing session for the address becomes an empty Maybe rather than an error.
                Maybe.fromOptional(java.util.Optional.ofNullable((first as SessionStore).entries.find(second as Address) as SessionEvent?))
            }

            10 -> {
                // Merges the rejected entry into the matching session's entry group, changing the
                // stored object in place. An entry with an equal key is replaced; otherwise the
                // entry is appended, and the list is created first if it was null. The changed
                // session is emitted, or an empty Maybe if the address has no session.
                val store = first as SessionStore
                val request = second as RejectRequest
                val address = request.address
                val entry = request.entry
                var result: SessionEvent? = null
                val sessionEvent: SessionEvent? =
                    store.entries.find(address) as SessionEvent?
                if (sessionEvent != null) {
                    val group = sessionEvent.getInfo().entryGroup
                    var replaced = false
                    if (group.entries != null) {
                        for (index in group.entries.indices) {
                            if ((group.entries[index] as Entry).key.equals(entry.key)) {
                                group.entries[index] = entry
                                replaced = true
                                // Stopping here means only the first entry with an equal key is
                                // replaced; later duplicates stay.
                                break
                            }
                        }
                    }

                    if (!replaced) {
                        if (group.entries == null) {
                            group.entries = ArrayList()
                        }
                        group.entries.add(entry)
                    }

                    result = sessionEvent
                }

                Maybe.fromOptional(java.util.Optional.ofNullable(result))
            }

            11 -> {
                // Same failover scheme as mergeSources, but over PrimaryEndpoints. The mapper is
                // passed without a cast, and the modes are 0 for the attempt and retry check and 2
                // for the success hook.
                val owner = first as PrimaryEndpoints
                val mapper = second as Function<Any, Any>
                val index = AtomicInteger(0)
                val list = synchronized(PrimaryEndpoints.endpoints) {
                    ArrayList(PrimaryEndpoints.endpoints)
                }
                val count = list.size
                SingleDoOnSuccess<Any>(
                    SingleDefer<Any>(
                        EndpointAttempt(
                            list,
                            index,
                            mapper,
                            0
                        )
                    ).retry((count - 1).toLong(), RetryCheck(index, 0)),
                    IndexedConsumer(owner, list, index, 2)
                )
            }

            12 -> {
                // Kind 12 runs the secondary-endpoint failover.
                mergeSources()
            }

            13 -> {
                // Members, companions and the profile all come from the tracker's store snapshot.
                // A null companion list becomes empty, and then any member at all triggers the
                // Completable from second.
                val tracker = (first as RideComponent).tracker as SelectionTracker
                val value = tracker.store.state.snapshot
                val event = (value.members as MemberList).items
                var companions = (value.companions as CompanionList).ids
                if (companions == null) {
                    companions = ArrayList()
                }
                val currentUserId = (tracker.store.state.snapshot.profile as Profile).account.userId
                // userId is compared by value. Any member that is not the current user, or
                // whose key is not among the companions, runs the Completable from second. An
                // empty member list, or one where every member passes, completes empty.
                for (item in Utils.toList(event) as List<Member>) {
                    if (item.userId != currentUserId || !Utils.contains(
                            companions,
                            item.key
                        )
                    ) {
                        return (second as java.util.function.Supplier<CompletableSource>).get()
                    }
                }

                CompletableEmpty.INSTANCE
            }

            14 -> {
                // Combines the state's fields with the manager's pause status for that state into
                // one RideStatus, emitted once.
                val sessionManager = first as RideSessionManager
                val sessionState = second as ConnectionState
                val embBikeUnitState = sessionState.bikeUnit
                val embHelmetState = sessionState.helmet
                val batteryChargeRelativeDifference = sessionState.batteryDelta
                val sessionPausedStatus = sessionManager.pauseStatus(sessionState)
                val locationHasChanged = sessionState.locationChange
                Observable.just(
                    RideStatus(
                        embBikeUnitState,
                        embHelmetState,
                        batteryChargeRelativeDifference,
                        sessionPausedStatus,
                        locationHasChanged
                    )
                )
            }

            15 -> {
                // The geocoder is called synchronously inside get() and asked for at most one
                // result. Anything it throws escapes get() rather than becoming a Maybe error.
                val lookup = first as AddressLookup
                val point = second as GeoPoint
                val latitude = point.latitude
                val longitude = point.longitude
                Maybe.just(lookup.geocoder.getFromLocation(latitude, longitude, 1))
            }

            16 -> {
                // An IOException while serializing the PrimaryPayload body is returned as an error
                // Single instead of being thrown. The reply is mapped with ResponseMapper mode 0.
                val client = (first as ProfileUpdater).client as ApiClient
                val userAddress = second as Address
                val updateUserAddressMessage = AddressRequest(userAddress)

                try {
                    updateUserAddressMessage.body = Utils.serialize(PrimaryPayload())
                } catch (e: IOException) {
                    return Single.error<Any>(e)
                }
                return client.channelClient.connection.send(updateUserAddressMessage).map(ResponseMapper(client, 0))
            }

            17 -> {
                // Same as branch 16, but with a SecondaryPayload body and ResponseMapper mode 2.
                val client = (first as SettingsUpdater).client as ApiClient
                val userAddress = second as Address
                val updateUserAddressMessage = AddressRequest(userAddress)
                try {
                    updateUserAddressMessage.body = Utils.serialize(SecondaryPayload())
                } catch (e: IOException) {
                    return Single.error<Any>(e)
                }
                return client.channelClient.connection.send(updateUserAddressMessage).map(ResponseMapper(client, 2))
            }

            18 -> {
                // With a wallet address, only the first item of the gateway stream is passed to
                // DispatchingCallback 25.
                val walletService = first as WalletService
                val query = second as WalletQuery
                val walletAddress = query.walletAddress
                if (walletAddress != null) {
                    (walletService.gateway as q_2).n().firstElement().flatMap(DispatchingCallback(25, walletService, walletAddress) as Function<Any, MaybeSource<Any>>)
                } else {
                    val ownerAddress = query.ownerAddress
                    val delegate = walletService.store as WalletService
                    val cache = (delegate.store as WalletStore).cache
                    val observable = cache.source.startWithIterable(cache.wallets.values)
                    // startWithIterable emits the cached wallets before the live source, so
                    // element 0 is a cached wallet whenever the cache holds one. Otherwise it is
                    // the first live item.
                    val elementMaybe = ObservableElementAtMaybe<Any>(observable, 0L)
                    val lookupCallback = DispatchingCallback(23, delegate, ownerAddress)
                    val map = MaybeMap<Any, Any>(elementMaybe, lookupCallback)
                    val switchFunction = SwitchFunction(16)
                    val flatten = MaybeFlatten<Any, Any>(map, switchFunction as Function<Any, MaybeSource<Any>>)
                    val router = ActionRouter(walletService, 12)
                    // The owner-address lookup result is flattened through SwitchFunction and then
                    // ActionRouter. If either step ends empty, the chain errors with the not-found
                    // message.
                    return MaybeFlatten<Any, Any>(flatten, router as Function<Any, MaybeSource<Any>>)
                        .switchIfEmpty(Maybe.error<Any>(RuntimeException("Can't find wallet by Id.")))
                }
            }

            19 -> {
                // The function's result must already be a MaybeSource, or the cast fails.
                return (first as java.util.function.Function<Any?, Any?>).apply(second as List<*>) as MaybeSource<Any?>
            }

            20 -> {
                // The handler is set before connect() runs, so it is in place for whatever
                // connect() starts.
                val session = first as SessionBase
                session.handler.set(second as ConnectionHandler)
                session.connect()
            }

            21 -> {
                // Replays an envelope against the session's last handled id. Ids already handled
                // are dropped; a gap is logged but does not stop processing. The remaining
                // messages are numbered, optionally sorted, and handled one at a time through
                // MessageMapper.
                val messageTask = first as MessageTask
                val connectionCtx = second as SessionBase
                val envelope = messageTask.envelope as Envelope
                var messages = envelope.messages
                val startId = envelope.firstId
                // The envelope covers consecutive ids, so firstId 10 with 5 messages gives a last
                // id of 14.
                val lastMessageId = messages.size + startId - 1

                val messageOrderHolder = connectionCtx.messageOrder
                val logger = connectionCtx.logger
                val lastHandledMessageId = messageOrderHolder.lastId as Long?
                var postProcessing: Completable = CompletableEmpty.INSTANCE
                // The last id advances inside get(), before any message is handled, so a
                // redelivery of this envelope is skipped even if handling fails. Errors from the
                // log step are swallowed.
                if (lastHandledMessageId == null || lastHandledMessageId < lastMessageId) {
                    messageOrderHolder.lastId = lastMessageId
                    postProcessing =
                        postProcessing.doOnComplete(LoggedAction(logger, lastMessageId, 1))
                        .onErrorComplete(Functions.alwaysTrue())
                }
                // Example: if the last handled id is 7 and firstId is 10, the log says 8 was
                // expected, and processing still continues from 10.
                if (lastHandledMessageId != null && startId > lastHandledMessageId + 1L) {
                    val expectedId =
                        lastHandledMessageId + 1L
                    logger.error(
                        RuntimeException(
                            "Expected next envelope with id=" + expectedId + " but received with id=" + startId
                        )
                    )
                }
                var skipped = 0
                // Example: last handled 12, firstId 10, 5 messages gives skipped = 3. Ids 10 to 12
                // are logged as skipped and only 13 and 14 remain. A skip count larger than the
                // list leaves an empty list.
                if (lastHandledMessageId != null && startId <= lastHandledMessageId) {
                    skipped =
                        (lastHandledMessageId - startId + 1L).toInt()
                    logger.info(
                        "Messages ##" + startId + "-" +
                                ((skipped + startId - 1L)).toString() +
                                " are skipped because they have been already processed, " +
                                "last processed message id=" + lastHandledMessageId
                    )
                    if (skipped <= messages.size) {
                        messages = messages.subList(skipped, messages.size)
                    } else {
                        messages = messages.subList(messages.size, messages.size)
                    }
                }

                var receivedOfferCount = 0
                val offerEvents = ArrayList<OfferEvent>(messages.size - 0)
                while (receivedOfferCount < messages.size) {
                    val message = messages[receivedOfferCount] as Message?
                    val index = receivedOfferCount
                    if (message != null) {
                        // Ids keep their place in the original envelope, so with 3 skipped the
                        // first remaining message is 13. A null entry is logged and left out, but
                        // it still uses up its id.
                        val incomingEventId = skipped + startId + index
                        offerEvents.add(OfferEvent(incomingEventId, message))
                    } else {
                        logger.warn(
                            "A null message is received in the envelope: " +
                                    envelope +
                                    " from connection " +
                                    (messageTask.connection as Connection)
                        )
                    }

                    receivedOfferCount++
                }
                // Events are sorted only when the session provides a comparator; otherwise
                // envelope order is kept.
                val comparator = ((messageOrderHolder.comparator)) as Comparator<OfferEvent>?
                if (comparator != null) {
                    Collections.sort(offerEvents, comparator)
                }

                val messageHandler = envelope.sequential
                Flowable.bufferSize()
                val source: Flowable<OfferEvent> =
                    io.reactivex.rxjava3.internal.operators.flowable.FlowableFromIterable(
                        offerEvents
                    )
                val offer = MessageMapper(messageTask, messageHandler, connectionCtx)
                ObjectHelper.verifyPositive(
                    2,
                    "prefetch"
                )
                // The log step runs first. Events are then handled strictly one after another with
                // a prefetch of 2, and ErrorMode.IMMEDIATE ends the chain at the first failing
                // message.
                return Completable.concatArray(
                    postProcessing,
                    io.reactivex.rxjava3.internal.operators.mixed.FlowableConcatMapCompletable(
                        source,
                        offer,
                        io.reactivex.rxjava3.internal.util.ErrorMode.IMMEDIATE,
                        2
                    )
                )
            }

            else -> {
                // Picks a reCAPTCHA v3 token path from the ordinal of the manager's state. In
                // state 0 the site key is required and the client is requested before a token
                // subscription is created. State 1 creates the subscription with mode 1. State 2
                // defers to DeferredTask with the manager's callback. Any other state fails with
                // the stored error.
                val manager = first as RecaptchaV3Manager
                val state = Helpers.ordinalOf(manager.state)
                val action = second as String
                return when {
                    state == 0 -> {
                        val siteKey = manager.siteKey
                        if (siteKey != null) {
                            manager.requestClient(siteKey)
                            SingleCreate<Any>(TokenSubscription(manager, action, 0))
                        } else {
                            // The stored error, which may be null, becomes the cause of the
                            // IllegalStateException.
                            val cause = manager.error
                            Single.error<Any>(
                                IllegalStateException(
                                    "ReCaptchaV3 requested with no site key.",
                                    cause
                                )
                            )
                        }
                    }

                    state == 1 -> {
                        return SingleCreate<Any>(TokenSubscription(manager, action, 1))
                    }

                    state == 2 -> {
                        val onCaptchaTokenRequestCompleted = manager.callback
                        Single.defer(DeferredTask(manager, onCaptchaTokenRequestCompleted, action, 1))
                    }

                    else -> {
                        val failure = manager.error
                        Single.error<Any>(failure!!)
                    }
                }
            }
        }
    }
}
