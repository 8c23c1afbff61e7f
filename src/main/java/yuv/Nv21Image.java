/*
 * Holds one NV21 camera frame and turns it into an ARGB bitmap with RenderScript. The raw bytes
 * fill a one-dimensional byte allocation, the YUV intrinsic writes a width-by-height RGBA
 * allocation, and that allocation is copied into a new bitmap.
 */
package yuv;

import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicYuvToRGB;
import android.renderscript.Type;

/**
 * A camera frame in NV21 (a Y plane, then interleaved V and U).
 */
public final class Nv21Image {
    public final int width;
    public final int height;
    public final byte[] bytes;

    public Nv21Image(int width, int height, byte[] bytes) {
        this.width = width;
        this.height = height;
        this.bytes = bytes;
    }

    /** The frame in ARGB, converted by the script's YUV intrinsic. */
    public Bitmap toBitmap(RenderScript script) {
        ScriptIntrinsicYuvToRGB yuvToRgb = ScriptIntrinsicYuvToRGB.create(script, Element.U8_4(script));
        // Sized by byte count, not by the dimensions: NV21 holds a full Y plane plus quarter-size
        // interleaved chroma, so a 4 by 2 frame has 8 + 4 = 12 bytes.
        Allocation input = Allocation.createTyped(script, new Type.Builder(script, Element.U8(script)).setX(bytes.length).create(), Allocation.USAGE_SCRIPT);
        Allocation output = Allocation.createTyped(script, new Type.Builder(script, Element.RGBA_8888(script)).setX(width).setY(height).create(), Allocation.USAGE_SCRIPT);
        input.copyFrom(bytes);
        yuvToRgb.setInput(input);
        yuvToRgb.forEach(output);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        output.copyTo(bitmap);
        // The allocations and the intrinsic are freed once the pixels are in the bitmap.
        input.destroy();
        output.destroy();
        yuvToRgb.destroy();
        return bitmap;
    }
}
