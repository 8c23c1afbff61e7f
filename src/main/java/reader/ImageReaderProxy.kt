package reader

import android.view.Surface
import camera.ImageFrame
import camera.ImageListener
import java.util.concurrent.Executor

/**
 * A camera image source over a surface that the camera draws into: its size, format and the
 * number of images it holds at once.
 */
interface ImageReaderProxy : camera.ImageReader {
    val width: Int
    val height: Int
    val imageFormat: Int
    val maxImages: Int
    val surface: Surface

    override fun acquireLatestImage(): ImageFrame?

    /** The next image in the queue, or null when none is ready. */
    fun acquireNextImage(): ImageFrame?

    /** Tells the listener, on the executor, each time a new image is ready. */
    fun setListener(callback: ImageListener, queue: Executor)

    /** Stops telling the listener about new images. */
    fun clearListener()

    fun close()
}
