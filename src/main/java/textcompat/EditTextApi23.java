package textcompat;

import android.text.Layout;
import android.widget.EditText;

/**
 * Settings that need API 23.
 */
public final class EditTextApi23 {

    private EditTextApi23() {
    }

    /**
     * Typed text is laid out as it comes, without rebalancing or hyphenation.
     */
    public static void applyTo(EditText editText) {
        editText.setBreakStrategy(Layout.BREAK_STRATEGY_SIMPLE);
        editText.setHyphenationFrequency(Layout.HYPHENATION_FREQUENCY_NONE);
    }
}
