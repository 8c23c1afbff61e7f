package formats;

import java.text.NumberFormat;

/**
 * Writes a count as the user's locale writes whole numbers.
 */
public class CountFormatter {

    public String format(int count) {
        return NumberFormat.getIntegerInstance().format(count);
    }
}
