package app.bridge

import accessibility.ViewCommand
import analytics.Analytics
import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.res.AssetManager
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.profileinstaller.ProfileInstallReceiver
import app.dispatch.ActivityMapper
import app.driver.OrderPresenter
import app.presenter.OrderDetailPresenter
import breadcrumbs.AnalyticsEventLogger
import cancellation.SessionEvent
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.firebase.perf.metrics.Trace
import compat.DelegateImpl
import compat.ToolbarBar
import configstore.ConfigComponent
import configstore.ConfigStore
import configstore.KeyedValue
import configvalue.ConfigValueImpl
import enums.EnumOrdinals
import events.NotifyDriverEvent
import events.NotifyEvent
import fetch.AssetSource
import fetch.Fetcher
import fetch.UriSource
import fetchsettings.FetchSettings
import fragments.FragmentHolder
import fragments.ScreenFragment
import graph.AppGraphCompletion
import graph.AppGraphDefer
import imaging.LoadCallback
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.completable.CompletableCache
import io.reactivex.rxjava3.internal.operators.completable.CompletableDefer
import java.io.IOException
import java.io.Serializable
import java.lang.ref.WeakReference
import java.util.Arrays
import java.util.Collections
import java.util.Date
import java.util.concurrent.Callable
import keyed.KeyedSource
import layout.LayoutInfo
import lifecycle.ResultCallback
import loader.ActionSink
import loader.ActionSource
import loader.AssetLoader
import loader.Loader
import loader.LoaderRequest
import loader.UriFetcherFactory
import loader.UriLoader
import measurement.EventLogger
import measurement.EventTracker
import measurement.InitState
import measurement.LogLevelMapping
import measurement.MeasurementComponent
import measurement.StateCodes
import measurement.UploadCallback
import measurement.UploadHandler
import menu.MenuCallback
import menu.MenuModel
import menu.MenuPresenterCallback
import metrics.TraceRecord
import model.WalletBalance
import perfcounter.MetricEntry
import perfsession.SampleEntry
import profile.InstallDiagnostics
import rxtasks.TaskSingleSource
import services.ServiceLocator
import session.SessionListener
import tasks.SettingsTask
import views.ViewTagRegistry
import widgets.ProgressValueItemBase

/**
 * Callback adapter shared by many call sites; [type] selects the behaviour and [instance] holds the target.
 */
class DelegatingHandler : ResultCallback, ActionSource, ActionSink, UriFetcherFactory, UploadCallback, EventLogger,
    FragmentHolder, AnalyticsEventLogger, InstallDiagnostics, Continuation<Any?, Any?>, MenuPresenterCallback,
    MenuCallback, ViewCommand, LoadCallback, SessionListener, Function<Any, Any>, KeyedSource {

    /**
     * Fixed at construction. Most methods cast instance to the one type they expect, so calling a
     * method that doesn't match this handler's type throws ClassCastException.
     */
    val type: Int

    var instance: Any? = null

    constructor(type: Int) {
        this.type = type
        // Only type 19 gets a starting instance, the current time; other types start with null.
        when (type) {
            19 -> instance = Date()
        }
    }

    constructor(instance: Any?, type: Int) {
        this.type = type
        this.instance = instance
    }

    /**
     * The widget is held weakly, so the handler doesn't keep it alive; onCleared and onSuccess
     * skip it once it has been collected.
     */
    constructor(weakWidget: WeakReference<*>) {
        type = 23
        instance = weakWidget
    }

    constructor(context: Context) {
        type = 25
        // The locator must be initialized before the config component is looked up.
        ServiceLocator.initialize(context)
        val store = (ServiceLocator.getInstance().get(ConfigComponent::class.java) as ConfigComponent).get("firebase")
        val builder = FetchSettings()
        builder.setMinFetchInterval(3600L)
        val settings = FetchSettings(builder)
        val task = SettingsTask(7, store, settings)
        // The settings task runs on the store's executor and is not awaited, so the constructor
        // can return before the settings apply.
        Tasks.call(store.executor, task)
        instance = store
    }

    override fun toCompletable(): Completable {
        return (instance as StartupFlow).state.graph.completion()
    }

    fun logMessage(i: Int, str: String?, args: List<*>, fromLogger: Boolean, fromWriter: Boolean) {
        // The ordinal indexes the level table, so an ordinal outside the table throws.
        val level = LogLevelMapping.table[EnumOrdinals.ordinalOf(i)]
        val component = instance as MeasurementComponent
        // The level picks the channel; the two flags pick among its variants.
        val channel = when (level) {
            1 -> component.logger().verboseLog
            2 -> {
                val logger = component.logger()
                if (fromLogger) logger.errorLog else if (!fromWriter) logger.errorMonitoredLog else logger.errorNotMonitoredLog
            }
            3 -> {
                val logger = component.logger()
                if (fromLogger) logger.warningLog else if (!fromWriter) logger.warningMonitoredLog else logger.warningNotMonitoredLog
            }
            4 -> component.logger().infoLog
            else -> component.logger().debugLog
        }
        // With no arguments or more than three, only the message is logged and the arguments are
        // dropped. logOne takes the argument before the message.
        when (args.size) {
            1 -> channel.logOne(args[0], str)
            2 -> channel.logTwo(str, args[0], args[1])
            3 -> channel.logThree(str, args[0], args[1], args[2])
            else -> channel.log(str)
        }
    }

    override fun cachedCompletable(): Completable {
        val state = (instance as StartupFlow).state
        // The primary panel is disabled before the graph work is built, not when it completes.
        state.primaryPanel.enabled = false
        val graph = state.graph
        val defer = CompletableDefer(AppGraphDefer(graph, 1))
        val sessionManager = graph.sessionManager
        val completable = Completable.d(
            defer,
            graph.whenReady(AppGraphCompletion(sessionManager, 2), AppGraphCompletion(sessionManager, 3))
        )
        // Cached so the deferred graph work runs once and later subscribers replay its result.
        return CompletableCache(completable)
    }

    override fun finishSession() {
        val app: AppStartupStep = instance as StartupFlow
        val sess = app.host().sessionState
        val pendingAddress = app.host().pendingAddress
        // A missing session counts as depth 0.
        val depth = if (sess != null) sess.depth() else 0
        // Terminates at depth 0, or at depth 1 only with a pending address. Depth 1 without one,
        // or any depth of 2 or more, dismisses the panels and shows progress instead.
        if (depth <= 1 && (pendingAddress != null || depth != 1)) {
            app.host().terminateApplicationWithOwner()
        } else {
            val state = app.state
            state.progress.pending = true
            state.primaryPanel.dismiss()
            app.state.secondaryPanel.dismiss()
            app.state.progress.update(true)
        }
    }

    override fun openAsset(manager: AssetManager, path: String?): Fetcher {
        return AssetSource(manager, path, 0)
    }

    override fun noop() {}

    override fun getValue(key: String): String? {
        val value: KeyedValue? = (instance as ConfigStore).getAll().get(key) as KeyedValue?
        return if (value != null) (value as ConfigValueImpl).asString() else null
    }

    override fun apply(input: Any): Any {
        // Input must be a Pair of Activity and LayoutInfo, or the casts throw.
        val pair = input as Pair<*, *>
        val activity = pair.first as Activity
        val layoutInfo = pair.second as LayoutInfo
        return (instance as ActivityMapper).map(activity, layoutInfo)
    }

    override fun onMenuChanged(menu: MenuModel, allClosing: Boolean) {
        (instance as DelegateImpl).checkCloseActionMenu(menu)
    }

    override fun onLogEvent(s1: String?, s2: String?, bundle: Bundle?) {
        val empty = TextUtils.isEmpty(s1)
        val tracker = instance as EventTracker
        // Only an empty s1 is accepted; a non-empty one throws before anything is logged.
        if (!empty) {
            throw IllegalStateException("Unexpected call on client side")
        }
        tracker.logEventInternal("auto", "_err", bundle, true, true, System.currentTimeMillis())
    }

    override fun dismissView(child: View): Boolean {
        val b: SwipeDismissBehavior<*> = instance as SwipeDismissBehavior<*>
        // Returns false with the view unchanged when the behaviour refuses the dismiss.
        if (b.canSwipeDismissView(child)) {
            val isRtl = child.layoutDirection == View.LAYOUT_DIRECTION_RTL
            val swipeDirection = b.e
            ViewTagRegistry.offsetHorizontally(
                child,
                if (swipeDirection == 0 && isRtl || swipeDirection == 1 && !isRtl) -child.width else child.width
            )
            child.alpha = 0.0f
            val listener = b.b
            if (listener != null) {
                listener.onDismiss(child)
            }
            return true
        }
        return false
    }

    override fun onInstallResult(result: Int, extras: Serializable?) {
        // Codes not listed, such as 0 or 9, log an empty message.
        var resultString: String = ""
        when (result) {
            1 -> resultString = "RESULT_INSTALL_SUCCESS"
            2 -> resultString = "RESULT_ALREADY_INSTALLED"
            3 -> resultString = "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> resultString = "RESULT_NOT_WRITABLE"
            5 -> resultString = "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> resultString = "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> resultString = "RESULT_IO_EXCEPTION"
            8 -> resultString = "RESULT_PARSE_EXCEPTION"
            10 -> resultString = "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> resultString = "RESULT_DELETE_SKIP_FILE_SUCCESS"
        }

        // For these codes, extras must be a Throwable or null, or the cast throws.
        if (result == 7 || result == 8 || result == 6) {
            Log.e("ProfileInstaller", resultString, extras as Throwable?)
        } else {
            Log.d("ProfileInstaller", resultString)
        }
        (instance as ProfileInstallReceiver).resultCode = result
    }

    override fun onCleared() {
        val widget = (instance as WeakReference<*>).get() as ProgressValueItemBase?
        if (widget != null) {
            widget.invalidate()
        }
    }

    override fun onUploadResult(
        s: String?,
        i: Int,
        e: IOException?,
        bytes: ByteArray?,
        map: Map<*, *>?
    ) {
        (instance as UploadHandler).handleUploadResult(s, i, e, bytes, map)
    }

    /**
     * Reports the menu as opened even when the window has no callback.
     */
    override fun openMenu(menu: MenuModel): Boolean {
        val callback = (instance as DelegateImpl).window.callback
        if (callback != null) {
            callback.onMenuOpened(108, menu)
        }
        return true
    }

    /**
     * Always terminates, with no depth check as in finishSession.
     */
    override fun refresh() {
        (instance as StartupFlow).host().terminateApplicationWithOwner()
    }

    override fun onMenuItemSelected(menu: MenuModel, item: MenuItem): Boolean {
        return false
    }

    override fun logCompressedProfile() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun getTimestamp(): Long {
        return (instance as ConfigStore).getInfo().fetchTimeMillis
    }

    override fun openUri(uri: Uri): Fetcher {
        return UriSource(instance as ContentResolver, uri, 1)
    }

    override fun toSingle2(): Single<*> {
        val task = (instance as ConfigStore).fetchAndActivate()
        return Single.c(TaskSingleSource(task))
    }

    override fun closeMenu(menu: MenuModel) {
        val toolbarBar = instance as ToolbarBar
        val showing = toolbarBar.toolbar.view.isOverflowMenuShowing()
        val callback = toolbarBar.windowCallback
        // A showing overflow menu is closed; otherwise it is opened only if the callback agrees to
        // prepare the panel.
        if (showing) {
            callback.onPanelClosed(108, menu)
        } else if (callback.onPreparePanel(0, null, menu)) {
            callback.onMenuOpened(108, menu)
        }
    }

    override fun onSuccess() {
        val widget = (instance as WeakReference<*>).get() as ProgressValueItemBase?
        if (widget != null) {
            widget.loaded = true
        }
    }

    override fun logAnalytics(bundle: Bundle?) {
        (instance as Analytics).logEvent("clx", "_ae", bundle)
    }

    /**
     * Subtraces are converted recursively, each wrapped in its own type 9 handler, so output depth
     * follows the trace nesting.
     */
    fun toMetric(): TraceRecord {
        val builder = TraceRecord.newBuilder()
        builder.setName((instance as Trace).d)
        builder.setClientStartTime((instance as Trace).X.a)
        val trace = instance as Trace
        builder.setDuration(trace.X.b(trace.Y))
        for (counter in (instance as Trace).e.values as Collection<MetricEntry>) {
            val name = counter.name
            builder.putCounter(counter.count.get(), name)
        }
        val subtraces = (instance as Trace).t
        if (!subtraces.isEmpty()) {
            for (subtrace in subtraces as ArrayList<Trace>) {
                builder.addSubtrace(DelegatingHandler(subtrace, 9).toMetric())
            }
        }
        val attributes: Map<String, String> = (instance as Trace).attributes
        // The builder must copy before its message is mutated directly.
        builder.copyOnWrite()
        TraceRecord.mutableAttributes(builder.message as TraceRecord).putAll(attributes)
        val owner = instance as Trace
        // The session list is snapshotted under its own lock and nulls are dropped, so concurrent
        // additions don't corrupt the copy.
        val sessions = synchronized(owner.i) {
            val nonNull = ArrayList<SampleEntry>()
            for (session in owner.i as List<SampleEntry?>) {
                if (session != null) {
                    nonNull.add(session)
                }
            }
            Collections.unmodifiableList(nonNull)
        }
        val records = SampleEntry.toProtos(sessions)
        // Sessions are added only when conversion yields an array.
        if (records != null) {
            val recordList = Arrays.asList(*records)
            builder.copyOnWrite()
            TraceRecord.addAllSessions(builder.message as TraceRecord, recordList)
        }
        return builder.build() as TraceRecord
    }

    fun notifyCancellationError() {
        // Type 7 targets the order presenter; every other type assumes the detail presenter. The
        // notify and close methods below follow the same rule.
        when (type) {
            7 -> (instance as OrderPresenter).send(NotifyEvent.NOTIFY_CANCELLATION_ERROR)
            else -> (instance as OrderDetailPresenter).send(NotifyDriverEvent.NOTIFY_CANCELLATION_ERROR)
        }
    }

    fun notifyCancellationReasonCustom() {
        when (type) {
            7 -> (instance as OrderPresenter).send(NotifyEvent.NOTIFY_CANCELLATION_REASON_CUSTOM)
            else -> (instance as OrderDetailPresenter).send(NotifyDriverEvent.NOTIFY_CANCELLATION_REASON_CUSTOM)
        }
    }

    override fun createLoader(request: LoaderRequest): Loader {
        // Only type 1 builds an asset loader, and its instance must be an AssetManager. The
        // request is ignored either way.
        return when (type) {
            1 -> AssetLoader(0, instance as AssetManager, this@DelegatingHandler)
            else -> UriLoader(this@DelegatingHandler)
        }
    }

    override fun then(task: Task<Any?>): Any? {
        // The task's result is ignored; the callable runs whether the task succeeded or failed.
        return (instance as Callable<*>).call()
    }

    override fun toString(): String {
        return when (type) {
            // Only type 14 appends the fragment.
            14 -> super.toString() + "{fragment=" + (instance as ScreenFragment) + "}"
            else -> super.toString()
        }
    }

    fun notifyCancellationFee(fee: WalletBalance?) {
        when (type) {
            7 -> (instance as OrderPresenter).sendWith(NotifyEvent.NOTIFY_CANCELLATION_FEE, fee)
            else -> (instance as OrderDetailPresenter).sendWith(NotifyDriverEvent.NOTIFY_CANCELLATION_FEE, fee)
        }
    }

    fun notifyManyCancellations() {
        when (type) {
            7 -> (instance as OrderPresenter).send(NotifyEvent.NOTIFY_MANY_CANCELLATIONS)
            else -> (instance as OrderDetailPresenter).send(NotifyDriverEvent.NOTIFY_MANY_CANCELLATIONS)
        }
    }

    fun notifyCancellationReasonChoice(list: List<*>?) {
        when (type) {
            7 -> (instance as OrderPresenter).sendWith(NotifyEvent.NOTIFY_CANCELLATION_REASON_CHOICE, list)
            else -> (instance as OrderDetailPresenter).sendWith(NotifyDriverEvent.NOTIFY_CANCELLATION_REASON_CHOICE, list)
        }
    }

    fun closeCancellation() {
        when (type) {
            7 -> {
                val presenter = instance as OrderPresenter
                // State is reset before close so it is clean if the presenter is reused.
                presenter.cancellationState.reset()
                presenter.close()
            }
            else -> {
                val presenter = instance as OrderDetailPresenter
                (presenter.cancellationState as SessionEvent).reset()
                presenter.close()
            }
        }
    }

    /**
     * Like finishSession's non-terminating path, but it also dismisses the tertiary panel and
     * never terminates.
     */
    override fun reset() {
        val app: AppStartupStep = instance as StartupFlow
        val state = app.state
        state.progress.pending = true
        state.primaryPanel.dismiss()
        app.state.secondaryPanel.dismiss()
        app.state.tertiaryPanel.dismiss()
        app.state.progress.update(true)
    }

    fun setWorking(working: Boolean) {
        when (type) {
            7 -> (instance as OrderPresenter).sendWith(NotifyEvent.SET_WORKING, working)
            else -> (instance as OrderDetailPresenter).sendWith(NotifyDriverEvent.SET_WORKING, working)
        }
    }

    companion object {
        @JvmStatic
        fun fromCode(code: String?): DelegatingHandler {
            // Only a single-character code is mapped. Null, empty or longer codes all give
            // UNINITIALIZED.
            val state = if (!TextUtils.isEmpty(code) && code!!.length <= 1) StateCodes.fromChar(code[0]) else InitState.UNINITIALIZED
            return DelegatingHandler(state, 3)
        }
    }
}
