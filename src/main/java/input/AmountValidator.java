package input;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Lets an amount input take only digits with at most the given number of decimals, so "12.5" and
 * "12.50" pass with 2 and "12.505" does not.
 */
public final class AmountValidator implements InputFilter {
    public final int decimals;

    public AmountValidator(int decimals) {
        this.decimals = decimals;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString() + dest.subSequence(dend, dest.length());
        return result.matches("\\d*([.,]\\d{0," + decimals + "})?") ? null : "";
    }
}
