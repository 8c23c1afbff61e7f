/*
 * Turns a FontRequest into a typeface wrapped in MutableState, passing the exact weight where the
 * platform supports it.
 */
package font;

import android.graphics.Typeface;
import android.os.Build;

import runtime.MutableState;

/**
 * Resolves font requests to the platform's typefaces.
 */
public final class FontResolver {

    /**
     * The typeface of the requested family, weight and style.
     */
    public MutableState resolve(FontRequest request) {
        boolean italic = request.style == FontRequest.ITALIC;
        Typeface family = request.familyName == null
                ? Typeface.DEFAULT
                : Typeface.create(request.familyName, Typeface.NORMAL);
        Typeface typeface;
        // From API 28 (P) the weight goes through unchanged, so 500 stays 500.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            typeface = Typeface.create(family, request.weight, italic);
        } else {
            // Older releases only know bold or not bold: a weight of 600 or more becomes BOLD, so
            // 500 renders regular and 700 bold, OR-ed with ITALIC.
            int style = (request.weight >= 600 ? Typeface.BOLD : 0) | (italic ? Typeface.ITALIC : 0);
            typeface = Typeface.create(family, style);
        }
        return new MutableState(typeface);
    }
}
