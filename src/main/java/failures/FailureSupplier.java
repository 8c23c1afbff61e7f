package failures;

import app.message.RemoteFailure;

import io.reactivex.rxjava3.functions.Supplier;

/**
 * Makes, on each call, the failure of a message that is not handled here.
 */
public final class FailureSupplier implements Supplier<Throwable> {
    public final String pattern;
    public final Object[] args;

    public FailureSupplier(String pattern, Object[] args) {
        this.pattern = pattern;
        this.args = args;
    }

    /** A failure whose message is the pattern with each "{}" replaced by the next argument. */
    @Override
    public Throwable get() {
        StringBuilder text = new StringBuilder();
        int from = 0;
        for (Object arg : args) {
            int at = pattern.indexOf("{}", from);
            if (at < 0) {
                break;
            }
            text.append(pattern, from, at).append(arg);
            from = at + 2;
        }
        return new RemoteFailure(text.append(pattern.substring(from)).toString());
    }
}
