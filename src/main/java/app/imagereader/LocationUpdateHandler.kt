/*
 * Acts as a shared adapter whose untyped fields owner and target are cast to whatever each entry
 * point expects, so an instance works only with the methods that match what it was built with. As
 * a remote call it detaches and dispatches a listener holder. As an RxJava function it may launch
 * an update flow and then waits for its first result. As a future listener it completes a
 * Completer and cancels a ScheduledFuture, and as a transport listener it logs and posts work onto
 * a subchannel's sync context. It also checks Play Services availability and filters location
 * snapshots, with target holding the last accepted one.
 */
package app.imagereader

import androidx.activity.result.IntentSenderRequest
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.lifecycle.Y_2
import app.ui.actions.ActionConsumer
import appupdate.AppUpdateInfo
import appupdate.AppUpdateOptions
import appupdate.UpdateManager
import availability.Availability
import availability.PlayServicesState
import com.google.android.gms.common.ConnectionResult as StatusCode
import base.ActivityContext
import callbacks.ResultCallback
import checks.Checks
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.common.api.internal.ListenerHolder
import com.google.android.gms.tasks.TaskCompletionSource
import contracts.ResultContracts
import futures.FutureListener
import geo.ListUtils
import geo.LocationMath
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.observable.ObservableElementAtSingle
import location.ListenerDispatcher
import location.LocationClient
import logging.Logger
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.google.android.gms.common.GooglePlayServicesUtilLight
import registration.CallbackState
import registry.ResultRegistry
import results.Empty
import rpc.RpcStatus
import model.ConfigSnapshot
import transport.ClientTransport
import transport.ConnectionListener
import transport.ListenerTask
import transport.ShutdownTask
import transport.Subchannel
import transport.TrackedTransport
import java.util.AbstractList
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.ScheduledFuture
import kotlin.math.max

class LocationUpdateHandler : FutureListener, RemoteCall<LocationClient, TaskCompletionSource<Boolean>>, Function<Any, Any>, ConnectionListener {

    /**
     * The getter is synchronized on this, like the clearing in accept, so readers see owner
     * consistently; it yields null when owner is null, and the cast fails if owner holds another
     * type.
     */
    val state: CallbackState?
        @Synchronized get() = owner as CallbackState?

    fun checkPlayServices() {
        // Does nothing once the activity is finishing. Otherwise terminated chooses between two
        // paths: either the activity's view model gets an ActionConsumer of kind 14, which records
        // allowLaunch and fires the launch trigger, or the availability check runs.
        val activity = owner as ActivityContext
        if (activity.isFinishing) return

        if (terminated) {
            activity.withViewModel(ActionConsumer(14))
        } else {
            resolveAvailability()
        }
    }

    /**
     * The meaning depends on the role. onShutdown sets it and onTerminated requires it, onSuccess
     * uses it to drop nulls, apply uses it to pick the options value, and isBetterLocation uses it
     * to log an undefined-accuracy location only once.
     */
    @JvmField
    var terminated: Boolean = false
    @JvmField
    var owner: Any? = null
    @JvmField
    var target: Any? = null

    /**
     * Stores a class logger in owner, which isBetterLocation uses for its error log; target starts
     * null, so the first non-null location is accepted.
     */
    constructor() : super() {
        owner = Logger.forClass(LocationUpdateHandler::class.java)
    }

    constructor(owner: Any?, target: Any?, terminated: Boolean) : super() {
        this.owner = owner
        this.target = target
        this.terminated = terminated
    }

    constructor(i: Int) : super()

    override fun accept(client: LocationClient, source: TaskCompletionSource<Boolean>) {
        var holder: ListenerHolder<*>? = null
        var wasTerminated = false
        // The holder is read and both holder and callback are cleared under one lock, together
        // with a snapshot of terminated, so racing calls hand the holder out at most once.
        synchronized(this) {
            val state = owner as CallbackState
            holder = state.holder as ListenerHolder<*>?
            wasTerminated = terminated
            state.callback = null
            state.holder = null
        }
        val listenerHolder = holder
        // If the holder was already cleared or never set, the task completes with false and
        // nothing is dispatched.
        if (listenerHolder == null) {
            source.setResult(false)
            return
        }
        // Dispatch happens after the lock is released and receives the task source, which this
        // method does not complete on this path.
        ListenerDispatcher.INSTANCE.dispatch(client, listenerHolder, wasTerminated, source)
    }

    override fun apply(t: Any): Single<*> {
        // Only info whose a equals 2 takes the launch path; any other value becomes an immediate
        // Single of Empty.INSTANCE without touching the registry.
        if ((t as AppUpdateInfo).a == 2) {
            // Build update flow options
            var contract = ResultContracts.APP_UPDATE
            // The same contract is used for the launcher and for the result stream read at the
            // end, so the returned result matches this launch.
            var launcher = (target as ResultRegistry).launcherFor(contract)
            // Inlined options builder check; both properties are always set here
            val setProperties = (1 or 2).toByte()
            if (setProperties.toInt() != 3) {
                val missing = StringBuilder()
                if (setProperties.toInt() and 1 == 0) {
                    missing.append(" appUpdateType")
                }
                if (setProperties.toInt() and 2 == 0) {
                    missing.append(" allowAssetPackDeletion")
                }
                throw IllegalStateException("Missing required properties:" + missing.toString())
            }
            // The options value is 1 when terminated is set and 0 otherwise.
            var updateOptions = AppUpdateOptions(if (terminated) 1 else 0)
            (owner as UpdateManager)
            if (t.a(updateOptions) != null) {
                // Launch the update flow only once for this update info.
                if (!t.h) {
                    t.h = true
                        var intentSender = t.a(updateOptions).intentSender
                        // The fill-in intent is null and both flag arguments are 0, so the intent
                        // sender is launched without changes.
                        launcher.launch(IntentSenderRequest.Builder(intentSender).setFillInIntent(null).setFlags(0, 0).build())
                }
            }
            // Whether or not a launch happened, the Single emits element 0 of the contract's
            // result stream with no default, so it errors if that stream completes without an
            // item.
            return ObservableElementAtSingle((target as ResultRegistry).resultsFor(contract), 0L, null)
        } else {
            return Single.just(Empty.INSTANCE)
        }
    }

    /**
     * A failure still completes the future normally, with an empty unmodifiable list, instead of
     * passing on the throwable; after that, the ScheduledFuture in target is cancelled.
     */
    override fun onFailure(throwable: Throwable?) {
        var emptyList = Collections.unmodifiableList(Collections.emptyList<Any>())
        (owner as CallbackToFutureAdapter.Completer<Any?>).set(emptyList)
        (target as ScheduledFuture<*>).cancel(true) // mayInterruptIfRunning=true
    }

    override fun onInUseChanged(inUse: Boolean) {
        val transport = owner as TrackedTransport
        val subchannel = target as Subchannel
        // A Y_2 task built from the subchannel, the transport and the new flag is posted to the
        // sync context rather than run on the calling thread.
        var runnable = Y_2(2, subchannel, transport, inUse)
        subchannel.syncContext.execute(runnable)
    }

    override fun onReady() {
        var a = (target as Subchannel)
        (target as Subchannel).logger.log(2, "READY")
        // The ListenerTask of kind 0 is queued only after READY has been logged.
        a.syncContext.execute(ListenerTask(this, 0))
    }

    override fun onShutdown(status: RpcStatus) {
        val subchannel = target as Subchannel
        val transport = owner as ClientTransport
        subchannel.logger.logFormatted("{0} SHUTDOWN with {1}", 2, transport.logId, Subchannel.describeStatus(status))
        // The flag is set before the shutdown task is queued because onTerminated checks it.
        // Shutdown must therefore be reported first.
        this.terminated = true
        val shutdownTask = ShutdownTask(19, this, status)
        subchannel.syncContext.execute(shutdownTask)
    }

    fun resolveAvailability() {
        val readySubject = PlayServicesState.ready
        val callback = ResultCallback(this, 7)
        val availabilityResult: Availability
        val context = owner as ActivityContext
        val playServices = GoogleApiAvailability.getInstance()
        // A result of 0 counts as available, codes 1, 2, 3 and 9 as user-resolvable, and any other
        // code as an error; for example, 3 gives ERROR_USER_RESOLVABLE.
        val code = playServices.isGooglePlayServicesAvailable(context, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE)
        if (code == 0) {
            availabilityResult = Availability.AVAILABLE
        } else {
            val versionCode = GooglePlayServicesUtilLight.GOOGLE_PLAY_SERVICES_VERSION_CODE
            if ((code == 1 || code == 2 || code == 3 || code == 9)) {
                availabilityResult = Availability.ERROR_USER_RESOLVABLE
            } else {
                availabilityResult = Availability.ERROR
            }
        }
        if (availabilityResult == Availability.AVAILABLE) {
            // The shared ready subject is completed only on success, and before the callback runs,
            // so it is already complete when the callback sees AVAILABLE.
            PlayServicesState.ready.onComplete()
        }
        // The callback gets both the category and the raw code wrapped as a ConnectionResult.
        callback.invoke(availabilityResult, StatusCode(code))
    }

    override fun onSuccess(result: Any?) {
        // The result is copied into a new mutable list. When terminated is set, every null is
        // removed, so [a, null, b] becomes [a, b]. The Completer then gets that list and the
        // ScheduledFuture in target is cancelled.
        var arrayList = ArrayList<Any?>(result as List<Any?>)
        if (terminated) {
            arrayList.removeAll(Collections.singleton<Any?>(null))
        }
        (owner as CallbackToFutureAdapter.Completer<Any?>).set(arrayList)
        (target as ScheduledFuture<*>).cancel(true) // mayInterruptIfRunning=true
    }

    override fun onTerminated() {
        // onShutdown must have set terminated first, as the check's message says.
        Checks.checkState("transportShutdown() must be called before transportTerminated().", terminated)
        val subchannel = target as Subchannel
        val logger = subchannel.logger
        val transport = owner as ClientTransport
        logger.logFormatted("{0} Terminated", 2, transport.logId)
        // The transport's registry entry is removed by id. After that, a task with in-use false is
        // queued ahead of the ListenerTask of kind 1.
        subchannel.registry.entries.remove(transport.logId.id)
        val trackedTransport = transport as TrackedTransport
        val inUseTask = Y_2(2, subchannel, trackedTransport, false)
        val executor = subchannel.syncContext
        executor.execute(inUseTask)
        executor.execute(ListenerTask(this, 1))
    }

    fun isBetterLocation(newLocation: ConfigSnapshot?, lastLocation: ConfigSnapshot?): Boolean {
        val thisLocation = newLocation
        val location = lastLocation

        // A null candidate is always rejected. A non-null one with no previous location is always
        // accepted before accuracy is looked at, so even a negative accuracy passes here.
        if (thisLocation == null) return false
        if (location == null) return true

        // Negative accuracy counts as undefined: the location is rejected, and terminated limits
        // the error log to the first occurrence.
        if (thisLocation.accuracy < 0) {
            if (!terminated) {
                terminated = true
                val exception = IllegalArgumentException("Location with undefined accuracy: $thisLocation")
                (owner as Logger).error(exception)
            }
            return false
        }

        // If the new location has accuracy that is clearly better, we are done!
        if (thisLocation.accuracy < location.accuracy * 0.95) return true

        // Take accuracies 10 (new) and 20 (last): 10 < 19, so the new one is accepted at once.
        // With 20 and 10 instead, 20 ≥ 9.5, so the distance must reach max(20, 10) × 0.75 = 15.
        val distance = LocationMath.distance(thisLocation, location)

        // A less accurate location is accepted only if it moved far enough compared to the accuracy.
        return distance >= max(thisLocation.accuracy, location.accuracy) * 0.75
    }

    fun filterLocations(locations: AbstractList<ConfigSnapshot>, ensureNotEmpty: Boolean): ArrayList<ConfigSnapshot> {
        // Each snapshot is compared with target, which is updated on every accept, so each kept
        // entry is measured against the previously kept one and not against the first.
        val filtered = ArrayList<ConfigSnapshot>(locations.size)
        for (location in locations) {
            if (isBetterLocation(location, this.target as ConfigSnapshot?)) {
                this.target = location
                filtered.add(location)
            }
        }

        // The filtered list is returned as it is when no fallback is asked for, when something was
        // kept, or when the input was empty; an empty input therefore gives an empty result even
        // with ensureNotEmpty.
        if (!ensureNotEmpty || filtered.isNotEmpty() || locations.isEmpty()) {
            return filtered
        }

        // Otherwise one snapshot chosen by ListUtils.pick is forced in and becomes the new target,
        // so the caller gets exactly one entry.
        val location = ListUtils.pick(locations) as ConfigSnapshot
        this.target = location
        filtered.add(location)
        return filtered
    }
}
