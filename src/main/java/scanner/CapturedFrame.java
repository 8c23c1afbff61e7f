package scanner;

import android.graphics.Bitmap;
import android.graphics.Rect;

/**
 * A camera frame as the scanner reads it, and the part of the screen its preview covers.
 */
public final class CapturedFrame {
    public final Bitmap bitmap;
    public final Rect previewRect;

    public CapturedFrame(Bitmap bitmap, Rect previewRect) {
        this.bitmap = bitmap;
        this.previewRect = previewRect;
    }
}
