package scanner;

import androidx.camera.core.ImageProxy;

import java.util.function.ToIntFunction;

/**
 * The strides of a frame's plane: between rows and between pixels.
 */
public final class PlaneStrides {
    public static final ToIntFunction<ImageProxy.PlaneProxy> rowStride = ImageProxy.PlaneProxy::getRowStride;
    public static final ToIntFunction<ImageProxy.PlaneProxy> pixelStride = ImageProxy.PlaneProxy::getPixelStride;

    private PlaneStrides() {
    }
}
