/*
 * Wraps one of seven unrelated jobs in a single class, and a kind code selects which one: a
 * depth-sorted node set with optional depth cross-checks, a weak set of tracked requests, a
 * pending-changes map with a queue of deferred actions, a printer for schema-described fields, an
 * Android ImageReader, a scheduled-task holder, and an input-stream source. Every instance carries
 * the same target, state and paused slots. Each method casts those slots to the types its own kind
 * expects. The constructors decide which objects fill the slots, and the kind-only constructor
 * builds them through the companion factories. ImageReader members lock on the state object, while
 * setFuture locks on target.
 */
package app.imagereader

import camera.AndroidImageFrame
import camera.ImageFrame
import camera.ImageListener
import camera.ImageReaderListenerProxy

import reader.ImageReaderProxy

import node.DepthMapFactory
import node.NodeComparator
import node.SortedNodeSet
import node.TreeNode

import model.ConfigSnapshot

import collection.OpenHashMap

import android.media.Image
import android.media.ImageReader
import android.view.Surface

import request.Request
import request.TrackedRequest

import java.io.InputStream
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledFuture

import service.ServiceContainer
import service.ServiceRecord
import service.Services

import logging.Logger

import stream.InputStreamSource

import app.wallet.payments.ConnectionTracker

import text.TextBuilder

import errors.Preconditions
import vector.ObjectVector
import util.Strings
import model.Entity
import printing.PrintSchema
import threading.MainThread
import buffers.StreamBuffer
import util.Snapshots

/**
 * The meaning of paused depends on the kind. For printers it records that a field was already
 * written, so the next one is preceded by ", ". For the image reader it is set while no listener
 * is registered. For the depth set it turns on checks against the depth map. For the request
 * tracker it queues restarted requests instead of beginning them. For the stream source it records
 * that the start runnable has run. For the scheduled task it blocks setFuture. For passesDelay it
 * records that a future-dated location was already logged.
 */
class ImageReaderWrapper private constructor(
    /** Kind of wrapper. */
    val kind: kotlin.Int,

    /** Main object the selected kind works on. */
    val target: kotlin.Any?,

    /** Second object the selected kind works on. */
    var state: kotlin.Any?,

    /** Flag whose meaning depends on the kind. */
    var paused: kotlin.Boolean,
) : ImageReaderProxy, InputStreamSource {

    /**
     * Only kinds 2, 4 and 5 get purpose-built objects here; any other kind receives a Logger as
     * target and a null state, which is the layout passesDelay and acceptLocations cast to.
     */
    constructor(kind: Int): this(
        kind = kind,
        target = createTarget(kind),
        state = createState(kind),
        paused = false
    )

    constructor(textBuilder: TextBuilder, state: PrintSchema) : this(
        kind = KIND_FIELD_PRINTER,
        target = textBuilder,
        state = state,
        paused = false,
    )

    /**
     * Starts paused because no image listener is registered yet; the fresh Any() is the monitor
     * that the ImageReader members synchronize on.
     */
    constructor(imageReader: ImageReader) : this(
        kind = KIND_IMAGE_READER,
        target = imageReader,
        state = Any(),
        paused = true,
    )

    /**
     * Target serves as the lock in setFuture, and state later receives the scheduled future.
     */
    constructor(target: Any?) : this(
        kind = KIND_SCHEDULED_TASK,
        target = target,
        state = null,
        paused = false,
    )

    /**
     * Target is the runnable that next() runs once, and the tracker supplies the buffer whose
     * pending queue next() drains.
     */
    constructor(tracker: ConnectionTracker, target: Runnable) : this(
        kind = KIND_STREAM_SOURCE,
        target = target,
        state = tracker,
        paused = false,
    )

    companion object {

        // The pending-changes vector starts with 16 null slots of room.
        private fun createState(kind: Int) = when (kind) {
            KIND_DEPTH_SET -> SortedNodeSet(NodeComparator(1))
            KIND_REQUEST_TRACKER -> arrayListOf<Any>()
            KIND_PENDING_CHANGES -> ObjectVector<() -> Any?>(arrayOfNulls(16))
            else -> null
        }

        private fun createTarget(kind: Int) = when(kind) {
            // LazyThreadSafetyMode.NONE builds the depth map on the first read of value, without
            // any locking.
            KIND_DEPTH_SET -> lazy(
                LazyThreadSafetyMode.NONE, DepthMapFactory.instance
            )
            // Backing the set with a WeakHashMap means a request stays in it only while something
            // else still references it.
            KIND_REQUEST_TRACKER -> Collections.newSetFromMap<Any>(
                WeakHashMap())
            KIND_PENDING_CHANGES -> OpenHashMap()
            else -> Logger.forClass(ImageReaderWrapper::class.java)
        }

        // Scans the map's metadata one 64-bit long at a time; each long covers eight key slots, so
        // a key sits at (idx shl 3) + index, and a low byte under 128 marks an occupied slot. Each
        // occupied container gets the record found for it in its registry, and a missing record
        // fails the precondition. Afterwards the map and the deferred actions are cleared without
        // running the actions, and paused is reset.
        fun commitNodes(wrapper: ImageReaderWrapper) {
            val map = wrapper.target as OpenHashMap
            val keys = map.keys
            val metadata = map.metadata
            // Because lastIndex is metadata.size - 2, the scan covers indexes 0 through size - 2,
            // and metadata with fewer than two longs skips it.
            val lastIndex = metadata.size - 2
            if (lastIndex >= 0) {
                var idx = 0
                while (true) {
                    var bitmask = metadata[idx]
                    // Skip groups whose slots are all empty or deleted.
                    if (bitmask.inv() shl 7 and bitmask and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                        // Example: with lastIndex 2 and idx 0, (0 - 2).inv() is 1 and ushr 31
                        // gives 0, so m is 8; at idx 2, (0).inv() is -1 and ushr 31 gives 1, so m
                        // is 7.
                        val m = 8 - ((idx - lastIndex).inv() ushr 31)
                        for (index in 0 until m) {
                            if (bitmask and 0xFFL < 128L) {
                                val container = keys[(idx shl 3) + index] as ServiceContainer
                                val records = Services.registryOf(container).records as OpenHashMap
                                val record = records.get(container) as ServiceRecord?
                                if (record == null) {
                                    Preconditions.failState("committing a node that was not updated in the current transaction")
                                    throw NullPointerException()
                                }
                                container.record = record
                            }
                            // Shifting right by 8 moves the next slot's byte into the low position
                            // tested above.
                            bitmask = bitmask shr 8
                        }
                        // m falls below 8 only when idx equals lastIndex, so this exit ends the
                        // scan at the final group.
                        if (m != 8) {
                            break
                        }
                    }
                    if (idx == lastIndex) {
                        break
                    }
                    idx++
                }
            }
            map.clear()
            wrapper.paused = false
            (wrapper.state as ObjectVector<*>).clear()
        }

        // Unlike commitNodes, this discards the pending map without reading it and then invokes
        // each deferred action in order. The vector is cleared only after all actions have run, so
        // if one throws, the vector keeps its contents, including actions already run.
        fun runAndClear(wrapper: ImageReaderWrapper) {
            (wrapper.target as OpenHashMap).clear()
            var i = 0
            wrapper.paused = false
            val vector = wrapper.state as ObjectVector<*>
            val size = vector.size
            // size is read once, so actions appended during the loop are not invoked here but are
            // removed by the clear below.
            if (size > 0) {
                val content = vector.content
                do {
                    (content[i] as () -> Any?).invoke()
                } while (++i < size)
            }
            vector.clear()
        }

        /** Pending changes indicator. */
        const val KIND_PENDING_CHANGES = 5

        /** Input stream source indicator. */
        const val KIND_STREAM_SOURCE = 6

        /** Image Reader indicator. */
        const val KIND_IMAGE_READER = 1

        /** Request tracker indicator. */
        const val KIND_REQUEST_TRACKER = 4

        /** Depth sorted node set indicator. */
        const val KIND_DEPTH_SET = 2

        /** Scheduled task holder indicator. */
        const val KIND_SCHEDULED_TASK = 7

        /** Field printer indicator. */
        const val KIND_FIELD_PRINTER = 3
    }

    /**
     * Compares each location with the last accepted one, which state keeps across calls. Example
     * from a null state with timestamps 0, 500 and 1000: 0 is taken because there is no previous,
     * 500 is dropped (delta 500), and 1000 is taken (delta 1000 from 0).
     */
    fun acceptLocations(locations: List<ConfigSnapshot>): ArrayList<ConfigSnapshot> {
        val accepted = ArrayList<ConfigSnapshot>(locations.size)
        for (location in locations) {
            if (passesDelay(location, state as ConfigSnapshot?)) {
                state = location
                accepted.add(location)
            }
        }
        return accepted
    }

    /**
     * Rejects only a location that is 0 to 899 units newer than the previous one, while anything
     * 900 or more newer, or older, passes. An older location is also logged, but only the first
     * time, because paused then stays true. Example: previous 1000 with current 1500 gives false,
     * and current 800 gives true.
     */
    fun passesDelay(current: ConfigSnapshot, previous: ConfigSnapshot?): Boolean {
        val accept = true
        if (previous == null) {
            return true
        }
        val delta = current.timestamp - previous.timestamp
        if (delta < 0L && !paused) {
            paused = true
            val error = IllegalStateException(
                Strings.concat(
                    "DelayChecker receive wrong location from future. Location = ",
                    current.toString(), ", OldLocation = ", previous.toString()
                )
            )
            (target as Logger).error(error)
        }
        return if (delta >= 0L && delta < 900L) false else accept
    }

    /**
     * Excluded fields are skipped and collapsed ones print {..}; this method does not consult
     * printsNull for a null value.
     */
    fun appendValue(value: Any?, position: Int, name: String) {
        val schema = state as PrintSchema
        val field = schema.field(position)
        if (field.isExcluded()) {
            return
        } else {
            val wasPaused = paused
            val builder = target as TextBuilder
            if (wasPaused) {
                builder.appendText(", ")
            }
            paused = true
            builder.buffer.append(name)
            builder.appendText("=")
            if (field.isCollapsed()) builder.appendText("{..}") else {
                builder.appendValue(value)
            }
        }
    }

    /**
     * A non-null value is quoted, so key "name" with value "x" gives name='x'; null prints null
     * when printsNull allows it.
     */
    fun appendString(position: Int, key: String, value: String?) {
        val schema = state as PrintSchema
        val field = schema.field(position)
        if (!field.isExcluded() && (value != null || field.printsNull())) {
            if (paused) (target as TextBuilder).appendText(", ")
            paused = true
            (target as TextBuilder).apply {
                buffer.append(key)
                appendText("=")
                val text = if (value == null) "null"
                else if (!field.isCollapsed()) {
                    buffer.append('\'').append(value)
                    appendChar('\'')
                    // This return leaves the whole function, skipping the appendText below because
                    // the closing quote is already written.
                    return
                }
                else "{..}"
                appendText(text)
            }
        }
    }

    /**
     * When paused, the depth map must agree with the set on membership, and any mismatch fails the
     * precondition.
     */
    fun containsNode(node: TreeNode) = (state as SortedNodeSet).contains(node).also { contains ->
        if (!paused) return@also

        if (contains != ((target as Lazy<*>).value as Map<TreeNode, Int>).containsKey(node)) {
            Preconditions.fail("inconsistency in TreeSet")
            throw NullPointerException()
        }
    }

    /**
     * A null request counts as removed. Otherwise the request is cleared only if it was found in
     * the weak set or the pending list.
     */
    fun removeAndCancel(request: Request?): Boolean {
        var removed = true
        if (request == null) {
            return true
        }
        // Both removals run before the test, so the request leaves both collections even if only
        // one held it.
        val inSet = (target as MutableSet<Any?>).remove(request)
        if (!(state as ArrayList<Any?>).remove(request) && !inSet) {
            removed = false
        }
        if (removed) {
            (request as TrackedRequest).clear()
        }
        return removed
    }

    /**
     * When paused, the depth map must yield this node's current depth if the set removed the node,
     * and null if it did not; any other result fails.
     */
    fun removeNode(node: TreeNode): Boolean {
        if (!node.isAttached()) {
            Preconditions.fail("DepthSortedSet.remove called on an unattached node")
            throw NullPointerException()
        }
        val remove = (state as SortedNodeSet).remove(node)
        if (paused && ((target as Lazy<*>).value as MutableMap<TreeNode, Int>).remove(node) != (if (remove) node.depth else null)) {
            Preconditions.fail("invalid node depth")
            throw NullPointerException()
        }
        return remove
    }

    /**
     * Once paused is set, later futures are ignored and the stored one is kept.
     */
    fun setFuture(future: ScheduledFuture<*>) = synchronized(target!!) {
        if (!paused) {
            state = future
        }
    }

    /**
     * Walks the copy returned by Snapshots.copyOf rather than the live set. Each request that is
     * neither complete nor cleared is cleared, then begun at once, or queued in the pending list
     * while paused.
     */
    fun cancelUnfinished() {
        for (request in Snapshots.copyOf(target as MutableSet<*>) as ArrayList<*>) {
            val tracked = request as TrackedRequest
            if (!tracked.isComplete() && !tracked.isCleared()) {
                tracked.clear()
                if (!paused) {
                    tracked.begin()
                } else {
                    (state as ArrayList<Any?>).add(tracked)
                }
            }
        }
    }

    /**
     * A collapsed list prints {..} and its size, so three entries give items={..}[3]. Otherwise
     * each entry writes itself through appendTo with the nested schema for its id, and null
     * entries print null.
     */
    fun appendList(identifier: Int, name: String, value: List<Entity?>?) {
        val schema = state as PrintSchema
        val field = schema.field(identifier)
        val isPrinted = !field.isExcluded() && (value != null || field.printsNull())
        if (!isPrinted) return else {
            if (paused) (target as TextBuilder).appendText(", ")
            paused = true
            (target as TextBuilder).also {
                it.buffer.append(name)
                it.appendText("=")
                if (value == null) it.appendText("null") else {
                    val toggle = field.isCollapsed()
                    if (toggle) {
                        it.appendText("{..}")
                        it.buffer.append("[").append(value.size)
                    } else {
                        var isFirst = true

                        it.appendText("[")
                        for (entry in value) {
                            if (!isFirst) it.appendText(", ")
                            if (entry == null) it.appendText("null") else {
                                entry.appendTo(it, field.nested(entry.getId()))
                            }
                            isFirst = false
                        }
                    }
                    it.appendText("]")
                }
            }
        }
    }

    /**
     * Sets paused under the lock, then detaches the reader's image callback by passing null.
     */
    override fun clearListener() = synchronized(state!!) {
        paused = true
        (target as ImageReader).setOnImageAvailableListener(null, null)
    }

    /**
     * Null and collapsed values print text; otherwise the entity writes itself, and the early
     * return skips the appendText below.
     */
    fun appendField(identifier: Int, name: String, value: Entity?) {
        val schema = state as PrintSchema
        val field = schema.field(identifier)
        val isPrinted = !field.isExcluded() && (value != null || field.printsNull())
        if (!isPrinted) return else {
            if (paused) ((target as TextBuilder).appendText(", "))
            paused = true
            (target as TextBuilder).also {
                it.buffer.append(name)
                it.appendText("=")
                val text = if (value == null) "null" else {
                    if (field.isCollapsed()) "{..}" else {
                        value.appendTo(it, field.nested(value.getId()))
                        return
                    }
                }
                it.appendText(text)
            }
        }
    }

    /**
     * Registers an ImageReaderListenerProxy built from this wrapper, the executor and the
     * callback, with the reader's callbacks posted on MainThread's handler.
     */
    override fun setListener(callback: ImageListener, queue: Executor) = synchronized(state!!) {
        paused = false
        val callbackWrapper = ImageReaderListenerProxy(this, queue, callback)
        (target as ImageReader).setOnImageAvailableListener(
            callbackWrapper, MainThread.handler()
        )
    }

    /**
     * Works like appendList but writes each element through TextBuilder.appendValue.
     */
    fun appendValues(identifier: Int, name: String, value: List<Any?>?) {
        val schema = state as PrintSchema
        val field = schema.field(identifier)
        val isPrinted = !field.isExcluded() && (value != null || field.printsNull())
        if (!isPrinted) return else {
            if (paused) (target as TextBuilder).appendText(", ")
            paused = true
            (target as TextBuilder).also {
                it.buffer.append(name)
                it.appendText("=")
                if (value == null) it.appendText("null") else {
                    var isFirst = true
                    if (field.isCollapsed()) {
                        it.appendText("{..}")
                        it.buffer.append("[").append(value.size)
                    } else {
                        it.appendText("[")
                        for (element in value) {
                            if (!isFirst) it.appendText(", ")
                            it.appendValue(element)
                            isFirst = false
                        }
                    }
                    it.appendText("]")
                }
            }
        }
    }

    /**
     * When paused, the first add records the node's current depth, and any later add must see the
     * same depth or it fails.
     */
    fun addNode(node: TreeNode) {
        if (!node.isAttached()) {
            Preconditions.fail("DepthSortedSet.add called on an unattached node")
            throw NullPointerException()
        }
        if (paused) {
            val depths = target as Lazy<*>
            val depth = (depths.value as MutableMap<TreeNode, Int>).get(node)
            if (depth == null) {
                (depths.value as MutableMap<TreeNode, Int>).put(node, node.depth)
            } else {
                val current = node.depth
                if (depth != current) {
                    Preconditions.fail("invalid node depth")
                    throw NullPointerException()
                }
            }
        }
        (state as SortedNodeSet).add(node)
    }

    /**
     * Each ImageReader property is read under the state lock, the same monitor used by close, the
     * listener methods and image acquisition.
     */
    override val height: Int
        get() = synchronized(state!!) { (target as ImageReader).height }

    override val imageFormat: Int
        get() = synchronized(state!!) { (target as ImageReader).imageFormat }

    override val maxImages: Int
        get() =  synchronized(state!!) { (target as ImageReader).maxImages }

    override val surface: Surface
        get() = synchronized(state!!) { (target as ImageReader).surface }

    /**
     * The first call runs the start runnable once. Each call then polls one stream from the
     * pending queue, which gives null once the queue is empty.
     */
    override fun next(): InputStream? {
        if (!paused) {
            (target as Runnable).run()
            paused = true
        }
        val buffer = (state as ConnectionTracker).source as StreamBuffer
        return (buffer.pending as ArrayDeque<*>).poll() as InputStream?
    }

    override val width: Int
        get() = synchronized(state!!) { (target as ImageReader).width }

    override fun close() = synchronized(state!!) {
        (target as ImageReader).close()
    }

    /**
     * A non-null image is wrapped in AndroidImageFrame, and a RuntimeException with any other
     * message propagates.
     */
    override fun acquireLatestImage(): ImageFrame? {
        synchronized(state!!) {
            val image: Image? = try {
                (target as ImageReader).acquireLatestImage()
            } catch (ise: RuntimeException) {
                // Allow ImageReader to not be initialized yet, by returning null
                // for this frame.
                if ("ImageReaderContext is not initialized" != ise.message) {
                    throw ise
                }
                null
            }
            if (image != null) {
                return AndroidImageFrame(image)
            }
        }
        return null
    }

    /**
     * Uses the same locking and error handling as acquireLatestImage, but takes the next queued
     * image instead of the newest.
     */
    override fun acquireNextImage(): ImageFrame? {
        synchronized(state!!) {
            val image: Image? = try {
                (target as ImageReader).acquireNextImage()
            } catch (ise: RuntimeException) {
                // Allow ImageReader to not be initialized yet, by returning null
                // for this frame.
                if ("ImageReaderContext is not initialized" != ise.message) {
                    throw ise
                }
                null
            }
            if (image != null) {
                return AndroidImageFrame(image)
            }
        }
        return null
    }

    /**
     * Only kinds 2 and 4 get their own text: the depth set prints itself, and the tracker prints
     * its request count and paused flag.
     */
    override fun toString(): String = when (kind) {
        2 -> (state as SortedNodeSet).toString()
        4 -> "${super.toString()}{numRequests=${(target as MutableSet<*>).size}, isPaused=$paused}"

        else -> super.toString()
    }
}
