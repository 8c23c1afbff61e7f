package camera;

import android.media.ImageReader.OnImageAvailableListener;

import app.imagereader.ImageReaderWrapper;

import java.util.concurrent.Executor;

/**
 * Passes the platform reader's "image available" calls to a listener, on the listener's
 * executor, as calls about the wrapper; none once the wrapper's listener has been cleared.
 */
public final class ImageReaderListenerProxy implements OnImageAvailableListener {
    public final ImageReaderWrapper wrapper;
    public final Executor executor;
    public final ImageListener listener;

    public ImageReaderListenerProxy(ImageReaderWrapper wrapper, Executor executor, ImageListener listener) {
        this.wrapper = wrapper;
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void onImageAvailable(android.media.ImageReader reader) {
        synchronized (wrapper.getState()) {
            if (!wrapper.getPaused()) {
                executor.execute(() -> listener.onImageAvailable(wrapper));
            }
        }
    }
}
