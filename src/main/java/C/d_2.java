package C;

import androidx.camera.core.ImageProxy;

import java.util.Locale;
import java.util.function.ToIntFunction;

/**
 * Helpers of the scanner's frames and the form's fields.
 */
public final class d_2 {
    private d_2() {
    }

    /** The value that stride gives of each plane, in plane order. */
    public static int[] Q(ImageProxy.PlaneProxy[] planes, ToIntFunction<ImageProxy.PlaneProxy> stride) {
        int[] values = new int[planes.length];
        for (int i = 0; i < planes.length; i++) {
            values[i] = stride.applyAsInt(planes[i]);
        }
        return values;
    }

    /** The name of a field's icon as the icons know it ("IC_" and the upper-case name); null for none. */
    public static String M(String icon) {
        return icon == null ? null : "IC_" + icon.toUpperCase(Locale.ROOT);
    }
}
