/*
 * Routes one-argument calls to one of many unrelated handlers, chosen by the integer kind given at
 * construction, each casting the stored target and the call argument to the types it expects. The
 * cases cover Android view setup, a phone-number hint launch, coroutine and frame-callback
 * cleanup, alignment-line collection, serialization descriptor text, font fallback, file-store
 * shutdown, push-message timing analytics, card-scan back handling and recomposer shutdown. A kind
 * the code does not list falls into the recomposer shutdown branch. Every case assumes the target
 * and argument have exactly its types, so a mismatched pairing fails with a cast exception.
 */
package app.callbacks

import android.app.PendingIntent
import android.content.res.Configuration
import android.graphics.drawable.GradientDrawable
import android.text.method.TransformationMethod
import android.util.Log
import android.view.Choreographer
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.RecyclerView

import animation.AnimationListenerRegistry

import canvas.Canvas

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.RemoteMessage
import com.lanviren.taxi.android.R
import com.lanviren.taxi.android.presentation.auth.AuthActivity
import com.lanviren.taxi.android.presentation.pix.PixDetailsActivity
import com.lanviren.taxi.android.presentation.view.ViewImageActivity
import com.stripe.android.stripecardscan.cardscan.CardScanActivity

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.runBlocking

import descriptors.DescriptorBuilder
import descriptors.DescriptorImpl

import draw.DrawScope

import kotlinx.serialization.json.JsonElement

import encoding.TreeEncoder

import font.FontRequest
import font.FontResolver

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

import handlers.CompletionCallbacks

import java.util.concurrent.CancellationException

import json.DescriptorSource
import json.GeneratedDescriptor

import layer.GraphicsLayer

import layout.AlignmentLine

import maps.KeySetView
import maps.ValuesView

import node.AlignmentLinesCollector
import node.AlignmentLinesOwner
import node.OnTheWayAnimationListener

import pix.KeyTypeSelector

import platform.LayerDrawer
import platform.ObserverDisposable
import platform.SnapshotNotifier
import platform.ViewObserver

import androidx.activity.result.IntentSenderRequest

import runtime.DisposableEffectScope
import runtime.FrameClock
import runtime.MutableState
import runtime.Recomposer
import runtime.RecomposerState

import scanning.CloseScannerBlock

import storage.FileDataStore
import storage.FinalState

import tasks.PendingTask

import tracking.PushEventLogger

/**
 * Single-argument callback that runs one of several handlers, chosen by [kind],
 * against the object bound in [target].
 */
class CallbackAdapter(val target: kotlin.Any?, val kind: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Runs when a file store's work ends: a non-null cause becomes the store's final state, and in
     * every case the file's absolute path is dropped from the shared active-file set.
     */
    private fun releaseFileLock(p1: Any?): Any? {
        val cause = p1 as Throwable?
        if (cause != null) {
            val state = (this.target as FileDataStore).state
            state.value = FinalState(cause)
        }
        val store = this.target as FileDataStore
        // The set is shared, so removal happens under the same class-level lock other code must
        // hold to touch it.
        synchronized(FileDataStore.activeFilesLock) {
            FileDataStore.activeFiles.remove(store.file().absolutePath)
        }
        return Unit
    }

    /**
     * Returns Unit for side-effect cases; kinds 3, 7, 9, 14, 16, 19, 20, 24 and 25 return a
     * computed value instead.
     */
    override fun invoke(p1: Any?): Any? {
        when(kind) {
            0 -> {
                var intent = p1 as PendingIntent?
                var receiver = this.target as AuthActivity
                // A null intent throws inside the try, so it is logged through the same catch as a
                // failed launch.
                try {
                    receiver.phoneNumberHintLauncher.launch(IntentSenderRequest.Builder(intent!!.intentSender).build())
                } catch (ex: Exception) {
                    receiver.logger.error("Launching the PendingIntent for select phone number failed", ex)
                }
                return Unit
            }
            1 -> {
                // The throwable is not inspected; the continuation resumes with success whether or
                // not a cause was passed.
                var e = p1 as Throwable?
                (this.target as CancellableContinuation<Unit>).resumeWith(Result.success(Unit))
                return Unit
            }
            2 -> {
                var linesOwner = p1 as AlignmentLinesOwner
                // Inactive owners contribute no lines; a dirty line state is refreshed first so
                // the entries read below are current.
                if (linesOwner.isActive()) {
                    if (linesOwner.lineState().dirty) {
                        linesOwner.refresh()
                    }
                    var collector = this.target as AlignmentLinesCollector
                    for (entry in linesOwner.lineState().lines.entries) {
                        AlignmentLinesCollector.addLine(
                                collector,
                                entry.key as AlignmentLine,
                                (entry.value as Number).toInt(),
                                linesOwner.innerCoordinator()
                        )
                    }
                    // Walk up from the inner coordinator to the owner's, collecting each level's lines
                    var within = linesOwner.innerCoordinator().parent
                    // Stops at the collector owner's inner coordinator; if the parent chain
                    // reaches null first, the non-null assertion throws.
                    while (within!! != collector.owner.innerCoordinator()) {
                        for (line in collector.linesOf(within).keys) {
                            AlignmentLinesCollector.addLine(collector, line as AlignmentLine, collector.positionOf(within, line as AlignmentLine), within)
                        }
                        within = within.parent
                    }
                }
                return Unit
            }
            3 -> {
                var listener = p1 as OnTheWayAnimationListener
                (this.target as AnimationListenerRegistry).add(listener)
                // Reports true to the caller after registering the listener.
                return true
            }
            4 -> {
                (p1 as EditText).setOnFocusChangeListener(this.target as View.OnFocusChangeListener)
                return Unit
            }
            5 -> {
                (p1 as EditText).setOnTouchListener(this.target as View.OnTouchListener)
                return Unit
            }
            6 -> {
                (p1 as EditText).setTransformationMethod(this.target as TransformationMethod)
                return Unit
            }
            7 -> {
                var color = (p1 as Number).toInt()
                var gradientDrawable = GradientDrawable()
                // Builds a fresh drawable per color; the corner array must hold at least eight
                // radii, two per corner.
                gradientDrawable.setShape(0)
                gradientDrawable.setColor(color)
                gradientDrawable.setCornerRadii(this.target as FloatArray)
                return gradientDrawable
            }
            8 -> {
                // Copies the configuration, so the state gets its own object that later changes to
                // the passed one do not touch.
                var newConfig = Configuration(p1 as Configuration)
                (this.target as MutableState).setValue(newConfig)
                return Unit
            }
            9 -> {
                var scope = p1 as DisposableEffectScope
                var observer = this.target as ViewObserver
                // The effect scope is unused; disposing the returned object is how the observer is
                // released.
                return ObserverDisposable(observer)
            }
            10 -> {
                // Only the call that flips the flag from false to true sends, so repeated
                // notifications while it stays true add nothing more to the channel.
                if (SnapshotNotifier.pending.compareAndSet(false, true)) {
                    (this.target as Channel<Unit>).trySend(Unit)
                }
                return Unit
            }
            11 -> {
                var drawScope = p1 as DrawScope
                var canvas = drawScope.drawContext().canvas()
                var drawBlock = (this.target as LayerDrawer).drawBlock
                // With no draw block set, the call draws nothing.
                if (drawBlock != null) {
                    drawBlock.invoke(canvas, drawScope.drawContext().layer as GraphicsLayer)
                }
                return Unit
            }
            12 -> {
                var canvas = p1 as Canvas
                (this.target as Function2<Any?, Any?, Any?>).invoke(canvas, null)
                return Unit
            }
            13 -> {
                return releaseFileLock(p1)
            }
            14 -> {
                var view = p1 as View
                return KeyTypeSelector(
                        view as TextView,
                        (this.target as PixDetailsActivity).keyTypeListViewLazy.value as RecyclerView
                )
            }
            15 -> {
                p1 as Throwable?
                (this.target as PendingTask).dispose()
                return Unit
            }
            16 -> {
                var index = p1 as Number
                var descriptor = this.target as DescriptorImpl
                // Builds a label such as index 0 with name "id" and serial name "kotlin.Int"
                // giving "id: kotlin.Int"; an index out of range throws.
                return "" + descriptor.elementNames[index.toInt()] + ": " + descriptor.elementDescriptors[index.toInt()].serialName()
            }
            17 -> {
                var top = p1 as Number
                // Only the top padding changes; left, right and bottom keep their current values,
                // and a missing view fails the non-null assertion.
                var imageView = (this.target as ViewImageActivity).findViewById<View>(R.id.image)!!
                imageView.setPadding(imageView.paddingLeft, top.toInt(), imageView.paddingRight, imageView.paddingBottom)
                return Unit
            }
            18 -> {
                var builder = p1 as DescriptorBuilder
                var annotations = (this.target as DescriptorSource).annotations as List<Annotation>
                // Copies the source's annotation list onto the builder being configured.
                builder.annotations = annotations
                return Unit
            }
            19 -> {
                var index = p1 as Number
                var descriptor = this.target as GeneratedDescriptor
                // Same label format as kind 16, but the element descriptor comes from a lookup
                // method rather than an array.
                return "" + descriptor.elementNames[index.toInt()] + ": " + descriptor.elementDescriptor(index.toInt()).serialName()
            }
            20 -> {
                var request = p1 as FontRequest
                var weight = request.weight
                var synthesis = request.synthesis
                var cacheKey = request.cacheKey
                var style = request.style
                // Retries the request with a null family while keeping weight, style, synthesis
                // and cache key, so resolution falls back to the resolver's default family.
                var defaultFamily = FontRequest(null, weight, style, synthesis, cacheKey)
                return (this.target as FontResolver).resolve(defaultFamily).value
            }
            21 -> {
                var ignored = p1 as Void?
                (this.target as Function0<*>).invoke()
                return Unit
            }
            22 -> {
                var element = p1 as JsonElement
                var encoder = this.target as TreeEncoder
                // Stores the element under the tag on top of the stack; an empty stack makes
                // last() throw.
                encoder.putElement(encoder.tagStack.last() as String, element)
                return Unit
            }
            23 -> {
                var node = p1 as JsonElement
                var ref = this.target as Ref.ObjectRef<JsonElement>
                // Captures the element into the shared reference so the caller can read it after
                // the call.
                ref.element = node
                return Unit
            }
            24 -> {
                // Prints "(this)" when the view contains itself, avoiding endless recursion into
                // its own string form; kind 25 does the same for the values view.
                return if (p1 === this.target as KeySetView) "(this)" else p1.toString()
            }
            25 -> {
                return if (p1 === this.target as ValuesView) "(this)" else p1.toString()
            }
            26 -> {
                val analytics = p1 as FirebaseAnalytics
                val msg = this.target as RemoteMessage
                val map = msg.data
                val prefix =
                    if (map.containsKey("push_tag")) "DEV_FCM_Silent_" else "DEV_FCM_"
                PushEventLogger.logEvent(analytics, prefix, "Received")
                val now = System.currentTimeMillis()
                val bundle = msg.bundle
                var sentAt = 0L
                // The sent time may arrive as a Long or a String; a missing or unparsable value
                // leaves it at 0, which makes the delay equal the current epoch time and lands in
                // the last bucket.
                val sentValue = bundle.get("google.sent_time")
                if (sentValue is Long) { sentAt = sentValue }
                else if (sentValue is String)
                {
                    try {
                        sentAt = sentValue.toLong()
                    } catch (e: NumberFormatException) {
                        Log.w("FirebaseMessaging", "Invalid sent time: $sentValue")
                    }
                }
                val delay = now - sentAt
                // Delays under ten seconds log nothing; for example a delay of 20,000 ms is under
                // 60,000 and logs "Throttled_15_sec", and 200,000 ms logs "Throttled_10_min".
                if (delay >= 10_000L) {
                    val bucket = when {
                        delay < 15_000L -> "Throttled_10_sec"
                        delay < 60_000L -> "Throttled_15_sec"
                        delay < 180_000L -> "Throttled_1_min"
                        delay < 600_000L -> "Throttled_3_min"
                        delay < 1_800_000L -> "Throttled_10_min"
                        else -> "Throttled_30_min"
                    }
                    PushEventLogger.logEvent(analytics, prefix, bucket)
                }
                // The original priority is preferred, with the plain priority key as fallback when
                // it is absent.
                val priorityName = bundle.getString("google.original_priority") ?: bundle.getString("google.priority")
                // Priority the sender asked for: high = 1, normal = 2, otherwise 0
                val origProxy = if ("high" == priorityName)
                    1 else if ("normal" == priorityName)
                    2 else 0
                // The event is logged only when the received priority is numerically above the
                // requested one; an unknown requested priority (0) never triggers it.
                if (origProxy != 0 && msg.priority > origProxy) {
                    // For example, requested "high" (1) with a received priority of 2 logs this
                    // event; requested "normal" (2) with a received 2 does not.
                    PushEventLogger.logEvent(analytics, prefix, "Deprioritized")
                }
                return Unit
            }
            27 -> {
                var callback = p1 as OnBackPressedCallback
                var scanActivity = this.target as CardScanActivity
                // Blocks the calling thread until the close block finishes, before the cancel
                // reason is reported and the scanner closes.
                runBlocking(block = CloseScannerBlock(scanActivity, null))
                scanActivity.resultListener.userCanceled(com.stripe.android.stripecardscan.scanui.CancellationReason.Back)
                scanActivity.closeScanner()
                return Unit
            }
            28 -> {
                p1 as Throwable?
                FrameClock.choreographer.removeFrameCallback(this.target as Choreographer.FrameCallback)
                return Unit
            }
            else -> {
                var cause = p1 as Throwable?
                var cancellationException = CancellationException("Recomposer effect job completed")
                // Wraps the cause so both the cancellation and the cleanup below carry it.
                cancellationException.initCause(cause)
                var recomposer = this.target as Recomposer
                synchronized(recomposer.stateLock) {
                    var job = recomposer.runnerJob
                    if (job != null) {
                        // With a runner job present the recomposer moves to shutting down, cancels
                        // the job and leaves the final step to a completion handler; without one
                        // it becomes shut down at once, recording the closing cause.
                        recomposer.state.value = RecomposerState.ShuttingDown
                        job.cancel(cancellationException)
                        // Clears the pending continuation so nothing resumes the cancelled runner.
                        recomposer.pendingContinuation = null
                        job.invokeOnCompletion(CompletionCallbacks(16, recomposer, cause))
                    } else {
                        recomposer.closeCause = cancellationException
                        recomposer.state.value = RecomposerState.ShutDown
                    }
                }
                return Unit
            }
        }
    }
}
