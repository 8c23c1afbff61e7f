package capture;

import java.util.ArrayDeque;

/**
 * Zero-shutter-lag capture: keeps the latest camera images so that a capture can use a frame
 * taken before the shutter was pressed.
 */
public final class ZslControl {

    public final ImageQueue imageQueue;

    public ZslControl(int capacity) {
        this.imageQueue = new ImageQueue(capacity);
    }

    /**
     * The newest images, at most capacity of them: a new image past that drops the oldest.
     */
    public static final class ImageQueue {
        public final int capacity;
        public final ArrayDeque<Object> images = new ArrayDeque<>();

        public ImageQueue(int capacity) {
            this.capacity = capacity;
        }

        public synchronized void enqueue(Object image) {
            if (images.size() == capacity) {
                images.removeFirst();
            }
            images.addLast(image);
        }
    }
}
