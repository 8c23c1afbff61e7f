/*
 * Turns a bitmap by a number of degrees, and returns the same bitmap when no turn is needed.
 */
package scanner;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * Turns a camera frame upright.
 */
public final class BitmapRotation {
    private BitmapRotation() {
    }

    public static Bitmap rotate(Bitmap bitmap, int degrees) {
        // Java's remainder is zero for any multiple of 360, including -360 and 720.
        if (degrees % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
