/*
 * Routes calls from several callback and delegate interfaces to two untyped slots, target and
 * state, whose meaning is fixed by the kind chosen at construction. Each constructor sets kind and
 * fills the slots, and each method casts them back to the types it needs. One group of methods
 * passes completion results to a CallbackToFutureAdapter.Completer or a SingleObserver, switching
 * on kind. Another keeps an IntArray in target and a SpanItem list in state, and the gap and trim
 * methods shift both together. Others wrap a camera session, a WorkDatabase preference table, a
 * DrawScopeState, crash-report startup and a queue of view callbacks; calling a method on an
 * instance whose slots hold other types fails at the cast.
 */
package app.dispatch

import analytics.AnalyticsEventListener
import android.content.Context
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureRequest
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.arch.core.util.Function
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query
import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.Preference
import callback.CallbackHandle
import callback.CallbackTarget
import capture.ExecutorCaptureCallback
import checks.Checks
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.common.util.concurrent.ListenableFuture
import config.DrawConfig
import core.ConfigTarget
import crash.CrashController
import crash.ResourceLookup
import events.EventReceiver
import futures.FutureHelpers
import futures.FutureResultCallback
import hooks.HookHolder
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.exceptions.CompositeException
import io.reactivex.rxjava3.exceptions.Exceptions
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Supplier
import java.io.IOException
import java.io.InputStream
import java.util.ArrayList
import java.util.Arrays
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import java.util.regex.Matcher
import layout.LayoutInfo
import layout.PositionInfo
import observer.Forwarder
import pending.CallbackState
import request.DrawRequest
import resolver.StringResolver
import scope.DrawScopeState
import session.SessionHandlerHolder
import settings.AppSettings
import source.EventSource
import spans.SpanItem
import startup.StartupContext
import suppliers.IndexedSupplier
import tasks.IndexedRunnable
import util.DataPair

/** A pair of values, as this file names [DataPair]. */
typealias PairHolder = DataPair

/*
 * Multi-purpose holder: what each method does with [target] and [state] depends on the [kind]
 * the instance was built with.
 */
@Suppress("UNCHECKED_CAST")
class TypedHolder(@JvmField val kind: Int) : FutureResultCallback, Forwarder, AnalyticsEventListener,
    SuccessContinuation<Any?, Any?>, StringResolver, CallbackTarget {
    /**
     * Primary delegate slot. Depending on kind it holds a Completer, observer, camera session,
     * database, IntArray, DrawRequest, View or platform label, and may be null.
     */
    @JvmField
    var target: Any? = null
    /**
     * Secondary slot. It holds the helper or extra data that the target-based method needs, such
     * as a function, adapter, handler holder, span list or pending-callback queue.
     */
    @JvmField
    var state: Any? = null

    /**
     * Kind 2 starts with an empty queue in state. attachView and runOnView cast state to this
     * list, so it must be present before either is called.
     */
    constructor() : this(2) {
        state = ArrayList<(View) -> Unit>()
    }

    /**
     * Generic form for kinds with no dedicated constructor. The caller must supply objects
     * matching what that kind's methods cast to.
     */
    constructor(kind: Int, target: Any?, state: Any?) : this(kind) {
        this.target = target
        this.state = state
    }

    // Same as the three-argument form with the two objects in the other order; the flag is not used.
    constructor(kind: Int, state: Any?, target: Any?, reversed: Boolean) : this(kind) {
        this.state = state
        this.target = target
    }

    /**
     * Kind 10 takes a Context from decoder.first. If the named string resource exists, target gets
     * a fixed platform label and state gets that resource's text. Otherwise the presence of one
     * asset file decides between a second label with null state, or null in both slots.
     */
    constructor(decoder: PairHolder) : this(10) {
        val resId =
            ResourceLookup.getResourceId(decoder.first as Context, "com.google.firebase.crashlytics.unity_version", "string")
        if (resId != 0) {
            target = "Unity"
            state = (decoder.first as Context).resources.getString(resId)
            if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                Log.v("FirebaseCrashlytics", "Unity Editor version is: $state", null)
            }
        } else {
            val ctx = decoder.first as Context
            var hasFlutter = false
            if (ctx.assets != null) {
                try {
                    // Only whether the asset opens matters. The stream is closed at once, and an
                    // IOException is taken to mean the asset is absent.
                    val stream: InputStream? = ctx.assets.open("flutter_assets/NOTICES.Z")
                    stream?.close()
                    hasFlutter = true
                } catch (e: IOException) {
                    hasFlutter = false
                }
            }
            if (hasFlutter) {
                target = "Flutter"
                state = null
                if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                    Log.v("FirebaseCrashlytics", "Development platform is: " + target, null)
                }
            } else {
                target = null
                state = null
            }
        }
    }

    /**
     * Kind 3 completes the Completer in onSuccess with state applied to the value. Here state is
     * FutureHelpers.identityFunction.
     */
    constructor(listener: CallbackToFutureAdapter.Completer<Any?>) : this(3) {
        target = listener
        state = FutureHelpers.identityFunction
    }

    constructor(listener: EventSource) : this(8) {
        target = listener
    }

    constructor(session: CameraCaptureSession, handlerHolder: SessionHandlerHolder) : this(17) {
        target = session
        state = handlerHolder
    }

    constructor(workDatabase: androidx.work.impl.WorkDatabase) : this(0) {
        target = workDatabase
        // The adapter shares the same database, so insertInTransaction writes through the
        // connection whose transaction it opens.
        state = PreferenceInsertAdapter(workDatabase, 1)
    }

    /**
     * The input argument is not stored. MatchGroups receives this holder, and so reaches the
     * matcher through target.
     */
    constructor(matcher: Matcher, input: CharSequence) : this(13) {
        target = matcher
        state = MatchGroups(this)
    }

    constructor(regContent: DrawScopeState) : this(15) {
        state = regContent
    }

    /**
     * Both this and getLength delegate to target, which must already hold a StringResolver.
     */
    override fun resolve(id: String): String = (target as StringResolver).resolve(id)

    override fun onSubscribe(kotlinFie: Disposable) {
        (target as SingleObserver<Any>).onSubscribe(kotlinFie)
    }

    /**
     * Wraps the listener so that its callbacks are delivered through the given executor. The
     * session also receives the handler from the SessionHandlerHolder in state, and it returns the
     * session's result.
     */
    @Throws(CameraAccessException::class)
    fun captureBurst2(requests: ArrayList<CaptureRequest>, executor: Executor, listener: ExecutorCaptureCallback?): Int {
        val callback = ExecutorCaptureCallback(executor, listener)
        val holder = state as SessionHandlerHolder
        return (target as CameraCaptureSession).captureBurst(requests, callback, holder.handler)
    }

    /**
     * Grows the IntArray in target so that the given index is valid, and marks every new slot -1.
     * On first use the size is max(index, 10) + 1, so index 3 gives 11 slots. Later growth doubles
     * the size until it exceeds the index: size 11 with index 30 goes to 22, then 44.
     */
    fun ensureCapacity(jobcontext: Int) {
        var a = target as IntArray?
        if (a == null) {
            a = IntArray(maxOf(jobcontext, 10) + 1)
            target = a
            Arrays.fill(a, -1)
        } else
            if (jobcontext >= a.size) {
                var capacity = a.size
                while (capacity <= jobcontext) {
                    capacity *= 2
                }
                val tmp = IntArray(capacity)
                // Existing entries are copied before the tail is filled, so only slots from the
                // old size onward become -1.
                System.arraycopy(a, 0, tmp, 0, a.size)
                target = tmp
                Arrays.fill(tmp, a.size, tmp.size, -1)
            }
    }

    fun getConfig(): DrawConfig {
        return (state as DrawScopeState).params.config
    }

    fun getLayout(): LayoutInfo {
        return (state as DrawScopeState).params.layout
    }

    fun getTagName2(): DrawRequest {
        return target as DrawRequest
    }

    fun getPosition(): PositionInfo {
        return (state as DrawScopeState).params.position
    }

    /**
     * Reads one nullable long from the Preference table by key. The result is null both when no
     * row matches and when the column is SQL NULL. The cursor and the statement are released in
     * finally, even if reading throws.
     */
    fun getLongPreference(key: String): Long? {
        val _statement = RoomSQLiteQuery.acquire("SELECT long_value FROM Preference where `key`=?", 1)
        var _argIndex = 1
        _statement.bindString(_argIndex, key)
        val _db = target as androidx.work.impl.WorkDatabase
        _db.assertNotSuspendingTransaction()
        val _cursor = query(
            _db, _statement, false, null
        )
        try {
            val _result: Long?
            if (_cursor.moveToFirst()) {
                if (_cursor.isNull(0)) {
                    _result = null
                } else {
                    _result = _cursor.getLong(0)
                }
            } else {
                _result = null
            }
            return _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    fun getTimestamp(): Long {
        return (state as DrawScopeState).params.timestamp
    }

    /**
     * The insert runs inside its own transaction. endTransaction without setTransactionSuccessful
     * rolls back, so if insert throws, nothing is committed and the exception still propagates.
     */
    fun insertInTransaction(workSpec: Preference) {
        val wid = target as WorkDatabase
        wid.assertNotSuspendingTransaction()
        wid.beginTransaction()
        try {
            val db = state as PreferenceInsertAdapter
            db.insert(workSpec)
            wid.setTransactionSuccessful()
        } finally {
            wid.endTransaction()
        }
    }

    override fun getLength(): Long {
        return (target as StringResolver).getLength()
    }

    /**
     * Clears entries from index onward and returns the exclusive end of the cleared range. It
     * returns -1 when there is no array or the index is past its end.
     */
    fun deleteAndTrim(index: Int): Int {
        val snIds = target as IntArray?
        if (snIds == null || index >= snIds.size) {
            return -1
        }
        val nodes = state as MutableList<SpanItem>?
        var nodesEvictIdx = -1
        if (nodes != null) {
            var evictNode: SpanItem? = null
            for (i in nodes.indices.reversed()) {
                val n = nodes[i]
                if (n.position == index) {
                    evictNode = n
                    break
                }
            }
            if (evictNode != null) {
                nodes.remove(evictNode)
            }
            var wipeEndIdx = -1
            for (i in nodes.indices) {
                val n = nodes[i]
                if (n.position >= index) {
                    wipeEndIdx = i
                    break
                }
            }
            if (wipeEndIdx != -1) {
                val wipeNode = nodes[wipeEndIdx]
                nodes.removeAt(wipeEndIdx)
                nodesEvictIdx = wipeNode.position
            }
        }
        // When no span bounded the clear, everything from index to the end of the array is reset,
        // and the array size is returned.
        return if (nodesEvictIdx == -1) {
            Arrays.fill(target as IntArray, index, snIds.size, -1)
            snIds.size
        } else {
            Arrays.fill(target as IntArray, index, nodesEvictIdx + 1, -1)
            nodesEvictIdx + 1
        }
    }

    override fun asSingle(): Single<Any> {
        return Single.defer(IndexedSupplier(this, 10) as Supplier<Single<Any>>)
    }

    /**
     * Opens count slots at index by shifting later entries right and filling the gap with -1.
     * Spans at or after index move up by count. Example: index 2, count 3 moves the span at 4 to
     * 7. An index at or beyond the array size is ignored.
     */
    fun insertGap(index: Int, count: Int) {
        val buf = target as IntArray?
        if (buf != null) {
            if (index >= buf.size) {
                return
            }
            ensureCapacity(index + count)
            val grown = target as IntArray
            // The copy length is taken from the grown array, so entries that would shift past its
            // end are dropped.
            System.arraycopy(grown, index, grown, index + count, grown.size - index - count)
            Arrays.fill(grown, index, index + count, -1)
            val nodes = state as MutableList<SpanItem>?
            if (nodes != null) {
                for (i in nodes.size - 1 downTo 0) {
                    val node = nodes[i]
                    if (node.position >= index) {
                        node.position = node.position + count
                    }
                }
            }
        }
    }

    /**
     * After this block the observer in target is always called with onError, whatever the consumer
     * did.
     */
    override fun onError(call: Throwable) {
        var err = call
        try {
            // The consumer sees the error first. If it throws, that throwable is passed to
            // Exceptions.throwIfFatal and then combined with the original, so the forwarder receives
            // both.
            val consumer = (state as HookHolder).consumer as Consumer<Throwable>
            consumer.accept(call)
        } catch (ex: Throwable) {
            Exceptions.throwIfFatal(ex)
            err = CompositeException(call, ex)
        }
        (target as SingleObserver<Any>).onError(err)
    }

    /**
     * For kind 1, a CancellationException cancels the future in state without interrupting it. Any
     * other failure completes the Completer with null, and the boolean result goes to
     * Checks.checkState. Every other kind forwards the throwable to the Completer as an exception.
     */
    override fun onFailure(jobcontext: Throwable) {
        when (kind) {
            1 -> {
                val completed = if (jobcontext is CancellationException) {
                    (state as ListenableFuture<*>).cancel(false)
                } else {
                    (target as CallbackToFutureAdapter.Completer<Any?>).set(null)
                }
                Checks.checkState(null, completed)
            }

            3 -> (target as CallbackToFutureAdapter.Completer<Any?>).setException(jobcontext)

            else -> (target as CallbackToFutureAdapter.Completer<Any?>).setException(jobcontext)
        }
    }

    /**
     * Kind 1 ignores the value and completes with null. Kind 3 completes with the function result,
     * and turns a throw from the function into an exceptional completion. Kind 4 completes with
     * the ConfigTarget in state. All other kinds pass the non-null value on to a SingleObserver.
     */
    override fun onSuccess(invoice: Any?) {
        when (kind) {
            1 ->  {
                Checks.checkState(
                    null, (target as CallbackToFutureAdapter.Completer<Any?>).set(null)
                )

            }
            3 -> {
                val ctx = target as CallbackToFutureAdapter.Completer<Any?>
                try {
                    ctx.set((state as Function<Any?, Any?>).apply(invoice))
                } catch (ex: Throwable) {
                    ctx.setException(ex)
                }
            }

            4 -> {
                val cfg = state as ConfigTarget
                (target as CallbackToFutureAdapter.Completer<Any?>).set(cfg)
            }

            else -> (target as SingleObserver<Any>).onSuccess(invoice!!)
        }
    }

    /**
     * Removes the count slots starting at index by shifting later entries left, then sets the last
     * count slots to -1. Spans inside [index, index + count) are deleted and later spans move down
     * by count. Example: index 2, count 3 deletes spans at 2..4 and moves a span at 6 to 3.
     */
    fun removeGap(index: Int, count: Int) {
        val buf = target as IntArray?
        if (buf != null) {
            if (index >= buf.size) {
                return
            }
            val hiExcl = index + count
            ensureCapacity(hiExcl)
            val grown = target as IntArray
            System.arraycopy(grown, hiExcl, grown, index, grown.size - index - count)
            Arrays.fill(grown, grown.size - count, grown.size, -1)
            val nodes = state as MutableList<SpanItem>?
            if (nodes != null) {
                // The loop walks backward so that removeAt(i) does not shift indices that are
                // still to be visited.
                for (i in nodes.size - 1 downTo 0) {
                    val node = nodes[i]
                    if (node.position >= index) {
                        if (node.position < hiExcl) {
                            nodes.removeAt(i)
                        } else {
                            node.position = node.position - count
                        }
                    }
                }
            }
        }
    }

    fun setConfig(config: DrawConfig) {
        (state as DrawScopeState).params.config = config
    }

    /**
     * The callback is always recorded in the CallbackState. It is forwarded to the target only
     * while that state's done flag is false.
     */
    override fun setCallback(cb: CallbackHandle) {
        val e = state as CallbackState
        e.callback = cb
        val count = e.done
        if (!count) {
            (target as CallbackTarget).setCallback(cb)
        }
    }

    fun setLayout(layout: LayoutInfo) {
        (state as DrawScopeState).params.layout = layout
    }

    /**
     * The event name is required, and a missing params bundle is replaced by an empty one. When
     * the "_o" origin equals "clx", the event goes to the receiver in target. Otherwise it goes to
     * the receiver in state, and a null receiver drops it.
     */
    override fun onAnalyticsEvent(eventId: Int, bundle: Bundle) {
        val extras = Locale.US
        if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
            Log.v(
                "FirebaseCrashlytics", "Analytics listener received message. ID: $eventId, Extras: $bundle", null
            )
        }
        val event = bundle.getString("name")
        if (event != null) {
            var params = bundle.getBundle("params")
            if (params == null) {
                params = Bundle()
            }
            val origin = params.getString("_o")
            val listener = if ("clx" == origin) {
                target
            } else {
                state
            } as EventReceiver?
            listener?.onEvent(
                event, params
            )
        }
    }

    /**
     * With null settings, the method only logs a warning. Otherwise it prepares the
     * CrashController from the startup pair, submits reports on the executor in target, and then
     * tries to complete the controller's completion. In both cases it returns an already completed
     * task with a null result.
     */
    override fun then(settings: Any?): Task<Any?> {
        if (settings as AppSettings? == null) {
            Log.w(
                "FirebaseCrashlytics",
                "Received null app settings at app startup. Cannot send cached reports",
                null
            )
        } else {
            val context = state as StartupContext
            CrashController.prepare((context.pair as PairHolder).second as CrashController)
            val holder = context.pair as PairHolder
            (holder.second as CrashController).reports.submit(null, target as Executor)
            (holder.second as CrashController).completion.trySetResult(null)
        }
        return Tasks.forResult(null)
    }

    fun setRequest(request: DrawRequest) {
        target = request
    }

    fun setPosition(position: PositionInfo) {
        (state as DrawScopeState).params.position = position
    }

    fun setRepeating(req: CaptureRequest, executor: Executor, listener: CameraCaptureSession.CaptureCallback): Int {
        val callback = ExecutorCaptureCallback(executor, listener)
        val holder = state as SessionHandlerHolder
        return (target as CameraCaptureSession).setRepeatingRequest(req, callback, holder.handler)
    }

    fun setTimestamp(timestamp: Long) {
        (state as DrawScopeState).params.timestamp = timestamp
    }

    /**
     * The while loop re-checks the queue on each pass, so it drains every callback that was queued
     * before this call. Posting defers each callback to the view's message queue rather than
     * running it here.
     */
    fun attachView(target: View) {
        this.target = target
        // Flush callbacks queued while no view was attached, posting each to the view in FIFO order.
        while (true) {
            val l = state as MutableList<(View) -> Unit>
            if (l.size > 0) {
                if (this.target as View? != null) {
                    val pending = l.removeAt(0)
                    (this.target as View?)?.post(IndexedRunnable(15, this, pending))
                    continue
                }
            }
            break
        }
    }

    /**
     * Runs the update at once when a view is attached. Otherwise it queues the update until
     * attachView supplies one.
     */
    fun runOnView(update: (View) -> Unit) {
        val v = target as View?
        if (v != null) {
            update(v)
        } else {
            (state as MutableList<(View) -> Unit>).add(update)
        }
    }
}
