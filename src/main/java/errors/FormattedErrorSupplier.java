/*
 * Builds, on each call, an IllegalStateException whose message fills the pattern's "{}" slots in
 * order with the arguments.
 */
package errors;

import io.reactivex.rxjava3.functions.Supplier;

/**
 * An error whose message is the pattern with each "{}" replaced by the next argument.
 */
public final class FormattedErrorSupplier implements Supplier<Throwable> {
    public final String pattern;
    public final Object[] arguments;

    public FormattedErrorSupplier(String pattern, Object[] arguments) {
        this.pattern = pattern;
        this.arguments = arguments;
    }

    @Override
    public Throwable get() {
        StringBuilder text = new StringBuilder();
        int from = 0;
        for (Object argument : arguments) {
            int at = pattern.indexOf("{}", from);
            // Arguments past the last slot are dropped, and slots past the last argument stay as a
            // literal "{}" in the tail.
            if (at < 0) {
                break;
            }
            text.append(pattern, from, at).append(argument);
            // Skips the two characters of "{}"; for example, pattern "a{}b" with argument 5 gives
            // "a5b".
            from = at + 2;
        }
        return new IllegalStateException(text.append(pattern.substring(from)).toString());
    }
}
